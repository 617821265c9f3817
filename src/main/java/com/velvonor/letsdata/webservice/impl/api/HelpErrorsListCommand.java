/*
 * Builds and returns the static help page for listing a dataset's task errors, and serves it as
 * the result of a help request. validate confirms the parsed words are errors, list and help with
 * no mandatory values, then hands off to the parent's validateCommon with CLIResource.errors.
 * execute makes no request of its own and just returns the text produced by examplesAndHelp. The
 * page is rebuilt on each call, and only the docs line at the end depends on the Stack argument.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Help handler for the errors list command; it declares no fields of its own, so one instance can
 * answer any number of calls.
 */
public class HelpErrorsListCommand extends AbstractCliCommand {
	
	/**
	 * Assembles the page in a fixed order: usage syntax, one example, input parameters each
	 * followed by a sample call, output shape, a described sample of the errors array, the
	 * next-token description, a full sample response, numbered examples, then a docs pointer. The
	 * resource, command and subCommand arguments are never read, so the output is the same for
	 * every combination of them; only stack changes the trailing link.
	 */
	@Override
	public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {
		// One builder collects every section; each append adds literal text, so spacing and line
		// breaks come out exactly as written here.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("\n\n");
		stringBuilder.append("+--------------+").append("\n");
		stringBuilder.append("| errors list |").append("\n");
		stringBuilder.append("+-------------+").append("\n");
		stringBuilder.append(" The errors list command lists the task errors for the dataset. ").append("\n");
		stringBuilder.append("\n Here is a quick command syntax and examples:\n");
		// Square brackets in the syntax line mark the optional parameters; only datasetName sits
		// outside them, matching the one-parameter example that follows.
		stringBuilder.append("\n $ > letsdata errors list --datasetName 'datasetName' " +
				            "[--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']");
		stringBuilder.append("\n");
		stringBuilder.append("\n Example: $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022");
		stringBuilder.append("\n");
		stringBuilder.append("\n Input Parameters:\n ----------------");
		// Each OPTION_HELP constant from CLIConstants supplies the shared description of one
		// parameter, and the line after it adds a concrete call for this command. The descriptions
		// therefore stay identical across commands, while the examples are specific to errors
		// list.
		stringBuilder.append(CLIConstants.OPTION_HELP_DATASET_NAME);
		stringBuilder.append("\n   For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022");
		stringBuilder.append(CLIConstants.OPTION_HELP_TASK_STATUS);
		stringBuilder.append("\n   For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskStatus COMPLETED");
		stringBuilder.append(CLIConstants.OPTION_HELP_TASK_IDs);
		// The task ids parameter takes a comma-separated list with no spaces, as shown here and
		// again in Example 2.
		stringBuilder.append("\n   For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d");
		stringBuilder.append(CLIConstants.OPTION_HELP_USER_ID);
		stringBuilder.append("\n   For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad");
		stringBuilder.append(CLIConstants.OPTION_HELP_LIMIT);
		stringBuilder.append("\n   For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --limit 100");
		stringBuilder.append(CLIConstants.OPTION_HELP_NEXT);
		// The same sample next token is reused everywhere it appears on this page, so the examples
		// read as one continuous pagination session.
		stringBuilder.append("\n   For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 " +
				   "--next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdKSK4toICTCi1ZYVm7BJVag%3D");
		stringBuilder.append("\n");
		stringBuilder.append("\n Output Parameters:\n -----------------");
		// Output skeleton: a map holding an errors array and a next string; the ellipses stand for
		// entries detailed in the sections below.
		stringBuilder.append("\n").append(" The output is a JSON map that has the following sections:\n")
			.append("    {\n")
			.append("        \"errors\": [\n")
			.append("            {\n")
			.append("                ...\n")
			.append("            },\n")
			.append("            {\n")
			.append("                ...\n")
			.append("            },\n")
			.append("            ...\n")
			.append("        ],\n")
			.append("        \"next\": \"String\"\n")
			.append("    }\n");
		// Each task entry carries the task id, its status and a total error count, plus a nested
		// errors array of per-file records. In the sample, the task total of 8 equals the file
		// counts 6 plus 2.
		stringBuilder.append("\n").append("\n").append(" * errors: This is the list of task error filenames and error metadata that are returned by the list command. " +
				"These have details about the taskId, the file offsets, the filename and the number of errors in the file. Here is an example errors json:");
		// Each file record has filename, minStartOffset, maxEndOffset, numberOfErrors, taskId and
		// timestamp. In this sample each filename joins the taskId, the two offsets, the timestamp
		// and the error count with underscores. For example, 892709352 and 3501890178 appear both
		// in the first name and as that record's offsets.
		stringBuilder.append("\n")
				.append("    \"errors\": [\n")
				.append("        {\n")
				.append("            \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n")
				.append("            \"taskStatus\": \"COMPLETED\",\n")
				.append("            \"numberOfErrors\": 8,\n")
				.append("            \"errors\": [\n")
				.append("                {\n")
				.append("                    \"filename\": \"00009b45de184a92dde4b907b216fcde_892709352_3501890178_1670061736233_6.gz\",\n")
				.append("                    \"maxEndOffset\": 3501890178,\n")
				.append("                    \"minStartOffset\": 892709352,\n")
				.append("                    \"numberOfErrors\": 6,\n")
				.append("                    \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n")
				.append("                    \"timestamp\": 1670061736233\n")
				.append("                },\n")
				.append("                {\n")
				.append("                    \"filename\": \"00009b45de184a92dde4b907b216fcde_916460583_3582601612_1670061739347_2.gz\",\n")
				.append("                    \"maxEndOffset\": 3582601612,\n")
				.append("                    \"minStartOffset\": 916460583,\n")
				.append("                    \"numberOfErrors\": 2,\n")
				.append("                    \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n")
				.append("                    \"timestamp\": 1670061739347\n")
				.append("                }\n")
				.append("            ]\n")
				.append("        },\n")
				.append("        ...\n")
				.append("    ]\n");
		// RESPONSE_ITEM_NEXT is a shared CLIConstants description of the pagination token. It is
		// placed right after the errors section so both output fields are covered before the full
		// sample.
		stringBuilder.append(CLIConstants.RESPONSE_ITEM_NEXT);
		stringBuilder.append("\n").append("\n").append(" Actual Example Output:");
		stringBuilder.append("\n").append("-----------------------");
		stringBuilder.append("\n").append(" Here is an actual example output for the command:\n");
		// The full sample response lists three tasks, and each task's numberOfErrors is the sum of
		// its file records. For example, the third task has 4 plus 6, giving 10, while the second
		// has a single file with 8.
		stringBuilder
				.append("    {\n")
				.append("        \"errors\": [\n")
				.append("            {\n")
				.append("                \"errors\": [\n")
				.append("                    {\n")
				.append("                        \"filename\": \"00009b45de184a92dde4b907b216fcde_892709352_3501890178_1670061736233_6.gz\",\n")
				.append("                        \"maxEndOffset\": 3501890178,\n")
				.append("                        \"minStartOffset\": 892709352,\n")
				.append("                        \"numberOfErrors\": 6,\n")
				.append("                        \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n")
				.append("                        \"timestamp\": 1670061736233\n")
				.append("                    },\n")
				.append("                    {\n")
				.append("                        \"filename\": \"00009b45de184a92dde4b907b216fcde_916460583_3582601612_1670061739347_2.gz\",\n")
				.append("                        \"maxEndOffset\": 3582601612,\n")
				.append("                        \"minStartOffset\": 916460583,\n")
				.append("                        \"numberOfErrors\": 2,\n")
				.append("                        \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n")
				.append("                        \"timestamp\": 1670061739347\n")
				.append("                    }\n")
				.append("                ],\n")
				.append("                \"numberOfErrors\": 8,\n")
				.append("                \"taskId\": \"00009b45de184a92dde4b907b216fcde\",\n")
				.append("                \"taskStatus\": \"COMPLETED\"\n")
				.append("            },\n")
				.append("            {\n")
				.append("                \"errors\": [\n")
				.append("                    {\n")
				.append("                        \"filename\": \"000074c042092ef7c31316e70b5570d7_1006411567_4040863826_1670072698199_8.gz\",\n")
				.append("                        \"maxEndOffset\": 4040863826,\n")
				.append("                        \"minStartOffset\": 1006411567,\n")
				.append("                        \"numberOfErrors\": 8,\n")
				.append("                        \"taskId\": \"000074c042092ef7c31316e70b5570d7\",\n")
				.append("                        \"timestamp\": 1670072698199\n")
				.append("                    }\n")
				.append("                ],\n")
				.append("                \"numberOfErrors\": 8,\n")
				.append("                \"taskId\": \"000074c042092ef7c31316e70b5570d7\",\n")
				.append("                \"taskStatus\": \"COMPLETED\"\n")
				.append("            },\n")
				.append("            {\n")
				.append("                \"errors\": [\n")
				.append("                    {\n")
				.append("                        \"filename\": \"000189d54a1811a1764cf43b106023d5_1005733344_3985152907_1670034075485_4.gz\",\n")
				.append("                        \"maxEndOffset\": 3985152907,\n")
				.append("                        \"minStartOffset\": 1005733344,\n")
				.append("                        \"numberOfErrors\": 4,\n")
				.append("                        \"taskId\": \"000189d54a1811a1764cf43b106023d5\",\n")
				.append("                        \"timestamp\": 1670034075485\n")
				.append("                    },\n")
				.append("                    {\n")
				.append("                        \"filename\": \"000189d54a1811a1764cf43b106023d5_1034206841_4164716934_1670034081848_6.gz\",\n")
				.append("                        \"maxEndOffset\": 4164716934,\n")
				.append("                        \"minStartOffset\": 1034206841,\n")
				.append("                        \"numberOfErrors\": 6,\n")
				.append("                        \"taskId\": \"000189d54a1811a1764cf43b106023d5\",\n")
				.append("                        \"timestamp\": 1670034081848\n")
				.append("                    }\n")
				.append("                ],\n")
				.append("                \"numberOfErrors\": 10,\n")
				.append("                \"taskId\": \"000189d54a1811a1764cf43b106023d5\",\n")
				.append("                \"taskStatus\": \"COMPLETED\"\n")
				.append("            }\n")
				.append("        ],\n")
				.append("        \"next\": \"dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdKSK4toICTCi1ZYVm7BJVag%3D\"\n")
				.append("    }\n");
		stringBuilder.append("\n");
		// Examples section; tab indentation sets each command apart from its descriptive heading.
		stringBuilder.append("\n").append("Examples:").append("\n").append("---------").append("\n");
		// Example 1 builds up pagination step by step: a first call, then next alone, then limit,
		// then limit together with next.
		stringBuilder.append("\n\t\t# Example 1: list a dataset's task's errors, optionally limit using limit and paginate using next tokens");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 ");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdKSK4toICTCi1ZYVm7BJVag%3D ");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --limit 100 ");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --limit 100 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdKSK4toICTCi1ZYVm7BJVag%3D ");
		stringBuilder.append("\n");
		// Example 2 stacks the task ids filter and a task status filter on top of datasetName.
		stringBuilder.append("\n\t\t# Example 2: list a dataset's task's errors by tasks ids and filter by task status");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d --taskStatus ERROR ");
		stringBuilder.append("\n");
		// Example 3 shows the next token passed alongside the same status filter and limit used
		// for the first page.
		stringBuilder.append("\n\t\t# Example 3: list a dataset's task's errors, filtering by task status, paginate using next tokens and limit results by specifying limit");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskStatus ERROR ");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskStatus ERROR --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdKSK4toICTCi1ZYVm7BJVag%3D");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskStatus ERROR --limit 100 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcZIyqNhdiYhwUxmh%2Fcqdf50XIlDkVE8RJa7MKMfJWFLXYHecd%2FlVNcXAAVp5QceAdKSK4toICTCi1ZYVm7BJVag%3D");
		stringBuilder.append("\n");
		// Example 4 covers the userId option, for a tenant admin reading a dataset that another
		// user in the same organization created. The userId is single-quoted, and the shell strips
		// the quotes before parsing.
		stringBuilder.append("\n\t\t# Example 4: Logged in as a TenantAdmin, list all errors for the dataset IndexWebCrawlDataDec2022 that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization ");
		stringBuilder.append("\n\t\t$ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --userId '078260ed-3124-4de0-8eee-cc5b5025e7ad'");
		stringBuilder.append("\n");
		stringBuilder.append("\nDocs:\n-----\n");
		// The docs pointer is the only stack-dependent text: StackUtil.getWebsiteBaseUrl(stack)
		// supplies the base, and a fixed page anchor is appended to it.
		stringBuilder.append("\n You can also learn all about Error Handling at: ").append(StackUtil.getWebsiteBaseUrl(stack)).append("/docs#errorhandling");
		stringBuilder.append("\n");
		return stringBuilder.toString();
	}
	
	/**
	 * Checks that this handler was reached for the errors list help invocation. Each comparison
	 * calls equalsIgnoreCase on the argument, so case variants such as ERRORS or List pass. A null
	 * resource, command or subcommand ends in a NullPointerException rather than a validation
	 * message.
	 */
	@Override
	public void validate(Stack stack, String resource, String command, String subcommand,
											Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues,
											ArgumentParser parser) throws ArgumentParserException {
		ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("errors"), "resource should be errors");
		ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("list"), "command should be list");
		ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
		// Help takes no mandatory parameters, so any mandatory value supplied with it fails this
		// condition; a null map throws a NullPointerException here.
		ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
		
		// The parent's shared checks run last, after the four command-specific conditions, and
		// receive CLIResource.errors to identify the resource.
		validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.errors);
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
		// Returns the same text examplesAndHelp builds. idToken, accessToken, both parameter maps
		// and the parser are unused, so the result does not depend on the caller's credentials or
		// arguments.
		return examplesAndHelp(stack, resource, command, subcommand);
	}
}
