/*
 * Produces the top-level help for the users resource, reached as command help with no subcommand.
 * validate confirms that routing with four checks and then defers to validateCommon for the users
 * resource; execute makes no remote call and returns the page from examplesAndHelp. The page
 * summarizes create, list, view, update and delete and sends the reader to 'users <command> help',
 * the form whose subcommand help the per-command help classes in this package require. The stack
 * argument only selects the website base URL used in the closing docs link.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpUsersCommand extends AbstractCliCommand {

	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

		// Unlike the per-command pages, this text opens directly with the resource title and ends
		// with a newline after the docs link. The only computed part is
		// StackUtil.getWebsiteBaseUrl(stack), so two stacks yield pages that differ only in that
		// URL. resource, command and subCommand are not read.
		return "users\n" +
		"-----\n" +
		"The TenantAdmin for a company registered in #Let's Data can create different user accounts (login credentials in #Lets Data) "
			+ "for each user in the company. These users can be assigned administrator / user roles and can run datasets individually. "
			+ "#Let's Data also supports user management actions such as create, update and delete. The syntax for these is:\n"
			+ "\n" +
		"    $ > letsdata users <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n" +
		"\n" +
		"    For example, the following lists all users in the logged in user's company. The logged in user should be a TenantAdmin to run this command:\n" +
		"\n" +
		"    $ > letsdata users list\n" +
		"\n" +
		"#Let's Data's users resource currently supports these commands: \n" +
		"\n" +
		"\t\t* create\n" +
		"\t\t* list\n" +
		"\t\t* view\n" +
		"\t\t* update\n" +
		"\t\t* delete\n" +
		"\n" +
		"Here are some high level details about each of these:\n" +
		"\n" +
		"+--------+\n" +
		"| create |\n" +
		"+--------+\n" +
		" Creates a new user in #Let's Data infrastructure in the logged in user's company (tenant). This user can then run datasets individually. The users create command requires a user data json file that has the details for the new user.\n" +
		" Run the users create help command for the details about different input parameters and the output elements of the command.\n" +
		"\n" +
		" $ > letsdata users create help \n" +
		"\n" +
		" Example: $ > letsdata users create --userDataFile userData.json\n" +
		"\n" +
		"+------+\n" +
		"| view |\n" +
		"+------+\n" +
		" Details about any user in #Let's Data can be viewed by using the users view command. The view command shows the details about the user. "
			+ "This command is run by TenantAdmins to view details about the different users in their company. TenantUsers can use this command "
			+ "to get the details about their user\n" +
		"\n" +
		" Run the users view help command to understand the different input parameters and the output elements of the command.\n" +
		"\n" +
		" $ > letsdata users view help \n" +
		"\n" +
		" Example: $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		"+------+\n" +
		"| list |\n" +
		"+------+\n" +
		" The listing of the users in a company can be obtained by using the users list command. This command is available for the TenantAdmins only. "
			+ "This returns a list of the user details json and an optional next token to paginate the next page. The list command supports pagination that can be used to limit the results.\n" +
		"\n" +
		" Run the users list help command to see the detailed help about the list command.\n" +
		"\n" +
		" $ > letsdata users list help \n" +
		"\n" +
		" Example: $ > letsdata users list --limit 10\n" +
		"\n" +
		"+--------+\n" +
		"| update |\n" +
		"+--------+\n" +
		" The user's details can be updated by the users update command. This command is available to the TenantAdmins only. We currently support updating the user's "
			+ "fullName, user's phone and the userRole. The command requires the updating user's email address, the name of the attribute that needs to be updated, the "
			+ "existing attribute value and the new value.\n" +
		" Run the users update command to learn how to update users in #Let's Data.\n" +
		" $ > letsdata users update help \n" +
		"\n" +
		" Example: $ > letsdata users update --emailAddress support@company.example --attributeToUpdate fullName --existingValue \"Support At #Let's Data\" --newValue \"#Let's Data Support\"\n" +
		"\n" +
		"+--------+\n" +
		"| delete |\n" +
		"+--------+\n" +
		" A user in #Let's Data can be deleted by using the users delete command. This command is available for the TenantAdmins only and requires the "
			+ "deleting user's email address. Only the user's entry is deleted and their login privileges revoked. Any datasets created by the user are not deleted. "
			+ "Use datasets delete to delete a user's dataset.\n" +
		" Run the users delete help command for detailed help about the users delete command:\n" +
		" $ > letsdata users delete help \n" +
		"\n" +
		" Example: $ > letsdata users delete view --emailAddress support@company.example\n" +
		"\n" +
		" You can also learn all about Users at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#users\n";
	}
		
	@Override
	public void validate(StackUtil.Stack stack, String resource,
			String command, String subcommand,
			Map<String, Object> mandatoryKeyValues,
			Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Comparisons ignore case, so USERS passes; a null argument throws NullPointerException
		// from equalsIgnoreCase rather than failing with the given message.
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("users"), "resource should be users");
		// Here help is the command itself, not a subcommand as in the other help classes, because
		// the request is for the whole resource rather than one of its commands.
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
		// An absent subcommand arrives as the literal token EMPTY_SUB_COMMAND, compared ignoring
		// case, so empty_sub_command also matches, while any real subcommand word such as list
		// fails this check.
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
		// A nonempty map, for example one carrying an emailAddress key, fails here before
		// validateCommon runs.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// Shared checks run last, after routing is checked; they receive the same maps and parser
		// plus CLIResource.users.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
	}
	
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, 
			Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Returns the help String as an Object; both tokens, the option maps and the parser are
		// ignored, so the output is the same for any signed-in user.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
	
}
