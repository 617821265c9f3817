/*
 * Supplies the help page for the datasets compute command: a fixed block of text on changing a
 * dataset's compute engine settings, with its inputs, the shape of its JSON output and worked
 * examples. The class plugs into the command framework through three overrides of
 * AbstractCliCommand. validate confirms the parsed request is the help form of datasets compute,
 * and execute then returns the text that examplesAndHelp builds, so both paths show the same page.
 * Only the documentation address changes between runs, and it comes from StackUtil for the stack
 * passed in.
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
 * Holds no fields, so each call rebuilds its text from constants and the stack argument, and
 * instances share no state.
 */
public class HelpDatasetsComputeCommand extends AbstractCliCommand {

    /**
     * Builds the page by joining string literals with the option help texts from CLIConstants,
     * placing a one-line usage example after an option's help so readers see the flag in use. The
     * dataset name and compute engine type help texts come first with no example after them;
     * concurrency, memory limit, timeout, log level and user id are each followed by one. The
     * string starts with two newlines, which set it apart from any earlier output.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The whole page is a single concatenation, so the order of the pieces is the order on
        // screen: banner, description, syntax, input options, the output JSON sketch with its tab
        // indents, the numbered examples, then docs. The last piece adds
        // StackUtil.getWebsiteBaseUrl(stack) ahead of a fixed anchor; for a stack whose base
        // address is B, the final line ends with B followed by /docs#computeenginelambda. Editing
        // a CLIConstants option text changes this page and every other page that concatenates the
        // same constant.
        return "\n\n" +
                "+-------------------+\n" +
                "| datasets compute |\n" +
                "+------------------+\n" +
                " Update the Lambda compute engine parameters such as concurrency, memoryLimitInMegaBytes, timeoutInSeconds and logLevel for a dataset. A dataset needs to be in ERRORED status for the lambda compute engine parameter updates. You must specify atleast 1 parameter on the command line for the compute engine update. This does kick off a Update Dataset Compute workflow which will update the Data Task Lambda function. You can view the progress of a update dataset compute engine workflow by running the 'dataset compute view' command.\n\n" +
                " Here is a quick command syntax and example:\n\n" +
                " $ > letsdata dataset compute --datasetName 'datasetName' --computeEngineType 'computeEngineType' [--concurrency 'concurrency' --memoryLimitInMegaBytes 'memoryLimitInMegaBytes' --timeoutInSeconds 'timeoutInSeconds' --logLevel 'logLevel' --userId 'userid' ]\n\n" +
                " Example: $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --concurrency 50 --memoryLimitInMegaBytes 10240 --timeoutInSeconds 900 --logLevel DEBUG\n\n" +
                " Input Parameters:\n" +
                " ----------------" +
                CLIConstants.OPTION_HELP_DATASET_NAME +
                CLIConstants.OPTION_HELP_COMPUTE_ENGINE_TYPE +
                CLIConstants.OPTION_HELP_COMPUTE_ENGINE_CONCURRENCY +
                "\n   For example, $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --concurrency 50" +
                CLIConstants.OPTION_HELP_COMPUTE_ENGINE_MEMORY_LIMIT_IN_MEGABYTES +
                "\n   For example, $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --memoryLimitInMegaBytes 10240" +
                CLIConstants.OPTION_HELP_COMPUTE_ENGINE_TIMEOUT_IN_SECONDS +
                "\n   For example, $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --timeoutInSeconds 900" +
                CLIConstants.OPTION_HELP_COMPUTE_ENGINE_LOG_LEVEL +
                "\n   For example, $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --logLevel DEBUG" +
                CLIConstants.OPTION_HELP_USER_ID +
                "\n   For example, $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 -computeEngineType LAMBDA --timeoutInSeconds 900 --userId 11111111-2222-4333-8444-555555555555\n\n" +
                " Output Parameters:\n" +
                " -----------------\n" +
                " The output is a JSON map that has the following sections:\n" +
                "\t    {\n" +
                "\t        \"statusCode\": \"<SUCCESS|ERROR>\",\n" +
                "\t        \"message\": \"String\"\n" +
                "\t        \"updateDatasetComputeRequest\" :{\n" +
                "\t                \"tenantId\": \"String\",\n" +
                "\t                \"userId\": \"String\",\n" +
                "\t                \"datasetName\": \"String\",\n" +
                "\t                \"datasetId\": \"String\",\n" +
                "\t                \"requestType\": \"String\",\n" +
                "\t                \"requestId\": \"String\",\n" +
                "\t                \"requestStatus\": \"String\",\n" +
                "\t                \"createDatetime\": \"Long\",\n" +
                "\t                \"updateDatetime\": \"Long\",\n" +
                "\t                \"computeEngineType\": \"String\",\n" +
                "\t                \"concurrency\": \"Long\",\n" +
                "\t                \"memoryLimitInMegaBytes\": \"Long\",\n" +
                "\t                \"timeoutInSeconds\": \"Long\",\n" +
                "\t                \"logLevel\": \"String\",\n" +
                "\t        }\n" +
                "\t    }\n\n" +
                " * statusCode: StatusCode of the request - this can be either SUCCESS or ERROR. In each of these cases, the Message string has additional details about the status.\n\n * message: The error / success message that has the details about the status of the request.\n\n" +
                " * updateDatasetComputeRequest: For a success response, an updateDatasetComputeRequest map is returned which has the request details. The important properties in this request map are the requestStatus and the requestId. The requestId can be used to view the status of the update requests. The requestId is essentially the MD5 of the input parameters which can be used to de-duplicate update datsetset compute requests.\n   " +
                "View the status of the request using $ > dataset compute view --datasetName 'datasetName' --requestId 'requestId'\n\n" +
                "Examples:\n" +
                "---------\n\n" +
                "\t # Example 1: Update lambda function concurrency for dataset 'IndexWebCrawlDataDec2022' to 70 concurrent executions\n\n" +
                "\t $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --concurrency 70\n\n" +
                "\t # Example 2: Update lambda function's memory to 10240 MB for the dataset 'IndexWebCrawlDataDec2022'\n\n" +
                "\t $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --memoryLimitInMegaBytes 10240\n\n" +
                "\t # Example 3: Update lambda function's timeout to 300 secs for the dataset 'IndexWebCrawlDataDec2022'\n\n" +
                "\t $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --timeoutInSeconds 300\n\n" +
                "\t # Example 4: Update lambda function's logLevel to DEBUG for the dataset 'IndexWebCrawlDataDec2022'\n\n" +
                "\t $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --logLevel DEBUG\n\n" +
                "\t # Example 5: Update lambda function's timeout to 300 secs, memory to 8192 MB, concurrrency to 70 concurrent executions and logLevel to DEBUG for the dataset 'IndexWebCrawlDataDec2022'\n\n" +
                "\t $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --concurrency 70 --memoryLimitInMegaBytes 8192 --timeoutInSeconds 300 --logLevel DEBUG\n\n" +
                "\t # Example 5: # Logged in as a TenantAdmin, update timeout to 900 secs for dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 11111111-2222-4333-8444-555555555555) in the organization\n\n" +
                "\t $ > letsdata datasets compute --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --timeoutInSeconds 900 --userId 11111111-2222-4333-8444-555555555555\n\n" +
                "Docs:\n" +
                "-----\n You can learn about Lambda Compute Engine: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#computeenginelambda"
                ;
    }

    /**
     * Passes each expected condition, with its message, to
     * ValidationUtils.validateAssertCondition, then runs the shared validateCommon for the
     * datasets resource.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Comparisons ignore case, so "Datasets" or "DATASETS" meet this condition; resource,
        // command and subcommand must be non-null, because equalsIgnoreCase is called on them
        // directly and a null would raise NullPointerException before any message is built.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("compute"), "command should be compute");
        // Only the help subcommand meets this condition, which ties this class to the help form of
        // datasets compute.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help page takes no mandatory values, so any entry in this map fails the condition;
        // the map itself must be non-null because isEmpty is called on it. Optional values are not
        // inspected here and pass on to validateCommon unchanged.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs last, after the command-specific conditions, and receives CLIResource.datasets
        // along with the parser and both maps.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }


    /**
     * Returns the help text as the command result; the id and access tokens and the parsed value
     * maps take no part in building it.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Delegating to examplesAndHelp keeps the executed output identical to the help text, so
        // an edit there changes both.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
