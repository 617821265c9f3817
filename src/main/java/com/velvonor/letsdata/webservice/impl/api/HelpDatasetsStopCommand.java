/*
 * Serves the help page for the datasets stop command, returning fixed text about stopTransition,
 * the JSON reply, reasons to stop a dataset, and examples. validate accepts only datasets, stop
 * and help (in any letter case) with no mandatory values, then calls validateCommon for datasets.
 * execute just returns the text from examplesAndHelp, which varies only with the stack through the
 * docs link.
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
 * Declares no fields, so every call is independent of earlier ones.
 */
public class HelpDatasetsStopCommand extends AbstractCliCommand
{
    /**
     * resource, command and subCommand are part of the inherited signature; only stack affects the
     * text.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Concatenates fixed sections with three shared option texts from CLIConstants (dataset
        // name, stop transition and user id) and the stack's base URL followed by
        // "/docs#datasets". The dashes line and the stopTransition example run straight into the
        // next constants, so their line breaks depend on those constants' content. COMPLETE and
        // ERROR appear only in prose and examples; nothing here checks the value a user passes.
        return "\n\n" +
               "+---------------+\n" +
               "| datasets stop |\n" +
               "+---------------+\n" +
               " A dataset that is being processed can be stopped. When a dataset is stopped its tasks are transitioned to the specified COMPLETE / ERROR state. This can be used to kill running datasets that are not needed anymore, have errors that need to be corrected etc.\n" +
               "\n" +
               " Here is a quick command syntax and example:\n" +
               "\n" +
               " $ > letsdata dataset stop --datasetName 'datasetName' --stopTransition 'stopTransition' [--userId 'userId']\n" +
               "\n"  +
               " Example: $ > letsdata datasets stop --datasetName IndexWebCrawlDataDec2022 --stopTransition ERROR\n" +
               "\n" +
               " Input Parameters:\n" +
               " ----------------" +
               CLIConstants.OPTION_HELP_DATASET_NAME +
               CLIConstants.OPTION_HELP_STOP_TRANSITION +
               "\n   For example, $ > letsdata datasets stop --datasetName IndexWebCrawlDataDec2022 --stopTransition ERROR" +
               CLIConstants.OPTION_HELP_USER_ID +
               "\n   For example, $ > letsdata datasets stop --datasetName IndexWebCrawlDataDec2022 --stopTransition COMPLETE --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
               " Output Parameters:\n" +
               " -----------------\n" +
               " The output is a JSON map that has the following sections:\n" +
               "\t    {\n" +
               "\t        \"statusCode\": \"<SUCCESS|ERROR|NOT_ALLOWED_AT_THIS_TIME>\",\n" +
               "\t        \"message\": \"String\"\n" +
               "\t    }\n" +
               "\n" +
               " * statusCode: StatusCode of the request - this can be either SUCCESS, ERROR or NOT_ALLOWED_AT_THIS_TIME. In each of these cases, the Message string has additional details about the status. For example, if a dataset status is not currently PROCESSING and you attempt to stop, the call will fail with the statusCode NOT_ALLOWED_AT_THIS_TIME. Status code ERROR is returned for errors that may be transient. Do check the latest dataset status and retry the command.\n\n" +
               " * message: The error / success message that has the details about the status of the request.\n\n" +
               " Details:\n" +
               " --------\n" +
               " Datasets that are processing can have their tasks stopped by using the 'datasets stop' command. Datasets can be stopped for a few different reasons: \n\n" +
               " * dataset processing is completed and there is no additional work to be done. For example, tasks are reading from SQS in continuous mode and the queue has no more data.\n"  +
               " * dataset is processing with errors / failures that need to be corrected. The dataset tasks can be stopped in this case, errors and failures corrected by updating dataset code / compute and then redriving the tasks.\n" +
               " * dataset is processing but is not needed anymore. The dataset tasks can be stopped in this case so they do not process any additional data and accrue costs.\n\n" +
               " The stopTransition status determines whether the PROCESSING tasks would transition COMPLETE state or to an ERROR state. When deciding the stopTransition, do note that the COMPLETED tasks cannot be redriven - so if the tasks need to be redriven after correcting errors, use the ERROR stopTransition.\n" +
               "\nExamples:\n" +
               "---------\n\n" +
               "\t # Example 1: stop dataset named 'IndexWebCrawlDataDec2022', transition tasks to ERROR state\n" +
               "\n\t $ > letsdata datasets stop --datasetName IndexWebCrawlDataDec2022 --stopTransition ERROR\n" +
               "\n\t # Example 2: # Logged in as a TenantAdmin, stop dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n" +
               "\n\t $ > letsdata datasets stop --datasetName IndexWebCrawlDataDec2022 --stopTransition COMPLETE --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad" +
               "\n" +
               "\nDocs:\n" +
               "-----\n" +
               " You can learn about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#datasets";
    }

    /**
     * Rejects any routing other than datasets stop help before the shared checks run.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        // The comparison ignores case, so "STOP" passes; a null command throws
        // NullPointerException before the check runs.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("stop"), "command should be stop");
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // Help takes no required arguments, so a non-empty mandatoryKeyValues fails this check;
        // optional values go on unchecked to validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

        // Shared checks run after the word checks, with CLIResource.datasets naming the resource
        // whose rules apply.
        this.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Builds no stop request and reads neither token nor either key map; the result depends only
     * on stack.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Returns the help String typed as Object to fit the execute signature of
        // AbstractCliCommand.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
