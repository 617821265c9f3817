/*
 * Produces the top-level help screen that lists each resource the command-line tool exposes, with
 * a short description and the help command to run for it. validate accepts only the resource word
 * help, with both command and subcommand set to the literal EMPTY_SUB_COMMAND and no mandatory
 * parameters, and execute hands back the text from examplesAndHelp. The only input that changes
 * the text is the stack, which supplies the base URL of the closing documentation link.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Handles the invocation whose resource word is help and whose command and subcommand slots both
 * hold the EMPTY_SUB_COMMAND marker.
 */
public class HelpCommand extends AbstractCliCommand {
	/**
	 * Builds the text fresh on each call rather than holding a constant, because its last line
	 * concatenates StackUtil.getWebsiteBaseUrl(stack) with "/docs"; the resource, command and
	 * subCommand arguments are not read.
	 */
	@Override
	public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
		// Each resource section follows the same layout: the name, a dashed underline, a
		// description, then a sample line running that resource's help command. A resource shows
		// up on this screen only if a section for it is written into this string.
		String instructions = "# LET'S DATA\n" +
				"------------\n" +
				"The #Let's Data CLI is used to view and manage resources in #Let's Data. The CLI actions work on a \"resource\" by performing a \"command\". The high level syntax of the CLI commands is:\n" +
				"\n" +
				"    $ > letsdata <resource> <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n" +
				"\n" +
				"    For example, the following lists all datasets whose name starts with the prefix 'IndexWebCrawlData'\n" +
				"\n" +
				"    $ > letsdata datasets list --datasetNamePrefix IndexWebCrawlData\n" +
				"\n" +
				"#Let's Data CLI currently supports these resources: datasets, tasks, errors, logs, metrics. Here are some high level details about these:\n" +
				"\n" +
				" datasets:\n" +
				" --------- \n" +
				" Datasets are collection of data tasks grouped together as a logical entity. They can also be called Data jobs / Data tasks that the user needs to run. A dataset will have tasks for the work items in the dataset. The CLI has a number of commands to manage datasets. for example, you can create datasets, list datasets, view datasets, manage the dataset's lifecycle (descale / freeze / delete) and redrive errored datasets. Run the datasets' help CLI command to get details on commands available for datasets in the CLI.\n" +
				"\n" +
				" $ > letsdata datasets help \n" +
				"\n" +
				" tasks:\n" +
				" ------\n" +
				" Tasks are the system's representation of a work item. They are executed on compute engines (e.g. AWS Lambda) to read the data from the read destination and write to the write destination. Run the tasks' help CLI command to get details on commands available for tasks in the CLI.\n" +
				"\n" +
				" $ > letsdata tasks help \n" +
				"\n" +
				" errors:\n" +
				" -------\n" +
				" Record errors are errors during the task execution in parsing records or creating composite records from the parsed records. Record errors are logged as error documents if an error document is returned by the task's interface implementation. Run the errors' help CLI command to get details on commands available for errors in the CLI.\n" +
				"\n" +
				" $ > letsdata errors help \n" +
				"\n" +
				" logs:\n" +
				" -----\n" +
				" Each task writes its logs to files which essentially become a task's execution trace that is useful in debugging and monitoring. You can list the logs for the tasks and view them using the CLI. Run the logs' help CLI command to get details on commands available for logs in the CLI.\n" +
				"\n" +
				" $ > letsdata logs help \n" +
				"\n" +
				" metrics:\n" +
				" --------\n" +
				" Dataset execution comes with some system defined metrics that can be used to monitor the system's progress and performance so that issues can be debugged and corrective actions can be taken. You can use the CLI to view the metrics for the dataset. Run the metrics' help CLI command to get details on commands available for metrics in the CLI.\n" +
				"\n" +
				" $ > letsdata metrics help \n" +
				"\n" +
				" usagerecords:\n" +
				" ------------\n" +
				" Datasets execution causes #Let's Data to initialize a variety of different AWS resources - these include the write connector (e.g. kinesis stream), the error connectors (e.g. S3 bucket) and different internal components such as queues, database tables, compute resources. We meter the usage of these resources for each dataset and create usage records. These usage records are then used in determining costs. Run the usagerecords' help CLI command to get details on commands available for usagerecords in the CLI.\n" +
				"\n" +
				" $ > letsdata usagerecords help \n" +
				"\n" +
				" vpcs:\n" +
				" ----\n" +
				" Datasets that read / write to destinations where a cluster of machines is managed, #Let's Data manages these machines in a virtual private cloud. The vpcs resource can be used to list a dataset's vpc details and to accept (create) and delete connections to the vpcs. Run the vpcs' help CLI command to get details on commands available for vpcs in the CLI.\n" +
				"\n" +
				" $ > letsdata vpcs help \n" +
				"\n" +
				" users:\n" +
				" -------\n" +
				" A company registered in #Let's Data can create different user accounts (login credentials in #Lets Data) for each user in the company. These users can be assigned administrator / user roles and can run datasets individually. #Let's Data also supports user management actions such as create, update and delete. Run the users' help CLI command to get details on commands available for users in the CLI.\n" +
				"\n" +
				" $ > letsdata users help \n" +
				"\n" +
				" costs:\n" +
				" -------\n" +
				" Costs are a collection of the company's the billing account information, the payment method on file, the pricing details, a list of invoices, their payment status and links to pay the invoice /download the invoices as a PDF file. Run the costs' help CLI command to get details on commands available for costs in the CLI.\n" +
				"\n" +
				" $ > letsdata costs help \n" +
				"\n" +
				" auth:\n" +
				" ------\n" +
				" Auth resource has the commands to manage auth for the logged-in user in the CLI. Users can logout their credentials using the logout command. Run the auth help CLI command to get details on commands available for auth in the CLI.\n" +
				"\n" +
				" $ > letsdata auth help \n" +
				"\n" +
				"To learn more about #Let's Data, do consider looking into our developer docs at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs\n";

		// The returned string ends with the docs URL; if getWebsiteBaseUrl returned null, the text
		// would read null/docs, since Java string concatenation turns null into "null" instead of
		// throwing.
		return instructions;
	}

	/**
	 * For example, resource "HELP", command "empty_sub_command" and subcommand "Empty_Sub_Command"
	 * pass all three word checks, because each one uses equalsIgnoreCase.
	 */
	@Override
	public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("help"), "resource should be help");
		// The message says empty, but the test compares against the literal marker string
		// EMPTY_SUB_COMMAND, so an actual empty string "" fails this check.
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "command should be empty");
		// The same marker rule applies to the subcommand slot; a null subcommand would throw
		// NullPointerException at this call instead of failing the assertion.
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");

		// Any mandatory key-value pair rejects the call; optional values are not checked in this
		// method and are only passed on to validateCommon.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

		// Passes CLIResource.help, the constant matching the resource checked on the first line of
		// this method.
		super.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.help);
	}

	/**
	 * Returns the same text as examplesAndHelp; the identity and access tokens and both maps are
	 * unused, so the output depends on stack alone.
	 */
	@Override
	public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
		return examplesAndHelp(stack, resource, command, subcommand);
	}
}
