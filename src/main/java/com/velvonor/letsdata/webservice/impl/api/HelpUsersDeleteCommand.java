/*
 * Produces the help page for users delete. validate requires resource users, command delete and
 * subcommand help with an empty mandatory map, then calls validateCommon for the users resource.
 * execute returns the examplesAndHelp text and performs no deletion. The page explains that
 * deletion is queued with status DELETING and that users view reports not found once it finishes.
 * It also notes that the user's datasets stay until removed with datasets delete.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpUsersDeleteCommand extends AbstractCliCommand {

	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

		// Assembles fixed text around the email-address option help from CLIConstants and the
		// stack's website base URL with /docs#users appended. The output block is indented with
		// tabs. The statusCode values SUCCESS, SUCCESS_NO_OP, NOT_FOUND and ERROR are only text
		// here and are not checked against any enum.
		return "\n\n+--------------+\n" +
		"| users delete |\n" +
		"+--------------+\n" +
		" A user in #Let's Data can be deleted by using the users delete command. This command is available for the TenantAdmins only and requires the "
			+ "deleting user's email address. Only the user's database record is deleted and their login privileges revoked. Any datasets created by the user are not deleted. "
			+ "Use datasets delete to delete a user's dataset.\n" +
		"\n" +
		" Here is a quick command syntax and example:\n" +
		"\n" +
		" $ > letsdata users delete --emailAddress 'emailAddress'\n" +
		"\n" +
		" Example: $ > letsdata users delete --emailAddress support@company.example\n" +
		"\n" +
		" Input Parameters:\n" +
		" ----------------" + CLIConstants.OPTION_HELP_EMAIL_ADDRESS +
		"\n   For example, $ > letsdata users delete --emailAddress support@company.example\n" +
		"\n" +
		" Output Parameters:\n" +
		" -----------------\n" +
		" The output is a JSON map that has the following sections:\n" +
		"\t    {\n" +
		"\t        \"statusCode\": \"SUCCESS|SUCCESS_NO_OP|NOT_FOUND|ERROR\",\n" +
		"\t        \"message\": \"details about the status code\"\n" +
		"\t    }\n" +
		"\n" +
		" * statusCode: StatusCode of the request - this can be either SUCCESS, SUCCESS_NO_OP, NOT_FOUND or ERROR. "
			+ "In each of these cases, the Message string has additional details about the status. For example, if the stat is is SUCCESS_NO_OP, a message would tell the user that \"The user is already pending deletion\".\n" +
		"\n" +
		" * message: The error / success message that has the details about the status of the request.\n" +
		"   View the status of the request using $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		" Details:\n" +
		" --------\n" +
		" Deleting users in #Let's Data is an asynchronous operation. The users delete command enqueues a deletion request and sets the user status to DELETING. "
				+ "You can use the users view command to view the user deletion - a deleted user will return not found.\n" +
		" $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		" Also note that a user deletion will delete the user's database record and revoke their login privileges. "
				+ "Any datasets that they created will not be deleted and should be deleted individually by using the datasets delete command.\n" +
		"\n" +
		"Examples:\n" +
		"---------\n" +
		"\n" +
		"\t # Example 1: delete user with emailAddress 'support@company.example'\n" +
		"\n" +
		"\t $ > letsdata users delete --emailAddress support@company.example\n" +
		"\n" +
		"Docs:\n" +
		"-----\n" +
		" You can learn about Users at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#users";
	}
		
	@Override
	public void validate(StackUtil.Stack stack, String resource,
			String command, String subcommand,
			Map<String, Object> mandatoryKeyValues,
			Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Comparisons ignore case, so DELETE passes; a null argument throws NullPointerException
		// from equalsIgnoreCase.
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("users"), "resource should be users");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("delete"), "command should be delete");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
		// Help takes no mandatory values; an emailAddress entry, which delete itself needs, makes
		// this check fail, so a help request cannot carry a target user.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// Runs after the routing checks so a mismatched command is checked before the shared users
		// checks see the maps and parser.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
	}
	
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, 
			Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Returns the help String as Object and ignores tokens, maps and parser, so running this
		// command can never delete anyone.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
	
}
