/*
 * Supplies the help page for the datasets descale command: text on lowering the resources of a
 * dataset in a terminal state, its inputs, the status codes in its JSON output, a lifecycle
 * diagram and a table comparing descale, freeze and delete per resource. Three overrides of
 * AbstractCliCommand connect it to the command framework. validate admits only the help form of
 * datasets descale before the shared checks in validateCommon, and execute answers with the page
 * built by examplesAndHelp. Apart from the documentation addresses, which depend on the stack
 * argument, the page is fixed text.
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
 * Has no fields, so nothing carries over between calls; each call assembles the page anew from
 * literals, CLIConstants values and the stack.
 */
public class HelpDatasetsDescaleCommand extends AbstractCliCommand {

    /**
     * Joins literals with the dataset name and user id help texts from CLIConstants, following
     * each with a one-line usage example. The output section shows a JSON map of statusCode and
     * message, with SUCCESS, ERROR and PROCESSING as the listed status values. Two leading
     * newlines set the page apart from any earlier output.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The lifecycle diagram and comparison table are written out here as in
        // HelpDatasetsDeleteCommand, but the two copies are separate literals, so editing one
        // leaves the other unchanged. Each row is its own literal, padded with spaces so arrows
        // and pipe-separated columns line up; a row whose length changes without matching changes
        // in the rest breaks the alignment. The final two lines each call
        // StackUtil.getWebsiteBaseUrl(stack), so for a base address B they point at B with
        // /docs#datasets and /docs#costsmanagement appended.
        return "\n\n" +
                "+------------------+\n" +
                "| datasets descale |\n" +
                "+------------------+\n" +
                " A dataset that has completed processing (is in the COMPLETED or ERRORED terminal states) can have its resources descaled (different from reclaimed) to optimize on recurring costs. For example, provisioned throughputs are decreased, lambda concurrency reclaimed etc. Though not supported yet, but dataset in this state can have its resources re-hydrated to rerun tasks etc if needed. When a dataset is descaled, it kicks off a descaling workflow which descales the different resources. You can view the progress of a descaling workflow by running the dataset descale view subcommand.\n\n" +
                " Here is a quick command syntax and example:\n\n" +
                " $ > letsdata dataset descale --datasetName 'datasetName' [--userId 'userId']\n\n" +
                " Example: $ > letsdata datasets descale --datasetName IndexWebCrawlDataDec2022\n\n" +
                " Input Parameters:\n" +
                " ----------------" +
                CLIConstants.OPTION_HELP_DATASET_NAME +
                "\n   For example, $ > letsdata datasets descale --datasetName IndexWebCrawlDataDec2022" +
                CLIConstants.OPTION_HELP_USER_ID +
                "\n   For example, $ > letsdata datasets descale --userId 11111111-2222-4333-8444-555555555555\n\n" +
                " Output Parameters:\n" +
                " -----------------\n" +
                " The output is a JSON map that has the following sections:\n" +
                "\t    {\n" +
                "\t        \"statusCode\": \"<SUCCESS|ERROR|PROCESSING>\",\n" +
                "\t        \"message\": \"String\"\n" +
                "\t    }\n\n" +
                " * statusCode: StatusCode of the request - this can be either SUCCESS, ERROR or PROCESSING. In each of these cases, the Message string has additional details about the status. For example, if a dataset is being FROZEN and you attempt to descale, the statusCode will be ERROR and the message would indicate that the delete request is invalid because of a concurrent delete. At any given time, we allow 1 type of descale/freeze and delete operation and there is a rank order in the descale(1)/freeze(2)/delete(3) states which enforces that a request for a datasetStatus (lower in rank) when the dataset's status is higher rank is disallowed. For example, FROZEN/DELETED workflows cannot be descaled etc and would result in ERROR.\n\n" +
                " * message: The error / success message that has the details about the status of the request.\n   " +
                "View the status of the request using $ > letsdata datasets descale view --datasetName 'datasetName' [--userId 'userId']\n\n" +
                " Details:\n" +
                " --------\n" +
                " Descale, Freeze and Delete are related concepts and the APIs are similar as well. Here is the dataset lifecycle diagram for Descale/Freeze and Delete states.\n\n" +
                "                                             +-----------------------+\n" +
                "             +---<---+-<---+-<---------------|  8. Dataset Completed |\n" +
                "             |           |             |     +-----------------------+\n" +
                "             V           V             V\n" +
                "         9. Descale      |             |\n" +
                "          ^  |           |             |\n" +
                "          |  |           |             |\n" +
                "          |  V           V             V\n" +
                "          |  +->--> 10. Freeze         |\n" +
                "          ^            ^   |           |\n" +
                "          |            |   |           |\n" +
                "          |            |   V           V                             +--------------------+\n" +
                "          |            |   +-->----> 11. Delete  <-----<-----+---<---| 5. Dataset Errored |\n" +
                "          ^            ^                                     |       +--------------------+\n" +
                "          |            |                                     |\n" +
                "          |            |                                     V\n" +
                "          +--<---------+--------<-----------<-----------<----+\n\n" +
                " Here is a comparison of how the initialized resources are descaled / reclaimed for descale / freeze / delete.\n" +
                "    ----------------------------+-----------------------------------------------------+------------------------------------+----------------------------------------------------------------\n" +
                "                                |    DESCALE                                          |    FREEZE                          |     DELETE\n" +
                "    ----------------------------+-----------------------------------------------------+------------------------------------+----------------------------------------------------------------\n" +
                "    CustomerAccountForAccess    |    No Change                                        |     No Change                      | Access Revoked\n" +
                "    Error Connector             |    No Change                                        |     No Change                      | Delete error documents & Delete Bucket (if let's data managed)\n" +
                "    Write Connector             |    Update ShardCount to 1                           |     Delete Stream                  | Delete Stream\n" +
                "    DataTask Execute Lambda     |    No Change (TODO: Fix by descale concurrency)     |     Deleted                        | Deleted\n" +
                "    Metrics                     |    Archived                                         |     Archived                       | Archived (TODO: Fix, should not be archived)\n" +
                "    ImplementationJarS3Artifact |    No Change                                        |     Delete internal copy           | Delete internal copy\n" +
                "    Internal Queues             |    No Change                                        |     Deleted                        | Deleted\n" +
                "    Internal Task Database      |    Provisioned Throughput Reduced                   |     Tasks Archived & DB Deleted    | Archived & DB Deleted\n" +
                "    Internal Resource Map       |    No Change                                        |     Deleted                        | Deleted\n" +
                "    Task State Monitor Process  |    No Change                                        |     Deleted                        | Deleted\n" +
                "    Code Builds                 |    No Change                                        |     Deleted                        | Deleted\n" +
                "    Build Project               |    No Change                                        |     Deleted                        | Deleted\n" +
                "    Source Code Branch          |    No Change                                        |     Deleted                        | Deleted\n\n" +
                "\n" +
                "Examples:\n" +
                "---------\n\n" +
                "\t # Example 1: descale dataset named 'IndexWebCrawlDataDec2022'\n\n" +
                "\t $ > letsdata datasets descale --datasetName IndexWebCrawlDataDec2022\n\n" +
                "\t # Example 2: # Logged in as a TenantAdmin, descale dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 11111111-2222-4333-8444-555555555555) in the organization \n\n" +
                "\t $ > letsdata datasets descale --userId 11111111-2222-4333-8444-555555555555\n\n" +
                "Docs:\n" +
                "-----\n You can learn about Datasets and their lifecycle at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#datasets\n" +
                " You can learn about Cost Management workflows at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#costsmanagement";
    }

    /**
     * Checks the request shape in order through ValidationUtils.validateAssertCondition, one
     * condition and message at a time, then runs the shared validateCommon for the datasets
     * resource.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Matching ignores case, so "Datasets" passes as well as "datasets"; resource, command and
        // subcommand must be non-null because equalsIgnoreCase is invoked on each, and a null
        // would raise NullPointerException before the condition is checked.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("descale"), "command should be descale");
        // Only help meets this condition, so this class serves just the help form of datasets
        // descale.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help page expects no mandatory values, so a non-empty map fails; the map itself must
        // be non-null since isEmpty is called on it. Optional values go through unchanged to
        // validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Comes after the command-specific conditions and receives CLIResource.datasets together
        // with the parser and both maps.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }


    /**
     * Returns the help text as the command result; neither token nor the parsed value maps affect
     * what is returned.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Delegating keeps the executed output the same as examplesAndHelp produces for this
        // stack, so one edit changes both.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
