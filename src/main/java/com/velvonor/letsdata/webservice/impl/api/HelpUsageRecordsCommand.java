/*
 * Serves the top-level help for the usagerecords resource: validate requires "usagerecords help"
 * with no subcommand before the shared checks, and execute returns the static text from
 * examplesAndHelp. Nothing is shared between calls.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Help handler for "usagerecords help"; it keeps no fields.
 */
public class HelpUsageRecordsCommand extends AbstractCliCommand {
    /**
     * Only stack changes the output, by supplying the docs base URL; the other three arguments are
     * not read.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // Plain concatenated text describing the single list command, with a pointer to
        // "usagerecords list help" for its parameters and output.
        return  "usagerecords\n" +
                "------------\n" +
                "Datasets execution causes #Let's Data to initialize a variety of different AWS resources - these " +
                "include the write connector (e.g. kinesis stream), the error connectors (e.g. S3 bucket) and " +
                "different internal components such as queues, database tables, compute resources. We meter the usage " +
                "of these resources for each dataset and create usage records. These usage records are then used in " +
                "determining costs. The CLI supports the list command to view the metrics for the dataset.\n\n" +
                " The syntax for usagerecords resource is:\n\n" +
                "    $ > letsdata usagerecords <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n\n" +
                "    For example, the following lists the usagerecords for the dataset named 'IndexWebCrawlDataDec2022'\n\n"+
                "    $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022\n\n" +
                "#Let's Data's usagerecords resource currently supports these commands: \n\n" +
                "\t\t* list\n\n" +
                "Here are some high level details about each of these:\n\n" +
                "+------+\n" +
                "| list |\n" +
                "+------+\n" +
                " The dataset's usage records created by #Let's Data can be viewed by using the list command. The " +
                "list command shows a list of usage records for different AWS resources.\n\n" +
                " Run the usagerecords list help command to understand the different input parameters and the output " +
                "elements of the usagerecords list command.\n\n" +
                " $ > letsdata usagerecords list help \n\n" +
                " Example: $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022\n\n" +
                " You can also learn about system defined metrics in #Let's Data at: " +
                StackUtil.getWebsiteBaseUrl(stack) + "/docs#billing" + "\n";
    }

    /**
     * The same four-step check as the tasks help handler, with the resource name swapped; null
     * arguments throw NullPointerException from equalsIgnoreCase.
     */
    @Override
    public void validate(StackUtil.Stack stack,
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser) throws ArgumentParserException {
        // Matches "usagerecords" in any letter case; a spelling such as "usage-records" fails.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("usagerecords"),
                "resource should be usagerecords");

        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"),
                "command should be help");

        // With no subcommand typed, the value is the literal "EMPTY_SUB_COMMAND", matched in any
        // letter case.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"),
                "subcommand should be empty");

        // No mandatory parameters are allowed on this help path.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(),
                "mandatoryKeyValues should be empty");

        // The shared checks run after the command-specific ones, scoped to
        // CLIResource.usagerecords.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.usagerecords);

    }

    /**
     * The tokens and maps are ignored; execute does not call validate itself.
     */
    @Override
    public Object execute(StackUtil.Stack stack,
                          String idToken,
                          String accessToken,
                          String resource,
                          String command,
                          String subcommand,
                          Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues,
                          ArgumentParser parser) throws ArgumentParserException {
        // Returns the same help text examplesAndHelp builds for this stack.
        return examplesAndHelp(stack,resource,command,subcommand);
    }

}
