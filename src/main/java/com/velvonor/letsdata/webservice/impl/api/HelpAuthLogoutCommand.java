/*
 * Serves the help screen for the logout command of the auth resource. validate checks that the
 * parsed words are auth, logout and help and that there are no mandatory parameters, and execute
 * returns the fixed text built by examplesAndHelp.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpAuthLogoutCommand extends AbstractCliCommand {
	/**
	 * Returns a constant multi-line string, and none of the parameters, including stack, affect
	 * it, so every call yields the same text.
	 */
	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
		String instructions = "\n\n+--------------+\n"
				+ "| auth logout |\n"
				+ "+-------------+\n"
				+
				" The auth logout command logs out the CLI logged in user. The access token is revoked and the credentials json file is deleted.\n" +
				"\n" +
				" Here is a quick command syntax and examples:\n" +
				"\n" +
				" $ > letsdata auth logout [ --prettyPrint ]\n" +
				"\n" +
				" Example: $ > letsdata auth logout\n" +
				"\n" +
				" Input Parameters:\n" +
				" ----------------\n" +
				" Logs out the currently logged in user, command does not require any mandatory/optional parameters.\n" +
				"\n" +
				" Output Parameters:\n" +
				" -----------------\n" +
				" The output is text about whether the logout succeeded or failed with some additional details.\n" +
				"\n" +
				"Examples:\n" +
				"---------\n" +
				"\n" +
				"    # Example 1: logout the CLI logged in user\n" +
				"    $ > letsdata auth logout \n" +
				"\n" +
				"Docs:\n" +
				"-----\n" +
				"\n" +
				" You can also learn all about auth at: TBA\n";
		return instructions;
	}

	/**
	 * The resource, command and subcommand checks compare case-insensitively, so "AUTH LOGOUT
	 * Help" matches; a null in any of them, or a null mandatory map, throws NullPointerException
	 * at that check, before validateCommon is reached.
	 */
	@Override
	public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("auth"), "resource should be auth");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("logout"), "command should be logout");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");

		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

		// Passes CLIResource.auth, the constant for the resource checked at the top of this
		// method.
		super.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.auth);
	}

	/**
	 * Only returns the help text; idToken, accessToken and both key-value maps are not read here.
	 */
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		return examplesAndHelp(stack, resource, command, subcommand);
	}
}
