/*
 * Serves the help page for the datasets redrive command: instead of sending a redrive request, it
 * returns fixed text about redrive selection, redrive policy, task ids, the JSON reply and
 * examples. validate first checks that the parsed words are datasets, redrive and help (in any
 * letter case) and that no mandatory values were given. It then hands the rest to the shared
 * validateCommon for the datasets resource. execute simply returns the text that examplesAndHelp
 * builds, so the two methods share no state. The only input that changes the output is the stack,
 * which supplies the base address of the docs link.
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
 * Help-only command for redrive; it declares no fields, so each call works only from its own
 * arguments and earlier calls cannot affect later ones.
 */
public class HelpDatasetsRedriveCommand extends AbstractCliCommand
{
    /**
     * Builds the redrive help page; resource, command and subCommand are taken to match the
     * AbstractCliCommand signature, but the text depends only on stack.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // The whole page is one concatenation evaluated on each call: literal sections, two shared
        // option texts from CLIConstants (dataset name and user id), and the stack's website base
        // URL followed by "/docs#errorhandling". The dashes line under Input Parameters and the
        // taskIds example end without a newline before those constants, so the line breaks around
        // them must come from the constants' own content. The policy, selection and status-code
        // values appear only as prose here and this class checks none of them, so a rename
        // elsewhere has to be copied into this text by hand.
        return "\n\n" +
               "+------------------+\n" +
               "| datasets redrive |\n" +
               "+------------------+\n" +
               " A dataset that has atleast 1 error task transitions to the ERRORED state. These errors could be from #Let's Data infrastructure or unhandled exception's from the user's data handler code. For an ERRORED dataset, the errored tasks can be redriven. If the issues that caused the error were transient, then re-running as is would be okay. If there were software issues or issues such as timeout, then the tasks should be redriven after fixing the issue and updating the dataset configuration. Fixes could be updating the implementation jar, fixing timeout / concurrency etc. When a dataset is redriven, it kicks off a redrive workflow which reinitializes the errored tasks. You can view the progress of a redrive workflow by running the datasets redrive list subcommand.\n" +
               "\n" +
               " Here is a quick command syntax and example:\n" +
               "\n" +
               " $ > letsdata dataset redrive --datasetName 'datasetName' --taskRedrivePolicy 'taskRedrivePolicy' --taskRedriveSelection 'taskRedriveSelection' [--taskIds 'taskId1','taskId2' --userId 'userId']\n" +
               "\n"  +
               " Example: $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks'\n" +
               "\n" +
               " Input Parameters:\n" +
               " ----------------" +
               CLIConstants.OPTION_HELP_DATASET_NAME +
               "\n   For example, $ > letsdata dataset redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks'\n\n" +
               " * taskRedriveSelection: To redrive the tasks, you need to tell #Let's Data which tasks should be redriven. The taskRedriveSelection allows you to specify whether you would like to rerun all error tasks ('RedriveAllErrorTasks') or if select tasks specified by the taskIds should be rerun('RedriveSelectErrorTasks').\n"  +
               "   For example, \n" +
               "\t 'RedriveAllErrorTasks': $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks'\n" +
               "\t 'RedriveSelectErrorTasks': $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveSelectErrorTasks' --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d\n\n" +
               " * taskRedrivePolicy: The #Let's Data tasks come with Checkpointing where the tasks saves its progress in the task database. In case of errors, the error tasks can be redriven from the last saved checkpoint or start executing from the beginning. The taskRedrivePolicy specifies this config when redriving tasks. The taskRedrivePolicy can be set to 'ResumeTasksFromLastCheckpoints' to rerun from the last saved state, or it can be set to 'StartTasksFromTheBeginning' to restart the tasks from the beginning.\n" +
               "   For example, \n" +
               "\t 'ResumeTasksFromLastCheckpoints': $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks'\n" +
               "\t 'StartTasksFromTheBeginning': $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'StartTasksFromTheBeginning' --taskRedriveSelection 'RedriveAllErrorTasks'\n\n" +
               " * taskIds: The taskIds need to be specified when the taskSelectionPolicy is set to 'RedriveSelectErrorTasks'. This is a comma separated list of taskIds up to a maximum of 100 tasks.\n" +
               "   For example, $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveSelectErrorTasks' --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d" +
               CLIConstants.OPTION_HELP_USER_ID +
               "\n   For example, $ > $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks' --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
               " Output Parameters:\n" +
               " -----------------\n" +
               " The output is a JSON map that has the following sections:\n" +
               "\t    {\n" +
               "\t        \"statusCode\": \"<NOT_ALLOWED_AT_THIS_TIME|REDRIVE_ALREADY_IN_PROGRESS|SUCCESS|ERROR>\",\n" +
               "\t        \"message\": \"String\"\n" +
               "\t        \"taskRedriveRequest\" :{\n" +
               "\t                \"tenantId\": \"String\",\n" +
               "\t                \"userId\": \"String\",\n" +
               "\t                \"datasetName\": \"String\",\n" +
               "\t                \"datasetId\": \"String\",\n" +
               "\t                \"requestType\": \"String\",\n" +
               "\t                \"requestId\": \"String\",\n" +
               "\t                \"requestStatus\": \"String\",\n" +
               "\t                \"createDatetime\": \"Long\",\n" +
               "\t                \"updateDatetime\": \"Long\",\n" +
               "\t                \"taskRedrivePolicy\": \"String\",\n" +
               "\t                \"taskRedriveSelection\": \"String\",\n" +
               "\t                \"taskIds\": \"List\",\n" +
               "\t        }\n" +
               "\t    }\n" +
               "\n" +
               " * statusCode: StatusCode of the request - this can be either SUCCESS, ERROR, NOT_ALLOWED_AT_THIS_TIME or REDRIVE_ALREADY_IN_PROGRESS. In each of these cases, the Message string has additional details about the status. We allow only single redrive request at a time (REDRIVE_ALREADY_IN_PROGRESS) and disallow redrive requests when tasks are running and dataset is in processing status(NOT_ALLOWED_AT_THIS_TIME).\n\n" +
               " * message: The error / success message that has the details about the status of the request.\n\n" +
               " * taskRedriveRequest: For a success response, an taskRedriveRequest map is returned which has the request details. The important properties in this request map are the requestStatus and the requestId. The requestId can be used to view the status of the redrive requests.\n"  +
               "   View the status of the request using $ > letsdata dataset redrive list --datasetName 'datasetName' --requestId 'requestId'\n\n" +
               "Examples:\n" +
               "---------\n\n" +
               "\t # Example 1: redrive all the error tasks for the dataset named 'IndexWebCrawlDataDec2022' by resuming from the last checkpoint\n" +
               "\n\t $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks'\n" +
               "\n\t # Example 2: redrive all the error tasks for the dataset named 'IndexWebCrawlDataDec2022' by starting from the beginning\n" +
               "\n\t $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'StartTasksFromTheBeginning' --taskRedriveSelection 'RedriveAllErrorTasks'\n" +
               "\n\t # Example 3: redrive the selected tasks for the dataset named 'IndexWebCrawlDataDec2022' by resuming from the last checkpoint\n" +
               "\n\t $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveSelectErrorTasks' --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d\n" +
               "\n\t # Example 4: redrive the selected tasks for the dataset named 'IndexWebCrawlDataDec2022' by starting from the beginning\n" +
               "\n\t $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'StartTasksFromTheBeginning' --taskRedriveSelection 'RedriveSelectErrorTasks' --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d\n" +
               "\n\t # Example 5: # Logged in as a TenantAdmin, redrive all tasks for dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization. ResumeTasksFromLastCheckpoints. \n" +
               "\n\t $ > letsdata datasets redrive --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks' --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n" +
               "\n" +
               "Docs:\n" +
               "-----\n" +
               " You can learn about Error Handling in #Let's Data at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#errorhandling";
    }

    /**
     * Confirms this help class was reached for the right words before the shared checks run.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // equalsIgnoreCase makes each word check case-insensitive, so "Datasets" or "DATASETS"
        // pass as well as "datasets"; a null resource would throw NullPointerException here before
        // any condition is evaluated.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("redrive"), "command should be redrive");
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help page takes no required arguments, so any entry in mandatoryKeyValues is a bad
        // call; optional values such as userId are not looked at here and are left to
        // validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

        // The shared checks run last, after all four word and argument checks, and receive
        // CLIResource.datasets so they apply the rules for the datasets resource.
        this.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Runs the help command without building a redrive request or making any call; idToken,
     * accessToken and both key maps are not read.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Returns the help String typed as Object, so the caller gets exactly the text
        // examplesAndHelp builds for the same stack.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
