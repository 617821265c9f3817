/*
 * Serves the help page for the logs view command as that command's result. examplesAndHelp builds
 * one long string from literal text, the option-help fragments in CLIConstants and a docs link
 * whose base depends on the stack. validate accepts only the logs / view / help shape with no
 * mandatory values and then hands off to validateCommon with the logs resource. execute does no
 * remote work; it returns the same help string, so the page depends only on the stack.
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
 * Help handler for "logs view help": it has no fields, and each of its methods works only from its
 * arguments.
 */
public class HelpLogsViewCommand extends AbstractCliCommand {

    /**
     * Only stack is read, to build the docs link at the end; resource, command and subCommand are
     * accepted to match the override but do not change the text.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {

        // Sections run in a fixed order: syntax, input parameters, retrieval by logToken,
        // retrieval by iteration, tailing, output shape, log line schema, a sample output,
        // numbered examples, then docs. The CLIConstants fragments sit between literals, so any
        // leading or trailing newlines must come from those constants or from the surrounding
        // literals.
        return "\n\n" +
        "+----------+\n" +
        "| logs view |\n" +
        "+-----------+\n" +
        " The contents of a task's logs can be viewed by using the logs view command. " +
        "Logs can be viewed by either specifying a logToken returned by the list API, or by specifying a taskId "
                + "and the iteration for which the logs need to be viewed.\n\n" +
         " Here is a quick command syntax and examples:\n\n $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' " +
                 "[--iteration 'iteration_number' --logToken 'logToken' --forward 'boolean' --userId 'userId' --tailLogs 'true|false' ]\n\n"
                + " Example: $ > letsdata logs view --datasetName 'IndexWebCrawlDataDec2022' --taskId '01c06add9fb696bf5f69976661cedd57'" +
                 "\n\n" +
        " Input Parameters:\n" + " ----------------" +
        CLIConstants.OPTION_HELP_DATASET_NAME +
        CLIConstants.OPTION_HELP_TASK_ID +
                 " If iteration and logTokens are not specified, the logs for iteration 0 are returned by default.\n"
                 + "   For example, $ > letsdata logs view --datasetName 'IndexWebCrawlDataDec2022' --taskId '01c06add9fb696bf5f69976661cedd57'" +
                                     CLIConstants.OPTION_HELP_USER_ID +
                 "\n\n" +
        " Retrieve by logTokens:\n" + " ----------------------\n" + "\n" +
                 " * logToken: the logToken of the log we want to retrieve. These logTokens are the tokens returned by"
                 + " the '$ > letsdata tasks list' / '$ > letsdata logs list' and the next tokens in the '$ > letsdata logs view' commands\n"
                 + "   For example, $ > letsdata logs view --datasetName 'IndexWebCrawlDataDec2022' --taskId '01c06add9fb696bf5f69976661cedd57' --logToken "
                 + "'AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxX67GKDL%2FQzeDkB8hySSOgay5BFm4bR9KExXztceBZBXXutQkbiYGctmLLBG%2F2leOMFSStUav40lbcKG72b%2BE1URGxGnooDZ%2BG7WqjM7sfUkg%2B%2ByYB2nQQvDA%2FxUtbmjKdXc%2Fbhp16XhllcU%2FIWFpAMValZ0LRB%2BixMFOEWZczH4IXq2OPrtlhMpO6h9hSoV18aF8H6%2Be2Fk%2FxJQKHhy5fGmv4pDIAvc%2BuYjg3RikzNBe5JVsh9EHm2D292A31x3hW8urPDF7JRRONIWaXnEuXwbnwm%2FXUyF%2BAiFn3VDsJoWR57ObRAx%2Fd0BI%2BkyrFRU3T5EVBuZJORd4CNmcDNJoNeloQANChmmMwGTn2is0I9aDD7z%2F9TN3VzdbISNnvVLysjyRLpTRIt5b9uAADu1vXit1ThSEMcRb68G22eH7SX9w%3D'"
                 + CLIConstants.OPTION_HELP_FORWARD +
                 "\n" +
                 "   For example, $ > letsdata logs view --datasetName 'IndexWebCrawlDataDec2022' --taskId '01c06add9fb696bf5f69976661cedd57' --"
                 + "logToken "
                 + "'AukW%2FOgg4J5lX4uqtWpf7sjCRILrKV4e9tmkBRBAQ6sUfM%2BcNKV65aRxpM%2BFPFxX67GKDL%2FQzeDkB8hySSOgay5BFm4bR9KExXztceBZBXXutQkbiYGctmLLBG%2F2leOMFSStUav40lbcKG72b%2BE1URGxGnooDZ%2BG7WqjM7sfUkg%2B%2ByYB2nQQvDA%2FxUtbmjKdXc%2Fbhp16XhllcU%2FIWFpAMValZ0LRB%2BixMFOEWZczH4IXq2OPrtlhMpO6h9hSoV18aF8H6%2Be2Fk%2FxJQKHhy5fGmv4pDIAvc%2BuYjg3RikzNBe5JVsh9EHm2D292A31x3hW8urPDF7JRRONIWaXnEuXwbnwm%2FXUyF%2BAiFn3VDsJoWR57ObRAx%2Fd0BI%2BkyrFRU3T5EVBuZJORd4CNmcDNJoNeloQANChmmMwGTn2is0I9aDD7z%2F9TN3VzdbISNnvVLysjyRLpTRIt5b9uAADu1vXit1ThSEMcRb68G22eH7SX9w%3D' --forward false\n" +
                                     "\n" +
        " Retrieve by iteration:\n" + " ----------------------"  +
                 CLIConstants.OPTION_HELP_ITERATION +
                 "\n   For example, $ > letsdata logs view --datasetName 'IndexWebCrawlDataDec2022' --taskId '01c06add9fb696bf5f69976661cedd57' --iteration 0\n"
                 + "   For example, For example, $ > letsdata logs view --datasetName 'IndexWebCrawlDataDec2022' --taskId '01c06add9fb696bf5f69976661cedd57' --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad"
                              +
                                 "\n\n" +
        " Tailing Logs:\n" + " ---------------" +
                 CLIConstants.OPTION_HELP_TAIL_LOGS +
                                     "\n   For example, $ > letsdata logs view --datasetName IndexWebCrawlDataDec2022 --taskId 0016e306b2bb9ab9ef9708dc5c17fb74 --tailLogs true"
                                 +
                                 "\n\n" +
        " Output Parameters:\n -----------------\n The output is a JSON map that has the following sections:\n\n" +
        "    {\n" +
        "        \"logToken\": \"String\",\n" +
        "        \"logs\": [\n" +
        "            \"Serialized JSON for the log line\",\n" +
        "            \"Serialized JSON for the log line\",\n" +
        "            \"Serialized JSON for the log line\",\n" +
        "            ...\n" +
        "        ]\n" +
        "    }\n" +
                 "\n\n" +

        "Here are the details about the output elements:\n" +
                 "\n" +
        " * logToken: This is the logs paginationToken. If this is null, then you've reached the end of file (" +
                 "or start of file if --forward was set to false). This log token can be used to retrieve the next / previous page" +
                 " in the log. To retrieve the next page, use --forward true. To retrieve the previous page, use --forward false\n" +
                 "\n" +
        " * logs: Logs in #Let's Data are emitted as a JSON object that has the following format. Each item in the " +
                 "logs list is a log emitted by the code, transformed to a JSON Map by the logging library and serialized as a string in this list.\n" +
                 "\n" +
        "            Log Format Schema:\n" +
        "            -----------------\n" +
        "            {\n" +
        "                \"dt\": \"String - human readable datetime\",\n" +
        "                \"lvl\": \"String - Log level (DEBUG|INFO|WARN|ERROR)\",\n" +
        "                \"msg\": \"String - the log message\",\n" +
        "                \"ts\": Long - epoch timestamp in milliseconds,\n" +
        "                \"cnm\": \"String - the fully qualified class name\",\n" +
        "                \"fnm\": \"String - the filename\",\n" +
        "                \"lnm\": Integer - The line number in the file,\n" +
        "                \"mnm\": \"String - the method name\"\n" +
        "            }\n\n" +

        " Actual Example Output:\n-----------------------\n Here is an actual example output for the command:\n" +
        "     {\n" +
        "        \"logToken\": \"8Jvu1v1lOIgAY0KON7u7IOC1v4vkAo4taTB%2Bjpm46D90fKFfrwloJxx5kXyKUfBAHRmhhMPtLRJSTOA8xhxsWGa6WKf3qCU8rOwvvBYZ0C%2F%2FkfHDGR%2FuD0ofV%2FIZ%2Fstw2TpuX%2BbcShNm14%2Bb6%2BtEJM4%2BEmtvFFDiVljdbHEIz4W1bWYWyeMqXyjgdZGz4ScMQYHbsxm2TkJzvhrypR1NMkhm1xq9fal2C9vJaujvni7jFd3nPIzdCG31wa6lfWEyCqi3C%2BmPWlNQnyKsJ78KABGaqGQyLjqIS9FLD2p6WLOROmiictNmBECTWXBMvPdnWRn7%2Fgg5fBeYSnoHrYMwbifqNzcqv7vYjHkgJz4Zg1GRKi%2BN%2FbjPdjeqDo0PuFmLM%2FnRfxmSanlwQo42k4nIKX1CnLVSRS64djvRKyDXU84Sk6e%2B3%2BYvQklWCcne38LM5tkuyIRGTO3%2BYyG%2BI2AKDtPCXapuUHg54xmjCjxtnou8yc%2BPHM%2FkxlszHo837Wl3SLI%2FflGfQj4HYw8W7UKk4ZFCuH2kdilA3S6TO%2BZVgjnecwRC1lHugGFFWftKlIMlItOJC7sWUvHKOKfFkzjduIRVSLq6OcSNR1Jl4jSIg1FGe08dCbsJDp%2B3XejWyRcM\",\n" +
        "        \"logs\": [\n" +
        "            \"{\\\"dt\\\":\\\"Dec 3, 2022 9:27:21 AM\\\",\\\"lvl\\\":\\\"INFO\\\",\\\"msg\\\":\\\"updated an task to "
                 + "the current worker - existingStatus: CREATED\\\",\\\"ts\\\":1670059641462,\\\"cnm\\\":\\\"com.velvonor.letsdata.database.tasks.SimpleTaskDBImpl\\\",\\\"fnm\\\":\\\"SimpleTaskDBImpl.java\\\",\\\"lnm\\\":129,\\\"mnm\\\":\\\"selectTask\\\"}\\n\",\n" +
        "            \"{\\\"dt\\\":\\\"Dec 3, 2022 9:27:21 AM\\\",\\\"lvl\\\":\\\"INFO\\\",\\\"msg\\\":\\\"selected task for processing "
                 + "by the worker null|57ce7317-5789-4e54-aabd-75154eb1b460 and callable e31f2fdc-40c0-4535-a6f6-76a898b9cd15 "
                 + "- datasetName: CommonCrawlDatasetFull, fileName: 01c06add9fb696bf5f69976661cedd57, taskStatus: "
                 + "PROCESSING\\\",\\\"ts\\\":1670059641462,\\\"cnm\\\":\\\"com.resonance.saas.data.processors.ReaderTaskProcessor\\\",\\\"fnm\\\":\\\"ReaderTaskProcessor.java\\\",\\\"lnm\\\":198,\\\"mnm\\\":\\\"call\\\"}\\n\",\n" +
        "            \"{\\\"dt\\\":\\\"Dec 3, 2022 9:27:24 AM\\\",\\\"lvl\\\":\\\"INFO\\\",\\\"msg\\\":\\\"writeConnector put records "
                 + "retryableRequests are \\\\u003e 0 - "
                 + "attempting another putRecordsWithRetries - filename: 01c06add9fb696bf5f69976661cedd57 - retryableRecords: 475 "
                 + "- retryCount: 0\\\",\\\"ts\\\":1670059644387,\\\"cnm\\\":\\\"com.velvonor.saas.data.processors.ReaderTaskProcessor\\\",\\\"fnm\\\":\\\"ReaderTaskProcessor.java\\\",\\\"lnm\\\":563,\\\"mnm\\\":\\\"writeRecordsWithRetries\\\"}\\n\"\n" +
        "            ...\n" +
        "        ]\n" +
        "    }\n\n" +
        "\n" +
        "Examples:\n" +
        "---------\n" +
        "\n" +
        "\t    # Example 1: retrieve the task logs - retrieves the first page of the logs for iteration 0 (initial run)\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' \n" +
        "\t    or\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --iteration 0\n" +
        "\t    or\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
        "\t\n" +
        "\t    # Example 2: tail the task logs - retrieves the most recent logs for the task\n" +
        "\t    $ > letsdata logs view --datasetName IndexWebCrawlDataDec2022 --taskId 0016e306b2bb9ab9ef9708dc5c17fb74 --tailLogs true \n" +
        "\t\n" +
        "\t    # Example 3: retrieve the task logs - retrieves the first page of the logs for iteration 1 (task redrives)\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --iteration 1\n" +
        "\t    or\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
        "\t\n" +
        "\t    # Example 4: retrieve the task logs - retrieves the next page of the logs\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
        "\t    or\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken' --forward true\n" +
        "\t\n" +
        "\t    # Example 5: retrieve the task logs - retrieves the previous page of the logs\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken' --forward false\n" +
        "\t\n" +
        "\t    # Example 6: # Logged in as a TenantAdmin, retrieve the task logs for 'taskId' for the dataset "
                 + "'datasetName' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization\n" +
        "\t    $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n" +

                 "\n\n" +
        "Docs:\n" +
        "-----\n\n You can also learn all about logs at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#logs\n";
    }


    /**
     * Checks that this handler was reached as "logs view help" and that no mandatory values were
     * parsed, then applies the shared checks for the logs resource.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // equalsIgnoreCase means "LOGS" or "Logs" also pass; a null resource would throw
        // NullPointerException here, before any other check runs.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("logs"), "resource should be logs");
        // Only the word view is compared here, ignoring case, so this handler is tied to the view
        // command under logs.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("view"), "command should be list");
        // Help is requested through the subcommand slot, so the literal help (any case) is
        // required here and no other value is accepted.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help page takes no required inputs, so any mandatory value the parser produced fails
        // this check.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
       // Runs last, so the resource, command and subcommand checks above come first;
       // CLIResource.logs tells the shared validation which resource's rules to apply.
       validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.logs);
    }

    /**
     * The tokens and both key-value maps are ignored; no service call is made, so this works
     * without valid credentials.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Returns the same text examplesAndHelp builds, so the page shown by execute and the
        // examples text never differ.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
