/*
 * Builds and returns the resource-level help page for logs, covering its view and list commands.
 * validate accepts only a logs help invocation carrying the empty sub-command marker and no
 * mandatory values, then defers to the parent's validateCommon with CLIResource.logs. execute
 * returns the text from examplesAndHelp without reading the tokens or parameters. The page is
 * rebuilt on each call and depends on stack only through the docs line at the end.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Help handler for the logs resource as a whole rather than for a single command; it declares no
 * fields of its own.
 */
public class HelpLogsCommand extends AbstractCliCommand {
	
	/**
	 * Sections appear in this order: title, resource description and general syntax, the supported
	 * commands, a view section with its three ways to pick logs, a list section with its filters,
	 * and finally a docs pointer. The resource, command and subCommand arguments are never read.
	 */
	@Override
	public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder
				.append("logs")
				.append("\n")
				.append("----");
		stringBuilder.append("\n");
		stringBuilder
				.append("Each task writes its logs to files which essentially become a task's execution trace that is useful in debugging and monitoring. The CLI supports the list command to " +
							"list the log files for tasks and a view command to view the log file contents. \n\n The syntax for logs resource is:\n");
		// Angle brackets mark placeholders, and the optional bracketed group shows that named
		// parameters can be repeated.
		stringBuilder.append("\n").append("    $ > letsdata logs <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("    For example, the following lists the logs for all tasks for the dataset named 'IndexWebCrawlDataDec2022'");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("    $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("#Let's Data's ");
        stringBuilder.append("logs resource currently supports these commands: \n");
		// The supported-command list names list before view, but the detail sections below take
		// them in the reverse order, view first.
		stringBuilder.append("\n").append("\t\t").append("* list");
		stringBuilder.append("\n").append("\t\t").append("* view");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("Here are some high level details about each of these:");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("+------+");
		stringBuilder.append("\n").append("| view |");
		stringBuilder.append("\n").append("+------+");
		stringBuilder.append("\n").append(" The contents of a task's logs can be viewed by using the logs view command. Logs can be viewed by either specifying a logToken " +
			              "returned by the list API, or by specifying a taskId and the iteration for which the logs need to be viewed. Here are the details on these:");
		stringBuilder.append("\n");
		// Iteration numbering starts at 0, and each redrive or RERUN re-execution gets its own log
		// files. For example, a task that ran three times has iterations 0, 1 and 2.
		stringBuilder.append("\n").append("\t * TaskId and Iteration: Tasks can transition to " +
				             "ERROR state and can be redriven which re-executes the task. Tasks that are nearing their lambda function timeout may also request re-execution by transitioning to RERUN state - RERUN tasks will be re-executed. " +
				             "Each execution of the tasks creates its own log files. To view logs for a specific run, specify the iteration number (starts with 0). For example: " +
				             "$ > letsdata logs view --datasetName IndexWebCrawlDataDec2022 --taskId 0016e306b2bb9ab9ef9708dc5c17fb74 --iteration 0");
		stringBuilder.append("\n");
		// A logToken is a value returned by logs list or as a next token from view. It replaces
		// the taskId and iteration pair as a way to select logs.
		stringBuilder.append("\n").append("\t * LogTokens: Logs can also be viewed " +
				            "by specifying logTokens - these are either returned by the logs list API or the next tokens from view API. For example, " +
				            "$ > letsdata logs view --datasetName IndexWebCrawlDataDec2022 --logToken " +
				            "AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxXTyuzz7aM2Q65btk%2B%2B%2Bm%2Fg%2FB%2Ffuk5njnL%2Bpz8ZlebwV3hB7KVNUoYhoWZlRwT4gdDWcQkKODBalDRBYnx%2B%2FsJZIUiCvcQ2x9%2BVuotPgdZ6l8SgJY2%2FDcC7Z4j11lSlzC8q7ot1EFJ8%2FxFGPPPhEYvMglUFIO0VDNQrJBDD7Tp6gVVP7shVTtBTz2BV4pj8eRFmuYOHuF9aSxsWsAJbhCqF%2B6LVvYDzCy2A9foZtcVkQ%2BHbF8iHJrTmzci8TCXfLuL4V8ByjiR7O0%2BSfmZ6cffaXgXp2ZP5O0OWmG34grLDFfYhZvBn5FKEBomWKDPwX5E0xXn3HFw%2FSLdDuNHbZwARJX8588ARkg10YLglirMOvpyrb7XGyRM0maLgt9b27Arb%2Fd%2FdBGfT0Drp7B8XH0bsQYOakTIMnWdXIlP7%2F8P4qc%3D");
		stringBuilder.append("\n");
		// tailLogs is passed the literal value true and selects the latest execution, so no
		// iteration number is given with it.
		stringBuilder.append("\n").append("\t * TailingLogs: You can retrieve a task's latest execution logs by using the '--tailLogs true' parameter. These " +
				             "will fetch the most recent logs for the task. For example, $ > letsdata logs view --datasetName IndexWebCrawlDataDec2022 --taskId 0016e306b2bb9ab9ef9708dc5c17fb74 --tailLogs true");
		stringBuilder.append("\n");
		// Points to the command-level help for view, which covers the input and output details
		// this overview leaves out.
		stringBuilder.append("\n").append(" Run the logs view help command to see the different " +
				             "input parameters and the output elements of the logs view command.").append("\n");
		stringBuilder.append("\n").append(" $ > letsdata logs view help ").append("\n");
		stringBuilder.append("\n").append(" Example: $ > letsdata logs view --datasetName IndexWebCrawlDataDec2022 --taskId 0016e306b2bb9ab9ef9708dc5c17fb74 --iteration 0");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("+------+");
		stringBuilder.append("\n").append("| list |");
		stringBuilder.append("\n").append("+------+");
		// In the list section datasetName is required, and each bullet below adds one optional
		// filter with a sample call.
		stringBuilder.append("\n").append(" The logs list command lists the logs files (logTokens) for the tasks. The datasetName parameter is mandatory and the command supports a few optional filters " +
				                                     "that can be used to filter the results: ");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("\t * taskStatus: Filter the results by returning logTokens for tasks whose status is equals the given taskStatus. For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --taskStatus COMPLETED");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("\t * taskIds: Filter the results by returning logTokens for tasks with the matching taskIds. For example, " +
				                                     "$ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d");
		stringBuilder.append("\n");
		// limit counts tasks, not log files, and is described as best effort, so it acts as an
		// upper bound rather than an exact page size.
		stringBuilder.append("\n").append("\t * limit: Limit the results by returning logs for at most the limit number of tasks. This is best effort max number " +
				                                     "of tasks whose logs can be returned. For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --limit 10");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append("\t * next: The pagination token to retrieve the next page in result set. For example, $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcTD0BcQed6RvJCIJp%2FTp7invZlCcjZaZ8wB4V2VyAuON4%2BnFzlN4ZuDxo9SKvZXaJYB91uii0LccsUWtR5ddI3s%3D");
		stringBuilder.append("\n");
		stringBuilder.append("\n").append(" Run the errors list help command to see the detailed help about the list command.").append("\n");
		stringBuilder.append("\n").append(" $ > letsdata logs list help ").append("\n");
		stringBuilder.append("\n").append(" Example: $ > letsdata logs list --datasetName IndexWebCrawlDataDec2022");
		stringBuilder.append("\n");
		// The only stack-dependent text: StackUtil.getWebsiteBaseUrl(stack) supplies the base, and
		// a fixed anchor for the logs docs follows it.
		stringBuilder.append("\n").append(" You can also learn about logs in #Let's Data at: ").append(StackUtil.getWebsiteBaseUrl(stack)).append("/docs#logs");
		stringBuilder.append("\n");
		return stringBuilder.toString();
	}
	
	/**
	 * Confirms the invocation was logs help with no sub-command. The subcommand must equal the
	 * EMPTY_SUB_COMMAND marker (case-insensitively), so an absent sub-command has to arrive here
	 * as that marker. A null value would throw a NullPointerException from equalsIgnoreCase.
	 */
	@Override
	public void validate(Stack stack, String resource, String command, String subcommand,
											Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues,
											ArgumentParser parser) throws ArgumentParserException {
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("logs"), "resource should be logs");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// The parent's shared checks run only after the four logs-specific conditions, with
		// CLIResource.logs naming the resource.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.logs);
	}
	
	/**
	 * Execute the CLI command
	 * @param idToken the auth token
	 * @param resource - the resource name
	 * @param command the command
	 * @param mandatoryKeyValues the mandatory parameters required
	 * @param optionalKeyValues the optional parameters that can be specified
	 * @return the help text
	 */
	@Override
	public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand,
												Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues,
												ArgumentParser parser) throws ArgumentParserException {
		// Returns the page unchanged. Credentials, both maps and the parser are ignored, so the
		// output does not depend on the caller's login or arguments.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
}
