/*
 * Answers the help request for viewing a dataset by building one long text page from fixed
 * strings, option descriptions taken from CLIConstants, and a website base address chosen by the
 * stack. validate checks that the parsed words are datasets, view and help in any letter case and
 * that no mandatory arguments arrived. It then hands everything to the inherited validateCommon
 * with the datasets resource. execute does no remote work and returns the same page, so the help
 * command's output and examplesAndHelp always agree. The class holds no fields, so every call
 * builds the text afresh from its arguments.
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
 * Fills in the three hooks of AbstractCliCommand. The parent supplies validateCommon, which
 * validate calls as its last step. With no instance state, one object can serve repeated calls on
 * any stack.
 */
public class HelpDatasetsViewCommand
        extends AbstractCliCommand {

    /**
     * Builds the page as a single concatenation expression. Only stack changes the output:
     * resource, command and subCommand fit the overridden signature, but the text does not vary
     * with them. StackUtil.getWebsiteBaseUrl(stack) is called four times, once per docs link, and
     * each call is followed by a fixed fragment. For example, a base B becomes B/docs#datasets or
     * B/docs#errorhandling, so the links follow whichever stack the CLI targets.
     */
    @Override
    public String examplesAndHelp(final StackUtil.Stack stack, final String resource, final String command, final String subCommand) {

        // The sections come in this order: boxed title, summary of what view returns, syntax,
        // input options, output JSON shape, dataset statuses, an ASCII lifecycle diagram,
        // initialization and redrive workflow steps with sample JSON, examples, and docs links.
        // The dashes under Input Parameters end without a newline, so any line break before the
        // dataset name option text must come from that CLIConstants value itself. Editing those
        // shared constants changes this page too. The diagram rows are aligned with spaces, so
        // widening one row without the others breaks the picture in a monospaced terminal.
        return "\n\n"
                + "+---------------+\n"
                + "| datasets view |\n"
                + "+---------------+\n " +
                 "Details about any dataset in #Let's Data can be viewed by using the dataset view command. " +
                 "The view command shows the dataset configuration details json and the different dataset workflows that have been run. At a high level these are:\n\n" +
                 "\t * Dataset Configuration Details JSON: The dataset configuration details json has the different details about the dataset from dataset creation and also has high level updates about the dataset's status, execution logs and progress \n\n" +
                 "\t * Dataset Workflows: The view command also lists details about the different status transition workflows for the dataset. For example, an initialization workflow is executed when a dataset is created, a descale/freeze/delete/redrive workflow is executed when a dataset is descaled/frozen/deleted/redriven.\n\n" +
                 " (Do note that the actual task execution, task logs, metrics and errors etc are separated into their own resources and you should look into those to understand each task's execution.)\n\n" +
                 " Here is a quick command syntax and example:\n\n" +
                 " $ > letsdata datasets view --datasetName 'datasetName' [--userId 'userId']\n\n" +
                 " Example: $ > letsdata datasets view --datasetName IndexWebCrawlDataDec2022\n\n" +
                 " Input Parameters:\n" +
                 " ----------------" +
                 CLIConstants.OPTION_HELP_DATASET_NAME +
                 "\n   For Example, $ > letsdata datasets view --datasetName IndexWebCrawlDataDec2022" +
                 CLIConstants.OPTION_HELP_USER_ID +
                 "\n   For Example, $ > letsdata datasets view --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
                 " Output Parameters:\n" +
                 " -----------------\n" +
                 " The output is a JSON map that has the following sections:\n" +
                 "\t    {\n" +
                 "\t        \"dataset\": {\n" +
                 "\t\t        ...\n" +
                 "\t        },\n" +
                 "\t        \"initializationWorkflow\": {\n" +
                 "\t\t        ...\n" +
                 "\t        },\n" +
                 "\t        \"redriveWorkflows\": [\n" +
                 "\t\t        ...\n" +
                 "\t        ]\n" +
                 "\t    }\n\n" +
                 " * dataset: This is the dataset json document that has details about the read, write and error connectors, the manifest file, the compute engine, access grants and system's internal details about the datasetStatus, progress and execution logs. Details at: " +
                 StackUtil.getWebsiteBaseUrl(stack) +
                 "/docs#datasets\n\n" +
                 "   #Let's Data defines a status for each Dataset which represents a dataset's status in the system. The status can have the following values:\n" +
                 "\t * CREATED: The dataset has been created by the user but the system has not started processing it yet.\n" +
                 "\t * INITIALIZING: The dataset has been picked up by the # Let's Data and the system is initializing the resources needed for the processing of the dataset.\n" +
                 "\t * PROCESSING: The dataset has been fully initialized and is now being processed by # Let's Data. This essentially means that the individual tasks defined in the manifest are now being executed by the system.\n" +
                 "\t * COMPLETED: The dataset processing has been completed and all tasks have successfully completed. There still may be individual errors archived by the tasks, but the task execution has completely parsed the file and sent error and write records to the error and write destinations.\n" +
                 "\t * ERRORED: The dataset processing has been completed and all tasks have completed but there is atleast 1 task that has errored i.e. The error task file has not been completely processed / exception during processing.\n" +
                 "\t * REDRIVING: This is a dataset status when user has submitted a request to REDRIVE the error tasks (after maybe fixing the errors). The system is preparing the resources for re-executing the error tasks.\n" +
                 "\t * DESCALED: This is when dataset has completed processing (success or error) and user / cost management service has decided to descale (different from reclaimed) the resources that were allocated for the dataset. For example, provisioned throughputs are decreased, lambda concurrency reclaimed etc. Though not supported yet, but dataset in this state can have its resources re-hydrated to rerun tasks etc if needed.\n" +
                 "\t * FROZEN: This is when the dataset has completed processing and the user / cost management service has decided to reclaim the resources that were allocated for the dataset. For example, internal queues are deleted, processing tables are deleted and any non user data infrastructure is reclaimed. Things such as user data in write destination and error destinations are still available though - this means that dataset consumers can continue processing from a frozen dataset. A frozen dataset cannot be re-hydrated.\n" +
                 "\t * DELETED: This is when the user has decided to delete the dataset - all resources are reclaimed. Zombie records are kept to disallow recreation and aid delayed processes such as billing etc.\n\n" +
                 "   It might be useful to look at the dataset's statuses and the dataset's lifecycle to understand how datasets transition between different states and the different workflows that are involved. Here is a quick look:\n" +
                 "                                                          +-------------------+\n" +
                 "                             User create dataset   ------>| 1. Create Dataset |----------> Dataset created\n" +
                 "                                                          +-------------------+                 |\n" +
                 "                                                                                                |\n" +
                 "                                                                                                V\n" +
                 "                                                                                       +-----------------------------+\n" +
                 "                                                                                       |  2. Dataset Initialization  |\n" +
                 "                                                                                       +-----------------------------+                                  +------>------------> C. Write Document Records---+\n" +
                 "                                                                                                |                                                       |      +------------> D. Write Error Records----+ |\n" +
                 "                                +-----------------------+                                       V                                                       |      |                                        | |\n" +
                 "             +---<---+-<---+-<--|  8. Dataset Completed |                              Dataset initialized / Tasks created         Read Connector <--- B. Task Reads                                    | |\n" +
                 "             |       |     |    +-----------------------+                                   |   |   |   |   |                                           ^      ^                                        | |\n" +
                 "             V       V     V                     ^                                          V   V   V   V   V                                           |      |                                        | |\n" +
                 "         9. Descale  |     |                     |                                     +--------------------------+                                +--------------------+                               | |\n" +
                 "          ^  |       |     |                     +---<---All Tasks Succeeded <---------|  3. Dataset Processing   |------>Task Lifecycle ---->---> | A. Task processing |                               V V\n" +
                 "          |  |       |     |                                                           |  4. Tasks Created        |                                +--------------------+                   E. Create Task Checkpoint\n" +
                 "          |  V       V     V                            Atleast 1 Task Errored <-------+--------------------------+                                                  ^                                  |\n" +
                 "          |  +->--> 10.    |                                        |                              ^      ^                                                          |                                  |\n" +
                 "          ^     +-> Freeze |                                        |                              |      |                                                          |                                  V\n" +
                 "          |     |   |      |                                        V                              |      |                                                          ^                        F. Emit Metrics / G. Logs\n" +
                 "          |     |   V      V                             +--------------------+                    ^      ^                                                          |                                  |\n" +
                 "          |     |   +-> 11. Delete  <------<-----+---<---| 5. Dataset Errored |                    |      |                                                          |       H. Has More Records        V\n" +
                 "          ^     ^                                |       +--------------------+                    |      |                                                          +----<-----<-----<--------<--------+\n" +
                 "          |     |                                |                  |                              ^      ^                                                                                             |\n" +
                 "          |     |                                V                  |                              |      |                                                                           I. End of File / J. Unhandled Exception\n" +
                 "          +--<--+-----<---------<-----------<----+                  V                              ^      ^                                                                                             |\n" +
                 "                                                           Fix Error and Redrive                   |      |            K. Tasks Completed / L. Errored                                                  V\n" +
                 "                                                                    |                              |      +-<-----<--------<-----+----<-----<-----<--------<---------<-----<-----<-----<-----<----------+\n" +
                 "                                                                    |                              ^\n" +
                 "                                                                    V                              |\n" +
                 "                                                         +-------------------------+               |\n" +
                 "                                                         | 6. Dataset Redriving    |------>--------+\n" +
                 "                                                         |7. Error Tasks Redriving |\n" +
                 "                                                         +-------------------------+\n" +
                 "            \n\n" +
                 " * initializationWorkflow: The dataset when created goes through an initialization workflow where internal databases are setup, lambda functions are created, internal queues are initialized, tasks are scheduled and task monitoring is put in place. Users can view the progress of the initialization workflow by calling the view API. The initialization workflow is expected to list the following steps is a finite sequence of steps: " +
                 "TODO: initialization workflow docs url" +
                 "\n" +
                 "\t * Implementation Jar S3 Artifact - Create Internal Copy\n" +
                 "\t * Write Connector - Create Kinesis Stream\n" +
                 "\t * Error Connector - Create Error Bucket\n" +
                 "\t * Create Internal Task Database\n" +
                 "\t * Create Dataset Source Code Branch\n" +
                 "\t * Create Dataset Code Config\n" +
                 "\t * Create Dataset Code Build Project\n" +
                 "\t * Create Dataset Code Builds\n" +
                 "\t * Complete Dataset Code Builds\n" +
                 "\t * Create Internal Queues\n" +
                 "\t * Compute Engine - Create Data Task Lambda Function (1/4)\n" +
                 "\t * Compute Engine - Create Data Task Lambda Function (2/4)\n" +
                 "\t * Compute Engine - Create Data Task Lambda Function (3/4)\n" +
                 "\t * Compute Engine - Create Data Task Lambda Function (4/4)\n" +
                 "\t * Compute Engine - Task State Monitor Process (1/3)\n" +
                 "\t * Compute Engine - Task State Monitor Process (2/3)\n" +
                 "\t * Compute Engine - Task State Monitor Process (3/3)\n" +
                 "\t * Grant Customer Account Access\n" +
                 "\t * Create Tasks (1/2)\n" +
                 "\t * Create Tasks (2/2)\n" +
                 "\t * Finalize Initialization\n" +
                 "   The workflow document is a map of the step name and the step's latest result. Steps that have not be started show up as empty maps. You may also see some steps in status ERROR and then on a later invocation show as COMPLETED, this is fine since the steps are retried until complete and we expect some transient timeout failures in waiting for resources to be initialized.\n" +
                 "   Here is an abbreviated example JSON initializationWorkflow:\n" +
                 "\t{\n" +
                 "\t\t\"Implementation Jar S3 Artifact - Create Internal Copy\": {\n" +
                 "\t\t\t\"task\": \"Implementation Jar S3 Artifact - Create Internal Copy\",\n" +
                 "\t\t\t\"status\": \"COMPLETED\",\n" +
                 "\t\t\t\"startDatetime\":1671389022125,\n" +
                 "\t\t\t\"endDatetime\": 1671389622842\n" +
                 "\t\t},\n" +
                 "\t\t\"Write Connector - Create Kinesis Stream\": {\n" +
                 "\t\t\t\"task\": \"Write Connector - Create Kinesis Stream\",\n" +
                 "\t\t\t\"status\": \"COMPLETED\",\n" +
                 "\t\t\t\"startDatetime\":1671389682854,\n" +
                 "\t\t\t\"endDatetime\": 1671389742457\n" +
                 "\t\t},\n" +
                 "\t\t\"Error Connector - Create Error Bucket\": {},\n" +
                 "\t\t...\n" +
                 "\t}\n\n" +
                 " * redriveWorkflows: When an ERRORED dataset is redriven, a redrive workflow is executed which is responsible for selecting and reinitializing failed tasks and applying the task redrive policy. Users can view all the redrive workflows for the dataset by calling this API. (There is also a dataset redrive view command that lists these workflows as well). You can learn more about error handling and task redrives in the docs: " +
                 StackUtil.getWebsiteBaseUrl(stack) +
                 "/docs#errorhandling\n" +
                 " The redrive workflow is expected to list the following steps is a finite sequence of steps:\n" +
                 "\t\t * Compute Redrive Task List\n" +
                 "\t\t * Update Task State\n" +
                 "\t\t * Finalize Redrive Request\n" +
                 "\t\t The workflow document is a list of redrive workflows where each workflow is a map of the workflow's step name and the step's latest result. Steps that have not be started show up as empty maps. You may also see some steps in status ERROR and then on a later invocation show as COMPLETED, this is fine since the steps are retried until complete and we expect some transient timeout failures in waiting for resources to be initialized.\n" +
                 "\t\t Here is an abbreviated example JSON redriveWorkflow list:\n" +
                 "\t[\n" +
                 "\t\t{\n" +
                 "\t\t\t\"Compute Redrive Task List\": {\n" +
                 "\t\t\t\t\"task\": \"Compute Redrive Task List\",\n" +
                 "\t\t\t\t\"status\": \"COMPLETED\",\n" +
                 "\t\t\t\t\"startDatetime\":1671389022125,\n" +
                 "\t\t\t\t\"endDatetime\": 1671389622842\n" +
                 "\t\t\t},\n" +
                 "\t\t\t\"Update Task State\": {\n" +
                 "\t\t\t\t\"task\": \"Update Task State\",\n" +
                 "\t\t\t\t\"status\": \"COMPLETED\",\n" +
                 "\t\t\t\t\"startDatetime\":1671389682854,\n" +
                 "\t\t\t\t\"endDatetime\": 1671389742457\n" +
                 "\t\t\t},\n" +
                 "\t\t\t\"Finalize Redrive Request\": {},\n" +
                 "\t\t\t...\n" +
                 "\t\t},\n" +
                 "\t\t{\n" +
                 "\t\t\t...\n" +
                 "\t\t},\n" +
                 "\t\t...\n" +
                 "\t]\n\n" +
                 "Examples:\n" +
                 "---------\n\n" +
                 "\t # Example 1: view the dataset named 'IndexWebCrawlDataDec2022'\n" +
                 "\t $ > letsdata datasets view --datasetName IndexWebCrawlDataDec2022\n\n" +
                 "\t # Example 2: Logged in as a TenantAdmin, view the dataset named 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n" +
                 "\t $ > letsdata datasets view --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
                 "Docs:\n" +
                 "-----\n" +
                 " You can learn about Datasets at: " +
                 StackUtil.getWebsiteBaseUrl(stack) +
                 "/docs#datasets\n" +
                 " You can learn about the Initialization Workflow at: TODO\n" +
                 " You can learn about the Error Handling & Redrive Workflows at: " +
                 StackUtil.getWebsiteBaseUrl(stack) +
                 "/docs#errorhandling";
    }

    /**
     * Confirms that this object received the words datasets, view and help, with help in the
     * subcommand position, before the shared checks run. Precondition: resource, command,
     * subCommand and mandatoryKeyValues must be non-null, because methods are called on them
     * directly. A null would raise NullPointerException instead of reaching ValidationUtils or the
     * declared ArgumentParserException.
     */
    @Override
    public void validate(final StackUtil.Stack stack, final String resource, final String command, final String subCommand,
                         final Map<String, Object> mandatoryKeyValues, final Map<String, Object> optionalKeyValues, final ArgumentParser parser)
        throws ArgumentParserException {
        // equalsIgnoreCase makes the match case-insensitive, so "Datasets" and "DATASETS" both
        // pass, while the singular "dataset" does not.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        // The action word must be view, because this page describes only the view command. Any
        // other command routed here would be shown the wrong help text.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("view"), "command should be view");
        // Here help arrives as the subcommand, as in "datasets view help". The errors resource's
        // help class instead expects help as the command, with a placeholder subcommand, so the
        // two classes cannot share this check.
        ValidationUtils.validateAssertCondition(subCommand.equalsIgnoreCase("help"), "subcommand should be help");
        // A help request carries no mandatory arguments, so the map must be empty. A call with
        // datasetName as a mandatory value is a real view request, not this one. optionalKeyValues
        // is not inspected here; only validateCommon receives it.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs only after the four command-specific conditions. It receives every original input
        // plus CLIResource.datasets, so the inherited checks apply to the datasets resource.
        validateCommon(stack, resource, command, subCommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Returns the help page instead of calling any service. idToken, accessToken and both argument
     * maps do not affect the result, which depends only on stack. The declared return type is
     * Object, but the value returned is the String built by examplesAndHelp.
     */
    @Override
    public Object execute(final StackUtil.Stack stack, final String idToken, final String accessToken, final String resource, final String command, final String subCommand,
                          final Map<String, Object> mandatoryKeyValues, final Map<String, Object> optionalKeyValues, final ArgumentParser parser) throws ArgumentParserException {
        // Delegating keeps one source for the text, so any change to examplesAndHelp also changes
        // what execute returns.
        return examplesAndHelp(stack, resource, command, subCommand);
    }
}
