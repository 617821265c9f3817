/*
 * Handles the help subcommand of the datasets freeze command, returning a fixed usage text with no
 * call to the service. validate checks, case-insensitively, that the parsed resource, command and
 * subcommand are datasets, freeze and help, and that no mandatory arguments were given. It then
 * hands the remaining checks to the shared validateCommon with the datasets resource. execute
 * ignores the tokens and argument maps and returns the same text that examplesAndHelp builds, so
 * the only input that changes the output is the stack.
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
 * Holds no fields of its own, so every call depends only on its arguments; validateCommon comes
 * from AbstractCliCommand.
 */
public class HelpDatasetsFreezeCommand extends AbstractCliCommand
{
    /**
     * Of the four parameters only stack is read: it supplies the website base URL for the two docs
     * links at the end. The resource, command and subCommand arguments have no effect, so any
     * caller gets the same text for the same stack.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Builds a new string on each call by joining literal lines with the option help texts
        // from CLIConstants. The underline after "Input Parameters:" and the first example line
        // both end without a newline, so the line breaks at those joins come from how
        // CLIConstants.OPTION_HELP_DATASET_NAME and OPTION_HELP_USER_ID begin. The lifecycle
        // diagram and the comparison table are aligned by exact space counts, so changing one
        // cell's width shifts its column. Each docs link appends a path starting with "/" straight
        // onto the base URL.
        return "\n" +
            "\n" +
            "+-----------------+\n" +
            "| datasets freeze |\n" +
            "+-----------------+\n" +
            " A dataset that has completed processing (is in the COMPLETED or ERRORED terminal states) can have its resources frozen (reclaimed). " +
            "For example, internal queues are deleted, processing tables are deleted and any non user data infrastructure is reclaimed. Things such as " +
            "user data in write destination and error destinations are still available though - this means that the dataset is essentially read-only and " +
            "dataset consumers can continue processing from a frozen dataset. A frozen dataset cannot be re-hydrated. When a dataset is frozen, it kicks off " +
            "a freeze workflow which freezes the different resources. You can view the progress of a freeze workflow by running the dataset freeze view subcommand.\n\n" +
            " Here is a quick command syntax and example:\n\n" +
            " $ > letsdata dataset freeze --datasetName 'datasetName' [--userId 'userId']\n\n" +
            " Example: $ > letsdata datasets freeze --datasetName IndexWebCrawlDataDec2022\n\n" +
            " Input Parameters:\n" +
            " ----------------" +
            CLIConstants.OPTION_HELP_DATASET_NAME +
            "\n " +
            "  For example, $ > letsdata datasets freeze --datasetName IndexWebCrawlDataDec2022" +
            CLIConstants.OPTION_HELP_USER_ID +
            "\n" +
            "   For example, $ > letsdata datasets freeze --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
            " Output Parameters:\n" +
            " -----------------\n" +
            " The output is a JSON map that has the following sections:\n" +
            "\t    {\n" +
            "\t        \"statusCode\": \"<SUCCESS|ERROR|PROCESSING>\",\n" +
            "\t        \"message\": \"String\"\n" +
            "\t    }\n\n" +
            " * statusCode: StatusCode of the request - this can be either SUCCESS, ERROR or PROCESSING. In each of these cases, the Message string has additional details about the status. For example, if a dataset is being DESCALED and you attempt to freeze, the statusCode will be ERROR and the message would indicate that the delete request is invalid because of a concurrent delete. At any given time, we allow 1 type of descale/freeze and delete operation and there is a rank order in the descale(1)/freeze(2)/delete(3) states which enforces that a request for a datasetStatus (lower in rank) when the dataset's status is higher rank is disallowed. For example, FROZEN/DELETED workflows cannot be descaled etc and would result in ERROR.\n\n" +
            " * message: The error / success message that has the details about the status of the request.\n" +
            "   View the status of the request using $ > letsdata datasets freeze view --datasetName 'datasetName' [--userId 'userId']\n\n" +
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
            "\t # Example 1: freeze dataset named 'IndexWebCrawlDataDec2022'\n\n" +
            "\t $ > letsdata datasets freeze --datasetName IndexWebCrawlDataDec2022\n\n" +
            "\t # Example 2: # Logged in as a TenantAdmin, freeze dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n\n" +
            "\t $ > letsdata datasets freeze --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
            "Docs:\n" +
            "-----\n" +
            " You can learn about Datasets and their lifecycle at: " +
            StackUtil.getWebsiteBaseUrl(stack) +
            "/docs#datasets\n" +
            " You can learn about Cost Management workflows at: " +
            StackUtil.getWebsiteBaseUrl(stack) +
            "/docs#costsmanagement";
    }

    /**
     * Accepts the parsed input only for datasets freeze help; the assertion checks fail through
     * ValidationUtils before validateCommon is reached.
     */
    @Override
    public void validate(final StackUtil.Stack stack, final String resource, final String command, final String subcommand,
                         final Map<String, Object> mandatoryKeyValues, final Map<String, Object> optionalKeyValues,
                         final ArgumentParser parser) throws ArgumentParserException
    {
        // equalsIgnoreCase makes the match case-insensitive, so "Datasets" or "DATASETS" pass. It
        // is called on the argument, which therefore must not be null.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        // Same rule as the resource check: "FREEZE" passes, and a non-null command is required.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("freeze"), "command should be freeze");
        // The subcommand must be help. This is what separates this handler from the freeze command
        // itself, which takes --datasetName.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help form takes no mandatory arguments, so any entry in mandatoryKeyValues is
        // rejected. optionalKeyValues is not looked at here and is passed on unchanged to
        // validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

        // Runs only after all four assertions pass. CLIResource.datasets is given as the resource,
        // matching the string check above.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Returns the help text as an Object. idToken, accessToken, both key-value maps and the parser
     * are unused, so it needs no signed-in user and makes no network call.
     */
    @Override
    public Object execute(final StackUtil.Stack stack, final String idToken, final String accessToken, final String resource, final String command, final String subcommand,
                          final Map<String, Object> mandatoryKeyValues, final Map<String, Object> optionalKeyValues,
                          final ArgumentParser parser) throws ArgumentParserException
    {
        // Passes the strings through to examplesAndHelp. Only the stack affects the result, so
        // this return is the same as calling examplesAndHelp directly.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
