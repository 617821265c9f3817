/*
 * Gives the help screen for the costs resource as a whole, describing its single list command and
 * pointing to the billing section of the documentation. validate requires the resource costs, the
 * command help, the subcommand slot set to the EMPTY_SUB_COMMAND marker and no mandatory
 * parameters, and execute returns the text from examplesAndHelp.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpCostsCommand extends AbstractCliCommand {
	/**
	 * Rebuilds the text on each call because the closing link joins
	 * StackUtil.getWebsiteBaseUrl(stack) with "/docs#billing"; the other arguments are ignored.
	 */
	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
		// The list of supported commands has one entry, list, and the section below it points to
		// the costs list help command for parameter details.
		String instructions = "costs\n" +
				"-----\n" +
				" The CLI supports the costs resource to list the billing account information, the payment method on file, the pricing details, a list of invoices, their payment status and links to pay the invoice /download the invoices as a PDF file.\n" +
				"\n" +
				" The syntax for costs resource is:\n" +
				"\n" +
				"    $ > letsdata costs <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n" +
				"\n" +
				"    For example, the following lists the costs for the logged in user\n" +
				"\n" +
				"    $ > letsdata costs list\n" +
				"\n" +
				"#Let's Data's costs resource currently supports these commands: \n" +
				"\n" +
				"\t\t* list\n" +
				"\n" +
				"Here are some high level details about each of these:\n" +
				"\n" +
				"+------+\n" +
				"| list |\n" +
				"+------+\n" +
				" The list command can be used to list the invoices for the billing account. The invoices are the costs aggregated across all users in the tenant. The command also shows the billing account information, the payment method details and each invoice's' payment status and payment / download links. \n" +
				"\n" +
				" Run the costs list help command to understand the different input parameters and the output elements of the costs list command.\n" +
				"\n" +
				" $ > letsdata costs list help \n" +
				"\n" +
				" Example: $ > letsdata costs list\n" +
				"\n" +
				" You can also learn about Billing in #Let's Data at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#billing\n";
		return instructions;
	}

	/**
	 * Here help sits in the command slot, unlike HelpAuthLogoutCommand, where it is the
	 * subcommand; for example, costs help passes with subcommand EMPTY_SUB_COMMAND, while costs
	 * list help fails the command check because its command word is list.
	 */
	@Override
	public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("costs"), "resource should be costs");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");

		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

		// Passes CLIResource.costs, matching the resource tested first in this method.
		super.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.costs);
	}

	/**
	 * Only returns the help text; no token or key-value map is read.
	 */
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		return examplesAndHelp(stack, resource, command, subcommand);
	}
}
