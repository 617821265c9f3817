/*
 * Serves the top-level help page for the datasets resource, reached as letsdata datasets help.
 * examplesAndHelp concatenates a fixed text that lists the ten supported commands (create, list,
 * view, stop, descale, freeze, delete, redrive, code and compute) and then gives each command a
 * boxed section with a short description, the command that prints its own detailed help and a
 * sample invocation. validate accepts only resource datasets, command help and the
 * EMPTY_SUB_COMMAND marker with no mandatory values, then runs the inherited validateCommon.
 * execute returns the same text, and the output varies only with the documentation base URL taken
 * from stack.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Stateless help command for the datasets resource as a whole; it follows the same validate and
 * execute pattern as the datasets code help class but accepts a different token triple, with help
 * as the command instead of the subcommand.
 */
public class HelpDatasetsCommand  extends AbstractCliCommand
{
    /**
     * The text is one expression with no branching, so each call yields the same sections in the
     * same order for a given base URL. StackUtil.getWebsiteBaseUrl(stack) is called three times,
     * and each result is followed by a fixed fragment: /docs#datasets after the redrive section
     * and again after the code section, and /docs#computeengine at the end. With a base URL B, the
     * last line reads You can also learn all about Compute Engine at: B/docs#computeengine
     * followed by a newline. resource, command and subCommand belong to the overridden signature
     * and do not change the text.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Adding a command means editing two places by hand: the bullet list near the top and a
        // boxed section below it, because nothing links the two. The detailed sections also follow
        // their own order, with view before list, unlike the bullet list. Each box border is a
        // plus, two dashes more than the length of the command name, and a plus, matching the
        // middle line of pipe, space, name, space and pipe. For example, create has six letters,
        // so its border has eight dashes and both lines are ten characters wide. Command names
        // appear as separate literals joined with +, so renaming a command means editing every
        // occurrence.
        return  "datasets\n" +
                "--------\n" +
                "Datasets are an aggregate unit of work. A dataset will have tasks for the different work items in the dataset. The CLI has a number of commands to manage datasets, for example, you can create datasets, list datasets, view datasets, manage the dataset's lifecycle (descale / freeze / delete) and redrive errored datasets. The syntax for these is:\n\n " +
                "   $ > letsdata datasets <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n\n " +
                "   For example, the following lists all datasets whose name starts with the prefix 'IndexWebCrawlData'\n\n" +
                "    $ > letsdata datasets list --datasetNamePrefix IndexWebCrawlData" +
                "\n\n" +
                "#Let's Data's datasets resource currently supports these commands: \n\n\t\t* " +
                "create" + "\n\t\t* " +
                "list" + "\n\t\t* " +
                "view" + "\n\t\t* " +
                "stop" + "\n\t\t* " +
                "descale" + "\n\t\t* " +
                "freeze" + "\n\t\t* " +
                "delete" + "\n\t\t* " +
                "redrive" + "\n\t\t* " +
                "code" + "\n\t\t* " +
                "compute" +
                "\n\nHere are some high level details about each of these:" +
                "\n\n" +

                    "+--------+\n" +
                    "| " + "create" + " |\n" +
                    "+--------+\n " +
                    "Creates a new dataset for data processing on the #Let's Data infrastructure. This requires creating the json that has the configuration details for the dataset.\n " +
                    "The configuration details are different for different usecases, for example, a dataset that reads data from S3 has different configuration from a dataset that reads data from Kinesis. Do look into the docs for each configuration section (readConnector, writeConnector, errorConnector, computeEngine, manifestFile, accessGrants) to customize the configuration according to the usecase by running the " + "create" + " help CLI command to get details on the " + "datasets" + " " + "create" + " CLI.\n" +
                    "\n $ > letsdata datasets " + "create" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "create" + " --configFile IndexWebCrawlDatasetConfig.json" +
                "\n\n" +
                "+------+\n" +
                "| " + "view" + " |\n" +
                "+------+\n " +
                    "Details about any dataset in #Let's Data can be viewed by using the dataset " + "view" + " command. The view command shows the dataset configuration details json and the different dataset workflows that have been run. At a high level these are:\n\n\t * " +
                    "Dataset Configuration Details JSON: The dataset configuration details json has the different details about the dataset from dataset creation and also has high level updates about the dataset's status, execution logs and progress \n\n\t * " +
                    "Dataset Workflows: The view command also lists details about the different status transition workflows for the dataset. For example, an initialization workflow is executed when a dataset is created, a descale/freeze/delete/redrive workflow is executed when a dataset is descaled/frozen/deleted/redriven.\n\n " +
                    "(Do note that the actual task execution, task logs, metrics and errors etc are separated into their own resources and you should look into those to understand each task's execution.)\n\n " +
                    "Run the " + "datasets" + " " + "view" + " help command to understand a dataset's lifecycle and the different input parameters and the output elements of the command.\n" +
                    "\n $ > letsdata " + "datasets" + " " + "view" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "view" + " --datasetName IndexWebCrawlDataDec2022" +
                "\n\n" +
                "+------+\n" +
                "| " + "list" + " |\n" +
                "+------+\n " +
                    "The listing of the datasets created by the user can be obtained by using the datasets " + "list" + " command. This returns a list of the dataset configuration details json and an optional next token to paginate the next page. The " + "list" + " command supports a few different useful filters that can be used to filter the results: \n\n\t * " +
                    "datasetStatus: Filter the results by returning datasets whose status is equal to the CLI input datasetStatus. For example, $ > letsdata datasets " + "list" + " --datasetStatus COMPLETED\n\n\t * " +
                    "datasetNamePrefix: Filter the results by returning datasets whose datasetName is equal to the CLI input datasetNamePrefix. For example, $ > letsdata datasets " + "list" + " --datasetNamePrefix IndexWebCrawlData\n\n\t * " +
                    "limit: Limit the results by returning at most the limit number of records. This is best effort max number of results that can be returned. For example, $ > letsdata datasets " + "list" + " --limit 10\n\n\t * " +
                    "next: The pagination token to retrieve the next page in result set. For example, $ > letsdata datasets " + "list" + " --next x3m2D9SduUj6ajaL9WTrxpOgRq7Zk3E%2Fncp0sAIWVlj67IujfcI2i85ynFCdzqVN0kGWL9Aziw5KzK5EfxsEffv9E2cbYvMzBDnN11%2FWj9h3%2F0e69LcEapFeoC%2FenpSpemgn%2FvsPWE2%2FaBYoDrKgl%2BzguIF3cGmnqLT6DFzSjMaw9QkosIuF3lkEbBBwNosurzepNMQfwawjoF%2BizWHHrJA7ZK77S%2BSXZeMYvqntTHCgZOpBt52QDkT0aRmdhgdhrzR7S1aAtni5Ayn3TJbb1IsO%2B4DBhMFjyzMK5%2Bqy1ZVqirwM%2FjBbEiaDwyCXpUv4tNcam1MHWPbCQuMksLgQUMqmUXUJ8J0VtMs3CIJ%2FfOgC5eJbkX1MokLNqCs3IMwxdEcoRx%2Fk%2BUG5mvkEcztfxiPRdcnQ%2FeLcPYSp0YLimhciK4Qu%2BrLvKwxQxrTRZtQJBM%2B6Y%2FTTiPLe9U9tU6lLv9HDJqx6yEOFUhGaP5P4a08LIUmU4ctvGhNr8h%2Bxnk094nF81uPWs%2BnIGjMC3xcETeYORwTo%2BXxKvZJctb6WgVXRPfw5Xk4r60UOks54ff4d" +
                    "\n\n Run the datasets " + "list" + " help command to see the detailed help about the " + "list" + " command.\n" +
                    "\n $ > letsdata datasets " + "list" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "list" + " --datasetNamePrefix IndexWebCrawlData" +
                "\n\n" +
                "+------+\n" +
                "| " + "stop" + " |\n" +
                "+------+\n " +
                    "A dataset that is being processed can be stopped. When a dataset is stopped its tasks are transitioned to the specified COMPLETE / ERROR state. This can be used to kill running datasets that are not needed anymore, have errors that need to be corrected etc.\n " +
                    "Run the datasets " + "stop" + " help command to understand how to stop a dataset that is processing.\n" +
                    "\n # " + "stop" + " a dataset\n $ > letsdata datasets " + "stop" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "stop" + " --datasetName IndexWebCrawlDataDec2022 --stopTransition ERROR" +
                "\n\n" +
                "+---------+\n" +
                "| " + "descale" + " |\n" +
                "+---------+\n " +
                    "A dataset that has completed processing (is in the COMPLETED or ERRORED terminal states) can have its resources descaled (different from reclaimed) to optimize on recurring costs. For example, provisioned throughputs are decreased, lambda concurrency reclaimed etc. Though not supported yet, but dataset in this state can have its resources re-hydrated to rerun tasks etc if needed. When a dataset is descaled, it kicks off a descaling workflow which descales the different resources. You can view the progress of a descaling workflow by running the dataset descale view subcommand.\n " +
                    "Run the datasets " + "descale" + " help command to understand what descale means for each resource that is being used in dataset processing.\n" +
                    "\n # " + "descale" + " a dataset\n $ > letsdata datasets " + "descale" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "descale" + " --datasetName IndexWebCrawlDataDec2022" +
                    "\n\n # view a " + "descale" + " workflow\n $ > letsdata datasets " + "descale" + " view help " +
                    "\n\n Example: $ > letsdata datasets " + "descale" + " view --datasetName IndexWebCrawlDataDec2022" +
                "\n\n" +
                "+--------+\n" +
                "| " + "freeze" + " |\n" +
                "+--------+\n " +
                    "A dataset that has completed processing (is in the COMPLETED or ERRORED terminal states) can have its resources frozen (reclaimed). For example, internal queues are deleted, processing tables are deleted and any non user data infrastructure is reclaimed. Things such as user data in write destination and error destinations are still available though - this means that the dataset is essentially read-only and dataset consumers can continue processing from a frozen dataset. A frozen dataset cannot be re-hydrated. When a dataset is frozen, it kicks off a freeze workflow which freezes the different resources. You can view the progress of a freeze workflow by running the dataset freeze view subcommand.\n " +
                    "Run the datasets " + "freeze" + " help command to understand what freeze means for each resource that is being used in dataset processing.\n" +
                    "\n # " + "freeze" + " a dataset\n $ > letsdata datasets " + "freeze" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "freeze" + " --datasetName IndexWebCrawlDataDec2022" +
                    "\n\n # view a " + "freeze" + " workflow\n $ > letsdata datasets " + "freeze" + " view help " +
                    "\n\n Example: $ > letsdata datasets " + "freeze" + " view --datasetName IndexWebCrawlDataDec2022" +
                "\n\n" +
                "+--------+\n" +
                "| " + "delete" + " |\n" +
                "+--------+\n " +
                "A dataset that has completed processing (is in the COMPLETED or ERRORED terminal states) can be deleted. This is when the user has decided to delete the dataset - all resources are reclaimed. Zombie records are kept to disallow recreation and aid delayed processes such as billing etc. When a dataset is deleted, it kicks off a delete workflow which deletes the different resources. You can view the progress of a delete workflow by running the dataset delete view subcommand.\n " +
                "Run the datasets " + "delete" + " help command to understand what delete means for each resource that is being used in dataset processing.\n" +
                    "\n # " + "delete" + " a dataset\n $ > letsdata datasets " + "delete" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "delete" + " --datasetName IndexWebCrawlDataDec2022" +
                    "\n\n # view a " + "delete" + " workflow\n $ > letsdata datasets " + "delete" + " view help " +
                    "\n\n Example: $ > letsdata datasets " + "delete" + " view --datasetName IndexWebCrawlDataDec2022" +
                "\n\n" +
                "+---------+\n" +
                "| " + "redrive" + " |\n" +
                "+---------+\n " +
                "A dataset that has atleast 1 error task transitions to the ERRORED state. These errors could be from #Let's Data infrastructure or unhandled exception's from the user's data handler code. For an ERRORED dataset, the errored tasks can be redriven. If the issues that caused the error were transient, then re-running as is would be okay. If there were software issues or issues such as timeout, then the tasks should be redriven after fixing the issue and updating the dataset configuration. Fixes could be updating the implementation jar, fixing timeout / concurrency etc. When a dataset is redriven, it kicks off a redrive workflow which reinitializes the errored tasks. You can view the progress of a redrive workflow by running the datasets redrive list subcommand.\n " +
                "Run the datasets " + "redrive" + " help command to understand what redrive means, different options that are supported for redrive and understand the redrive lifecycle.\n" +
                    "\n # " + "redrive" + " a dataset\n $ > letsdata datasets " + "redrive" + " help " +
                    "\n\n Example: $ > letsdata datasets " + "redrive" + " --datasetName IndexWebCrawlDataDec2022 --taskRedrivePolicy 'ResumeTasksFromLastCheckpoints' --taskRedriveSelection 'RedriveAllErrorTasks'" +
                    "\n\n # view a " + "redrive" + " workflow\n $ > letsdata datasets " + "redrive" + " view help " +
                    "\n\n Example: $ > letsdata datasets " + "redrive" + " " + "list" + " --datasetName IndexWebCrawlDataDec2022 --requestId '81d98e7f-9878-4802-9e26-75c6c34bfa32'" +
                "\n\n You can also learn all about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#" + "datasets" + "\n" +

                "\n" +
                "+------+\n" +
                "| " + "code" + " |\n" +
                "+------+\n " +
                "A dataset that in in ERRORED status can be updated with new code implementation JAR. This is when the user has decided to fix the user data handler code to possibly fix the errors or update the code for different scenarios. This does kick off a Update Dataset Code workflow which will copy the new JAR internally, build it with the #Let's Data code and deploy that code as the function's implementation. You can view the progress of a update dataset code workflow by running the dataset code view subcommand.\n " +
                "Run the datasets " + "code" + " help command to understand how to update the code implementation JAR.\n" +
                "\n # update a dataset's code implementation jar\n $ > letsdata datasets " + "code" + " help " +
                "\n\n Example: $ > letsdata datasets " + "code" + " --datasetName IndexWebCrawlDataDec2022 --artifactFileS3Link s3://index-web-crawl-dataset-test/letsdata-index-web-crawl-1.0-SNAPSHOT.jar --artifactFileS3LinkIsPublic false --artifactFileS3LinkAccessGrantRoleArn arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8" +
                "\n\n # view a dataset code update request status\n $ > letsdata datasets " + "code" + " view help " +
                "\n\n Example: $ > dataset code view --datasetName 'datasetName' --requestId '81d98e7f-9878-4802-9e26-75c6c34bfa32'" +
                "\n\n You can also learn all about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#" + "datasets" + "\n" +

                "\n" +
                "+---------+\n" +
                "| " + "compute" + " |\n" +
                "+---------+\n " +
                "Update the Lambda compute engine parameters such as concurrency, memoryLimitInMegaBytes, timeoutInSeconds and logLevel for a dataset. A dataset needs to be in ERRORED status for the lambda compute engine parameter updates. You must specify atleast 1 parameter on the command line for the compute engine update. This does kick off a Update Dataset Compute workflow which will update the Data Task Lambda function. You can view the progress of a update dataset compute engine workflow by running the 'dataset compute view' command.\n " +
                "Run the datasets " + "compute" + " help command to understand how to update the compute engine parameters.\n" +
                "\n # update a dataset's compute engine parameters\n $ > letsdata datasets " + "compute" + " help " +
                "\n\n Example: $ > letsdata datasets " + "compute" + " --datasetName IndexWebCrawlDataDec2022 --computeEngineType LAMBDA --concurrency 50 --memoryLimitInMegaBytes 10240 --timeoutInSeconds 900 --logLevel DEBUG" +
                "\n\n # view a dataset compute update request status\n $ > letsdata datasets " + "compute" + " view help " +
                "\n\n Example: $ > dataset compute view --datasetName 'datasetName' --requestId '81d98e7f-9878-4802-9e26-75c6c34bfa32'" +
                "\n\n You can also learn all about Compute Engine at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#" + "computeengine" + "\n";
    }

    /**
     * Confirms the triple belongs to the resource-level help before the shared checks run:
     * resource datasets, command help and no real subcommand. All comparisons ignore case, so
     * Datasets and HELP also pass, and a null resource, command or subcommand throws
     * NullPointerException at its comparison before validateAssertCondition is reached.
     */
    @Override
    public void validate(StackUtil.Stack stack,
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser)
            throws ArgumentParserException
    {
        // The checks run in a fixed order: resource, then command, then subcommand, then the
        // mandatory map. Each call gives ValidationUtils.validateAssertCondition a boolean and the
        // message describing the expected value.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        // Here help is the command itself, unlike the code help, where help arrives as the
        // subcommand after command code; because one class requires command help and the other
        // command code, no triple satisfies both.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
        // This check expects the literal marker EMPTY_SUB_COMMAND when no subcommand was typed, so
        // letsdata datasets help has to reach validate with subcommand set to that marker. An
        // empty string fails the comparison and null throws NullPointerException; because the
        // match ignores case, empty_sub_command also passes.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
        // The resource-level help takes no required named parameters, so any entry in
        // mandatoryKeyValues fails this check; optionalKeyValues is not inspected here and goes to
        // validateCommon unchanged.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // The inherited validateCommon runs after the four checks above, receiving every argument
        // unchanged plus CLIResource.datasets as the resource argument.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Produces the command result by returning the help text. The id and access tokens and both
     * key-value maps are not forwarded, so the output depends only on stack and this path makes no
     * authenticated call. The declared ArgumentParserException comes from the overridden
     * signature; examplesAndHelp declares no checked exception.
     */
    @Override
    public Object execute(final StackUtil.Stack stack,
                          final String idToken,
                          final String accessToken,
                          final String resource,
                          final String command,
                          final String subcommand,
                          final Map<String, Object> mandatoryKeyValues,
                          final Map<String, Object> optionalKeyValues,
                          final ArgumentParser parser)
            throws ArgumentParserException
    {
        // Delegating to examplesAndHelp keeps a single source for the text, so execute and a
        // direct help call with the same stack build their output from the same expression.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
