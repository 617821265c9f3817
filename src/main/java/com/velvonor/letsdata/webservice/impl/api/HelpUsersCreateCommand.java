/*
 * Produces the help page for users create. validate accepts resource users, command create and
 * subcommand help with no mandatory values before calling validateCommon for the users resource.
 * execute returns the examplesAndHelp text without reading the user data file or sending a
 * request. The page documents the --userDataFile input and the statusCode and message reply, and
 * explains that creation is queued, with users view showing the status moving from CREATED to
 * ACTIVE.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpUsersCreateCommand extends AbstractCliCommand {

	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

		// Joins fixed text with the user-data-file option help from CLIConstants and the stack's
		// website base URL plus /docs#users. The JSON file example appears twice, once after the
		// syntax line and again under Examples, so an edit to its fields has to be made in both
		// copies to keep them consistent.
		return "\n\n+--------------+\n" +
		"| users create |\n" +
		"+--------------+\n" +
		"\n" +
		" Creates a new user in #Let's Data infrastructure in the logged in user's company (tenant). This user can then run datasets individually. The users create command requires a user data json file that has the details for the new user.\n" +
		"\n" +
		" Here is a quick command syntax and examples:\n" +
		"\n" +
		" $ > letsdata users create --userDataFile 'userDataFile.json'\n" +
		"\n" +
		" Example:\n" +
		"    # create a user\n" +
		"      $ > cat UserDataFile.json\n" +
		"      {\n" +
		"          \"emailAddress\": \"support@company.example\",\n" +
		"          \"phone\": \"5555550102\",\n" +
		"          \"fullName\": \"#Let's Data Support\",\n" +
		"          \"userRole\": \"TenantUser\"\n" +
		"      }\n" +
		"\n" +
		"      $ > letsdata users create --userDataFile UserDataFile.json\n" +
		"\n" +
		" Input Parameters:\n" +
		" ----------------" + CLIConstants.OPTION_HELP_USER_DATA_FILE +
		"\n" +
		"\n" +
		" Output Parameters:\n" +
		" -----------------\n" +
		" The output is a JSON map that has the following sections:\n" +
		"    {\n" +
		"        statusCode: \"SUCCESS|ERROR|CONFLICT\"\n" +
		"        message: \"details about the status code\"\n" +
		"    }\n" +
		"\n" +
		" * statusCode: StatusCode of the request.\n" +
		" * message: The error / success message that has the details about the status of the request.\n" +
		"\n" +
		" Details:\n" +
		" --------\n" +
		" It is important to note that the user creation is asynchronous. The users create enqueues the user creation request and the system " +
			"then creates the user and send them an email with their credentials when the user has been created. \n" +
		" You can use the users view command to view the current status of the user request. The userStatus is set to CREATED and when the user " +
			"creation has been enqueued and it is set to ACTIVE when its completed.\n" +
		" Example, $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		"Examples:\n" +
		"---------\n" +
		"\n" +
		"      # Example 1: Create a new user in the logged in user's company.\n" +
		"\n" +
		"      # create a user\n" +
		"      $ > cat UserDataFile.json\n" +
		"      {\n" +
		"          \"emailAddress\": \"support@company.example\",\n" +
		"          \"phone\": \"5555550102\",\n" +
		"          \"fullName\": \"#Let's Data Support\",\n" +
		"          \"userRole\": \"TenantUser\"\n" +
		"      }\n" +
		"\n" +
		"      $ > letsdata users create --userDataFile UserDataFile.json\n" +
		"      #view the user's create status\n" +
		"      $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		" You can also learn all about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#users\n";
	}
		
	@Override
	public void validate(StackUtil.Stack stack, String resource,
			String command, String subcommand,
			Map<String, Object> mandatoryKeyValues,
			Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Matching ignores case, so Users and CREATE pass; a null argument throws
		// NullPointerException from equalsIgnoreCase.
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("users"), "resource should be users");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("create"), "command should be create");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
		// Asking for help carries no mandatory values, so a map holding, say, a userDataFile entry
		// fails here even though the create command itself requires that file.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// Ordered after the routing checks so that a routing mismatch is checked before the shared
		// users checks.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
	}
	
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, 
			Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Returns the help String typed as Object; the tokens, maps and parser are unused, so no
		// user is created.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
	
}
