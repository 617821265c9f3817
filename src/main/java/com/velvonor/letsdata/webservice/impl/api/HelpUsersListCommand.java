/*
 * Produces the help page for users list. validate accepts resource users, command list and
 * subcommand help with no mandatory values, then calls validateCommon for the users resource.
 * execute returns the examplesAndHelp text without fetching any users. The page covers the
 * optional --limit and --next inputs and a reply holding a users array and a next token,
 * explaining that the token from one page is passed as --next to get the following page. Only the
 * stack varies the output, through the docs link.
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
 * Holds no fields; every method works only from its arguments.
 */
public class HelpUsersListCommand extends AbstractCliCommand {

	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

		// Joins fixed text with three CLIConstants pieces (the limit and next option help, and the
		// response description of next) plus the stack's website base URL followed by /docs#users;
		// resource, command and subCommand are not read. OPTION_HELP_NEXT follows the --limit
		// example with no newline between them, and RESPONSE_ITEM_NEXT follows the closing brace
		// of the user schema directly, so each constant's own text decides where its section
		// starts. The long next value is copied verbatim into three places: the input example, the
		// sample output and Example 3.
		return "\n\n+------------+\n" +
		"| users list |\n" +
		"+------------+\n" +
		" The list of users in a company (tenant) can be obtained by using the users list command. This returns a list of user details json and an optional next token to paginate the next page. \n" +
		"\n" +
		" Here is a quick command syntax and examples:\n" +
		"\n" +
		" $ > letsdata users list [--limit 'integer_limit' --next 'next_token']\n" +
		"\n" +
		" Example: $ > letsdata datasets users --limit 100\n" +
		"\n" +
		" Input Parameters:\n" +
		" ----------------" + CLIConstants.OPTION_HELP_LIMIT +
		"\n   For example, $ > letsdata datasets users --limit 100" +
		CLIConstants.OPTION_HELP_NEXT +
		"\n   For example, $ > letsdata datasets users --next n7UZHPaQIuPpcqTaVhqBHIKk5EqvjzV7rMXWnXQri6bOth%2BpJf2oAKHAede3LonCehfba%2FXy0bDTzcI9gCRHdS9nQysgPHgyp%2Bt2q6NKsXFzD7xBrnoszW%2B%2FrOkCN%2B2XsUUuXgKToewQtkePPSWEFXj2uEhQKOyoJjxNvXt9PdASrka6N9jirCCu9S1PFeTmtLnJwEHOixcZvO5WyoW5J19TUbDEHS3nXOW46jmf%2BcOszSWz1AKPa58zo0OYmmCcCsJOOw3nwN8cK%2Bf8yzytWQ%3D%3D\n" +
		"\n" +
		" Output Parameters:\n" +
		" -----------------\n" +
		" The output is a JSON map that has the following sections:\n" +
		"    {\n" +
		"        \"users\": [\n" +
		"          {\n" +
		"            ...\n" +
		"          },\n" +
		"          {\n" +
		"            ...\n" +
		"          },\n" +
		"          ...\n" +
		"        ],\n" +
		"        \"next\": \"String\"\n" +
		"    }\n" +
		"\n" +
		" * users: This is the list of user details json that are returned by the list command. Each user item has the following schema:\n" +
		"    {    \n" +
		"        \"fullName\": \"String\",\n" +
		"        \"emailAddress\": \"String\",\n" +
		"        \"phone\": \"String\",\n" +
		"        \"userRole\": \"TenantAdmin|TenantUser\",\n" +
		"        \"userStatus\": \"CREATED|ACTIVE|UPDATING|DELETING\",\n" +
		"        \"tenantId\": \"String\",\n" +
		"        \"userId\": \"String\",\n" +
		"        \"createdBy\": \"String\",\n" +
		"        \"createDatetime\": \"Long\",\n" +
		"        \"updateDatetime\": \"Long\"\n" +
		"    }" + CLIConstants.RESPONSE_ITEM_NEXT +
		"\n" +
		"\n" +
		" Actual Example Output:\n" +
		"-----------------------\n" +
		" Here is an actual example output for the command:\n" +
		"{\n" +
		"  \"next\": \"n7UZHPaQIuPpcqTaVhqBHIKk5EqvjzV7rMXWnXQri6bOth%2BpJf2oAKHAede3LonCehfba%2FXy0bDTzcI9gCRHdS9nQysgPHgyp%2Bt2q6NKsXFzD7xBrnoszW%2B%2FrOkCN%2B2XsUUuXgKToewQtkePPSWEFXj2uEhQKOyoJjxNvXt9PdASrka6N9jirCCu9S1PFeTmtLnJwEHOixcZvO5WyoW5J19TUbDEHS3nXOW46jmf%2BcOszSWz1AKPa58zo0OYmmCcCsJOOw3nwN8cK%2Bf8yzytWQ%3D%3D\",\n" +
		"  \"users\": [\n" +
		"    {\n" +
		"      \"fullName\": \"#Let's Data Support\",\n" +
		"      \"emailAddress\": \"support@company.example\",\n" +
		"      \"phone\": \"+15555550101\",\n" +
		"      \"userRole\": \"TenantAdmin\",\n" +
		"      \"userStatus\": \"ACTIVE\",\n" +
		"      \"tenantId\": \"73160a84-4890-4ed9-95d1-f5e8b19658cd\",\n" +
		"      \"userId\": \"9f645ac4-9041-4f80-86a8-5af28997431d\",\n" +
		"      \"createdBy\": \"9f645ac4-9041-4f80-86a8-5af28997431d\",\n" +
		"      \"createDatetime\": 1671588784592,\n" +
		"      \"updateDatetime\": 1671588784592\n" +
		"    }\n" +
		"  ]\n" +
		"}\n" +
		"\n" +
		"\n" +
		"Examples:\n" +
		"---------\n" +
		"\n" +
		"     # Example 1: list all users for the logged in user's company (tenant)\n" +
		"\n" +
		"     $ > letsdata users list\n" +
		"\n" +
		"     # Example 2: list all users for the logged in user's company (tenant), use the limit parameter to limit results to 100 users\n" +
		"\n" +
		"     $ > letsdata datasets list --limit 100\n" +
		"\n" +
		"     # Example 3: # list datasets, paginate using the next token from prior call and limit the next page results by specifying limit\n" +
		"\n" +
		"     $ > letsdata datasets list --limit 100 --next n7UZHPaQIuPpcqTaVhqBHIKk5EqvjzV7rMXWnXQri6bOth%2BpJf2oAKHAede3LonCehfba%2FXy0bDTzcI9gCRHdS9nQysgPHgyp%2Bt2q6NKsXFzD7xBrnoszW%2B%2FrOkCN%2B2XsUUuXgKToewQtkePPSWEFXj2uEhQKOyoJjxNvXt9PdASrka6N9jirCCu9S1PFeTmtLnJwEHOixcZvO5WyoW5J19TUbDEHS3nXOW46jmf%2BcOszSWz1AKPa58zo0OYmmCcCsJOOw3nwN8cK%2Bf8yzytWQ%3D%3D\n" +
		"\n" +
		"Docs:\n" +
		"-----\n" +
		" You can learn about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#users";
	}
		
	@Override
	public void validate(StackUtil.Stack stack, String resource,
			String command, String subcommand,
			Map<String, Object> mandatoryKeyValues,
			Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Case is ignored, so LIST passes; a null argument throws NullPointerException from
		// equalsIgnoreCase.
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("users"), "resource should be users");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("list"), "command should be list");
		// Here help is a subcommand of list, so HELP or Help match as well.
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
		// The help request takes no mandatory values; any entry in this map fails the check, while
		// the optional map is passed on to validateCommon.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// Runs after the routing checks so a request meant for another command is checked before
		// the shared users checks run.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
	}
	
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, 
			Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Returns the help String as Object; the tokens, maps and parser are ignored, so no list
		// request is sent and no next token is produced.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
	
}
