/*
 * Handles the "users update help" command. validate checks that the dispatched resource, command
 * and subcommand are users, update and help, and that no mandatory values came with them. It then
 * hands every argument on to the shared validateCommon with CLIResource.users. execute does no
 * work of its own beyond returning the text that examplesAndHelp builds: fixed usage lines, four
 * shared option descriptions from CLIConstants, and a docs link built from the stack's website
 * base URL.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Declares no fields of its own, so the methods shown work only from their arguments and keep
 * nothing between calls.
 */
public class HelpUsersUpdateCommand extends AbstractCliCommand {

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // Only stack is read, through StackUtil.getWebsiteBaseUrl for the closing docs link;
        // resource, command and subCommand do not change the text. The dashes under "Input
        // Parameters" end without a newline, so any line break before the first option entry must
        // come from CLIConstants.OPTION_HELP_EMAIL_ADDRESS itself. The four option constants
        // follow the flag order of the syntax line, and prettyPrint, though shown in the syntax,
        // gets no entry of its own.
        return "\n\n"
                + "+--------------+\n"
                + "| users update |\n"
                + "+--------------+\n"
                + " The user's details can be updated by the users update command. We currently support updating the user's fullName, user's phone and the userRole. The command requires the updating user's email address, the name of the attribute that needs to be updated, the existing attribute value and the new value. This command is available to the TenantAdmins only.\n"
                + "\n"
                + " Here is a quick command syntax and examples:\n"
                + "\n"
                + " $ > letsdata users update --emailAddress 'email_address' --attributeToUpdate 'fullName|phone|userRole' --existingValue 'existing_value' --newValue 'new_value' [--prettyPrint]\n"
                + "\n"
                + " Example: $ > letsdata users update --emailAddress user@company.example --attributeToUpdate userRole --existingValue TenantUser --newValue TenantAdmin\n"
                + "\n"
                + " Input Parameters:\n"
                + " ----------------"
                + CLIConstants.OPTION_HELP_EMAIL_ADDRESS
                + CLIConstants.OPTION_HELP_ATTRIBUTE_TO_UPDATE
                + CLIConstants.OPTION_HELP_EXISTING_VALUE
                + CLIConstants.OPTION_HELP_NEW_VALUE
                + "\n   For example, $ > letsdata users update --emailAddress user@company.example --attributeToUpdate fullName --existingValue \"Support at #Let's Data\" --newValue \"#Let's Data Support\"\n"
                + "\n"
                + " Output Parameters:\n"
                + " -----------------\n"
                + " The output is a JSON map that has the following sections:\n"
                + "\t    {\n"
                + "\t        \"statusCode\": \"SUCCESS|SUCCESS_NO_OP|NOT_FOUND|ERROR|CONFLICT\",\n"
                + "\t        \"message\": \"details about the status code\"\n"
                + "\t    }\n"
                + "\n"
                + " * statusCode: StatusCode of the request - this can be either SUCCESS, SUCCESS_NO_OP, NOT_FOUND, ERROR or CONFLICT. In each of these cases, the Message string has additional details about the status. For example, if the stat is is SUCCESS_NO_OP, a message would tell the user that \"The database record already seems to have been updated with the requested change.\".\n"
                + "\n"
                + " * message: The error / success message that has the details about the status of the request.\n"
                + "   View the status of the request using $ > letsdata users view --emailAddress user@company.example\n"
                + "\n"
                + " Actual Example Output:\n"
                + "-----------------------\n"
                + " Here is an actual example output for the command:\n"
                + "  TBA\n"
                + "\n"
                + "Examples:\n"
                + "---------\n"
                + "\n"
                + "\t # Example 1: Update a user's role from TenantUser to TenantAdmin\n"
                + "\n"
                + "\t $ > letsdata users update --emailAddress user@company.example --attributeToUpdate userRole --existingValue TenantUser --newValue TenantAdmin\"\n"
                + "\n"
                + "\t # Example 2: Update a user's fullName\n"
                + "\n"
                + "\t $ > letsdata users update --emailAddress user@company.example --attributeToUpdate fullName --existingValue \"Support at #Let's Data\" --newValue \"#Let's Data Support\"\n"
                + "\n"
                + "\t # Example 3: Update a user's phone\n"
                + "\n"
                + "\t $ > letsdata users update --emailAddress user@company.example --attributeToUpdate phone --existingValue \"5550100001\" --newValue \"5550100002\"\n"
                + "\n"
                + "Docs:\n"
                + "-----\n"
                + " You can learn about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#users";
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Each check compares with equalsIgnoreCase, so "Users" or "USERS" also pass; a null
        // resource, command or subcommand throws NullPointerException at its comparison before
        // validateCommon is reached.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("users"), "resource should be users");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("update"), "command should be update");
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help form carries no required options, so mandatoryKeyValues must be empty;
        // optionalKeyValues is not checked here and goes on unchanged to validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs last, after the four local checks, with the parser and both maps as received.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // idToken, accessToken and both key-value maps are unused, so the result is just the help
        // String returned as an Object.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
