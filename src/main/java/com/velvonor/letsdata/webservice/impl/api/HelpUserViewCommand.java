/*
 * Produces the help page for users view without contacting any service. validate checks that the
 * parsed input names resource users, command view and subcommand help with no mandatory values,
 * then hands the rest to the shared validateCommon for the users resource. execute returns the
 * text built by examplesAndHelp. No fields are declared, so calls share no state, and the page
 * varies only with the stack, which supplies the website address for the docs link.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpUserViewCommand extends AbstractCliCommand {

	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

		// Concatenates fixed text with two computed parts: the email-address option help from
		// CLIConstants, and the stack's website base URL followed by /docs#users. resource,
		// command and subCommand are not read, so every call for one stack returns the same
		// string.
		return "\n\n+------------+\n" +
		"| users view |\n" +
		"+------------+\n" +
		" Details about any user in #Let's Data can be viewed by using the users view command. The view command shows the details about the user. "
			+ "This command is run by TenantAdmins to view details about the different users in their company. TenantUsers can use this command "
			+ "to get the details about their user.\n" +
		"\n" +
		" Here is a quick command syntax and examples:\n" +
		"\n" +
		" $ > letsdata users view --emailAddress 'emailAddress' [--prettyPrint]\n" +
		"\n" +
		" Example: $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		" Input Parameters:\n" +
		" ----------------" + CLIConstants.OPTION_HELP_EMAIL_ADDRESS +
		"\n   For example, $ > letsdata users view --emailAddress support@company.example\n" +
		"\n" +
		" Output Parameters:\n" +
		" -----------------\n" +
		" The output is a JSON map that has the user details as follows:\n" +
		"    {    \n" +
		"        \"fullName\": \"String\",\n" +
		"        \"emailAddress\": \"String\",\n" +
		"        \"phone\": \"String\",\n" +
		"        \"userRole\": \"TenantAdmin|TenantUser\",\n" +
		"        \"userStatus\": \"CREATED|ACTIVE|UPDATING|DELETING\",\n" +
		"        \"tenantId\": \"String\",\n" +
		"        \"userId\": \"String\",\n" +
		"        \"iamUserARN\": \"String\",\n" +
		"        \"createdBy\": \"String\",\n" +
		"        \"createDatetime\": \"Long\",\n" +
		"        \"updateDatetime\": \"Long\"\n" +
		"    }\n" +
		"\n" +
		"\n" +
		" Actual Example Output:\n" +
		"-----------------------\n" +
		" Here is an actual example output for the command:\n" +
		"{\n" +
	    "  \"fullName\": \"#Let's Data Support\",\n" +
		"  \"emailAddress\": \"support@company.example\",\n" +
		"  \"phone\": \"+15555550100\",\n" +
		"  \"userRole\": \"TenantAdmin\",\n" +
		"  \"userStatus\": \"ACTIVE\",\n" +
		"  \"tenantId\": \"73160a84-4890-4ed9-95d1-f5e8b19658cd\",\n" +
		"  \"userId\": \"9f645ac4-9041-4f80-86a8-5af28997431d\",\n" +
		"  \"iamUserARN\": \"arn:aws:iam::123456789012:user/d5feaf9071a941eeb1b935e4242c315555c08f8892088e16814db813c335ec78\",\n" +
		"  \"createdBy\": \"9f645ac4-9041-4f80-86a8-5af28997431d\",\n" +
		"  \"createDatetime\": 1671588784592,\n" +
		"  \"updateDatetime\": 1671588784592\n" +
		"}\n" +
		"\n" +
		"\n" +
		"Examples:\n" +
		"---------\n" +
		"\n" +
		"\t # Example 1: View the user details for the user 'support@company.example'\n" +
		"\n" +
		"\t $ > letsdata users view --emailAddress support@company.example\n" +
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
		// Matching ignores case, so USERS or Users passes; a null argument here throws
		// NullPointerException from equalsIgnoreCase instead of producing a validation message.
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("users"), "resource should be users");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("view"), "command should be view");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
		// The help page needs no input, so even an emailAddress entry, which the view command
		// proper uses, makes this check fail.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// Runs after the four routing checks, so a wrong resource, command or subcommand is
		// checked by its own message before the shared users checks see the maps and parser.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
	}
	
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, 
			Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		// Tokens, option maps and parser go unused; the returned Object is the help String,
		// identical whether or not validate ran first.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
	
}
