/*
 * Handles the top-level "vpcs help" command, where help sits in the command slot and the
 * subcommand is the literal EMPTY_SUB_COMMAND. validate checks those three names and that no
 * mandatory values were given, then defers to the shared validateCommon. execute returns the text
 * from examplesAndHelp. That text introduces the list command and the vpcPeeringConnections
 * sub-resource, and points to "vpcs list help" and "vpcs vpcPeeringConnections help" for details.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Declares no fields, so nothing is kept between the validate and execute calls.
 */
public class HelpVpcsCommand extends AbstractCliCommand {

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The text is fixed apart from the docs link at the end, which is the stack's website base
        // URL followed by "/docs#vpcs"; resource, command and subCommand are not read. The two
        // commands it tells users to run next, "vpcs list help" and "vpcs vpcPeeringConnections
        // help", are separate help paths; the first is the one whose validate expects resource
        // vpcs, command list and subcommand help.
        return "vpcs\n" +
                "----\n" +
                "Datasets that read / write to destinations where a cluster of machines is managed, #Let's Data manages these machines in a virtual private cloud. The vpcs resource supports a 'list'  command to list a dataset's vpc details. The vpcs also supports a 'vpcPeeringConnections' resource that has commands to 'accept' (create) and 'delete' vpc peering connections to the vpcs. The syntax for these is:\n" +
                "\n" +
                "    $ > letsdata vpcs <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n" +
                "\n" +
                "    For example, the following lists all vpcs (readConnector, writeConnector) for the dataset:\n" +
                "\n" +
                "    $ > letsdata vpcs list\n" +
                "\n" +
                "#Let's Data's vpc resource currently supports these commands/sub resources: \n" +
                "\n" +
                "\t\t* list\n" +
                "\t\t* vpcPeeringConnections\n" +
                "\n" +
                "Here are some high level details about each of these:\n" +
                "\n" +
                "+------+\n" +
                "| list |\n" +
                "+------+\n" +
                " Lists the virtual private cloud details for a dataset's readConnector and writeConnector. The list command requires a datasetName and returns a map of dataset's connector vpcs.\n" +
                " Run the vpcs list help command for the details about different input parameters and the output elements of the command.\n" +
                "\n" +
                " $ > letsdata vpcs list help \n" +
                "\n" +
                " Example: $ > letsdata vpcs list --datasetName 'datasetName'\n" +
                "\n" +
                "+-----------------------+\n" +
                "| vpcPeeringConnections |\n" +
                "+-----------------------+\n" +
                " The #Let's Data clustered destinations (where a cluster of machines is managed) are created in a virtual private cloud. vpcPeeringConnections can be created to enable external connectivity. vpcPeeringConnections sub resource can be used to 'list' the created vpcPeeringConnections. The vpcPeeringConnections 'accept' / 'delete' commands can be used to create / delete vpcPeeringConnections.\n" +
                "\n" +
                " Run the vpcs vpcPeeringConnections help command to understand the different commands available for vpcPeeringConnections.\n" +
                "\n" +
                " $ > letsdata vpcs vpcPeeringConnections help\n" +
                "\n" +
                " Example: $ > letsdata vpcs vpcPeeringConnections help\n" +
                "\n" +
                " You can also learn all about Users at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#vpcs\n";
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("vpcs"), "resource should be vpcs");
        // Here help arrives as the command, not the subcommand, because the user typed "letsdata
        // vpcs help" with nothing after it.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
        // Only the string "EMPTY_SUB_COMMAND" passes, compared ignoring case, so any other
        // subcommand value fails here before validateCommon runs.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
        // The overview help takes no required options, so any mandatory value fails the call.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // No tokens or option values are used; the returned Object is the same help String
        // examplesAndHelp builds for this stack.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
