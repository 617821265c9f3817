/*
 * Supplies the help page for the datasets delete command: text on deleting a dataset that has
 * reached a terminal state, its inputs, the status codes its JSON output can carry, a lifecycle
 * diagram and a table comparing what descale, freeze and delete do to each resource. The class
 * fits the command framework through three overrides of AbstractCliCommand. validate accepts only
 * the help form of datasets delete before the shared checks run, and execute returns the page
 * built by examplesAndHelp. The documentation addresses near the end are the only part that
 * depends on input, built from the stack passed in.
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
 * Holds no fields; every call builds a fresh string from literals, CLIConstants values and the
 * stack argument.
 */
public class HelpDatasetsDeleteCommand extends AbstractCliCommand {

    /**
     * Builds the page by joining literals with the dataset name and user id help texts from
     * CLIConstants, each followed by a one-line usage example. The output section sketches a JSON
     * map with only statusCode and message, listing SUCCESS, ERROR and PROCESSING as status
     * values. The returned string begins with two newlines to separate it from earlier output.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

        // The lifecycle diagram and the comparison table are drawn with spaces, dashes, arrows and
        // pipe characters inside separate literals, one per row; their columns line up only
        // because every row is padded to the same widths, so changing the length of one row's text
        // without adjusting the others shifts the arrows and table borders out of line. The docs
        // section calls StackUtil.getWebsiteBaseUrl(stack) twice, once before the /docs#datasets
        // anchor and once before /docs#costsmanagement, so for a base address B the page ends with
        // two lines pointing at B with those anchors appended.
        return "\n\n" +
                "+-----------------+\n" +
                "| datasets delete |\n" +
                "+-----------------+\n" +
                " A dataset that has completed processing (is in the COMPLETED or ERRORED terminal states) can be deleted. This is when the user has decided to delete the dataset - all resources are reclaimed. Zombie records are kept to disallow recreation and aid delayed processes such as billing etc. When a dataset is deleted, it kicks off a delete workflow which deletes the different resources. You can view the progress of a delete workflow by running the dataset delete view subcommand.\n\n" +
                " Here is a quick command syntax and example:\n\n" +
                " $ > letsdata dataset delete --datasetName 'datasetName' [--userId 'userId']\n\n" +
                " Example: $ > letsdata datasets delete --datasetName IndexWebCrawlDataDec2022\n\n" +
                " Input Parameters:\n" +
                " ----------------" +
                CLIConstants.OPTION_HELP_DATASET_NAME +
                "\n   For example, $ > letsdata datasets delete --datasetName IndexWebCrawlDataDec2022" +
                CLIConstants.OPTION_HELP_USER_ID +
                "\n   For example, $ > letsdata datasets delete --userId 11111111-2222-4333-8444-555555555555\n\n" +
                " Output Parameters:\n" +
                " -----------------\n" +
                " The output is a JSON map that has the following sections:\n" +
                "\t    {\n" +
                "\t        \"statusCode\": \"<SUCCESS|ERROR|PROCESSING>\",\n" +
                "\t        \"message\": \"String\"\n" +
                "\t    }\n\n" +
                " * statusCode: StatusCode of the request - this can be either SUCCESS, ERROR or PROCESSING. In each of these cases, the Message string has additional details about the status. For example, if a dataset is being FROZEN and you attempt to delete, the statusCode will be ERROR and the message would indicate that the delete request is invalid because of a concurrent delete. At any given time, we allow 1 type of descale/freeze and delete operation and there is a rank order in the descale(1)/freeze(2)/delete(3) states which enforces that a request for a datasetStatus (lower in rank) when the dataset's status is higher rank is disallowed. For example, FROZEN/DELETED workflows cannot be descaled etc and would result in ERROR.\n\n" +
                " * message: The error / success message that has the details about the status of the request.\n   " +
                "View the status of the request using $ > letsdata datasets delete view --datasetName 'datasetName' [--userId 'userId']\n\n" +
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
                "\t # Example 1: delete dataset named 'IndexWebCrawlDataDec2022'\n\n" +
                "\t $ > letsdata datasets delete --datasetName IndexWebCrawlDataDec2022\n\n" +
                "\t # Example 2: # Logged in as a TenantAdmin, delete dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 11111111-2222-4333-8444-555555555555) in the organization \n\n" +
                "\t $ > letsdata datasets delete --userId 11111111-2222-4333-8444-555555555555\n\n" +
                "Docs:\n" +
                "-----\n You can learn about Datasets and their lifecycle at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#datasets\n" +
                " You can learn about Cost Management workflows at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#costsmanagement"
                ;
    }

    /**
     * Hands each expected condition and its message to ValidationUtils.validateAssertCondition, in
     * a fixed order, and finishes with the shared validateCommon check for the datasets resource.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // equalsIgnoreCase makes the match case-insensitive, so "DATASETS" is accepted like
        // "datasets"; the three strings must be non-null, since a null receiver raises
        // NullPointerException here instead of a validation message.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("delete"), "command should be delete");
        // Only help meets this condition, which limits this class to the help form of datasets
        // delete.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help page takes no mandatory values, so a map holding even one entry fails; the map
        // must be non-null because isEmpty is called on it directly. Optional values such as a
        // user id are left for validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs after the command-specific conditions and passes CLIResource.datasets with the
        // parser and both value maps.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }


    /**
     * Produces the command result without using the id token, access token or value maps; the
     * result is the help string typed as Object to match the overridden signature.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Delegates so that running the help subcommand prints exactly what examplesAndHelp builds
        // for the same stack.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
