/*
 * Implements the CLI command that fetches a page of a dataset task's logs from the web API.
 * execute gathers datasetName plus the optional taskId, iteration, logToken, forward, tailLogs and
 * userId arguments. It fills tenantId and, when userId is blank, the user from the idToken claims,
 * and passes everything to viewLogs. viewLogs chooses one addressing mode: iteration, tailLogs, or
 * logToken with a direction. It checks the other arguments for conflicts with that mode, then
 * issues an HTTPS GET to the stack's /api/logs path and returns the body as a string.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewLogsAPI extends AbstractCliCommand
{
    /**
     * Used only in viewLogs, to record a failed HTTP call before it is rethrown.
     */
    private static final Logger logger = LoggerFactory.getLogger(ViewLogsAPI.class);

    /**
     * The query always carries tenantId, userId, datasetName and taskId. Further parameters depend
     * on the mode, tested in priority order: iteration first, then tailLogs, then the
     * logToken/forward path. Conflicting arguments are checked through ValidationUtils before the
     * URI is built.
     */
    public String viewLogs(StackUtil.Stack stack,
                           String idToken, String accessToken,
                           String tenantId, String userId, String datasetName, String taskId, String logToken, Integer iteration, Boolean forward, Boolean tailLogs)
    {
        // The key and value lists are index-aligned, and every key add is immediately followed by
        // its value add. This keeps positions paired when getURIFromBuilder combines them.
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);
        queryStringKeys.add("taskId");
        queryStringValues.add(taskId);

        // iteration wins over every other mode, and when it is set it is the only mode parameter
        // sent. Example: iteration 1 with logToken, forward and tailLogs all null adds
        // iteration=1. The same call with forward true fails the second check.
        if (iteration != null)
        {
            queryStringKeys.add("iteration");
            queryStringValues.add(Integer.toString(iteration));

            // make sure logToken is empty
            ValidationUtils.validateAssertCondition(logToken == null, "logToken should be null when iteration number is specified");
            // make sure forward is empty
            ValidationUtils.validateAssertCondition(forward == null, "forward should be null when iteration number is specified");
            // make sure tailLogs is empty
            ValidationUtils.validateAssertCondition(tailLogs == null, "tailLogs should be null when iteration number is specified");
        }
        else if (tailLogs != null)
        {
            // This branch is reached only when iteration is null. tailLogs is sent as the text
            // true or false, and it also excludes logToken and forward.
            queryStringKeys.add("tailLogs");
            queryStringValues.add(Boolean.toString(tailLogs));

            // make sure logToken is empty
            ValidationUtils.validateAssertCondition(logToken == null, "logToken should be null when tailLogs is specified");
            // make sure forward is empty
            ValidationUtils.validateAssertCondition(forward == null, "forward should be null when tailLogs is specified");
            // make sure iteration is empty
            ValidationUtils.validateAssertCondition(iteration == null, "iteration should be null when tailLogs is specified");
        }
        else
        {
            // add logToken, if specified
            if (logToken != null)
            {
                // With neither iteration nor tailLogs set, logToken is sent as given and marks the
                // page to continue from.
                queryStringKeys.add("logToken");
                queryStringValues.add(logToken);
            }

            // forward is added independently of logToken. If both are null, the query holds only
            // the four base parameters, so the request asks for logs by taskId alone.
            if (forward != null)
            {
                queryStringKeys.add("forward");
                queryStringValues.add(Boolean.toString(forward));
            }
        }

        // Both host and path are resolved from the stack, so the same call reaches whichever
        // deployment the stack selects.
        String host = StackUtil.getWebAPIHost(stack);
        String resourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/logs");
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https",
                host, resourcePath, queryStringKeys, queryStringValues, null);

        try {
            // The response string is returned without parsing; both tokens are forwarded unchanged
            // with the request.
            return
                    HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewLogs", uri, idToken, accessToken, null);
        } catch (Exception ex) {
            // Any failure is printed as a root-cause trace, logged, and rethrown as a
            // RuntimeException that keeps the original as its cause, so callers need no throws
            // clause.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("viewLogs threw an exception - ex: ", ex);
            throw new RuntimeException("viewLogs threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Returns the view options, the output shape and examples, followed by list-form examples
        // for logs. The arguments are not consulted, so the text is always the same.
        return
                "    LOGS\n" +
                        "    ----\n" +
                        "\n" +
                        "    # get the logs for a dataset task, iteration is the retry number for the task logs\n" +
                        "    $ > letsdata logs view --datasetName 'datasetName'\n" +
                        "    Optional:\n" +
                        "    ---------\n" +
                        "    [\n" +
                        "        --userId 'userId'\n" +
                        "\n" +
                        "     either get logs by taskId by adding the following\n" +
                        "        --taskId 'taskId'\n" +
                        "        --iteration 'integer - retry number for the task logs, for example if the task was rerun. Defaults to 0'\n" +
                        "\n" +
                        "     or get logs by logToken\n" +
                        "        --logToken 'logToken'\n" +
                        "        --forward 'boolean - tells whether token is to retrieve the next page (true) or previous (false)'\n" +
                        "    ]\n" +
                        "\n" +
                        "    Output:\n" +
                        "    ------\n" +
                        "    {\n" +
                        "        \"logs\":\n" +
                        "            [\n" +
                        "                ...\n" +
                        "                \"{\"dt\": \"Nov 28, 2022 12:25:21 AM\",\"lvl\": \"DEBUG\",\"msg\": \"Processing record - filename:{WARC=warc/CC-MAIN-20220516041337-20220516071337-00005.warc.gz}, targetUri: https://photos.example/imagegallery/thumbnails/albums/2009Fest\",\"ts\": 1669595121884,\"cnm\": \"com.letsdata.reader.CommonCrawlReader\",\"fnm\": \"CommonCrawlReader.java\",\"lnm\": 409,\"mnm\": \"parseDocument\"}\",\n" +
                        "                \"{\"dt\": \"Nov 28, 2022 12:25:21 AM\",\"lvl\": \"DEBUG\",\"msg\": \"Reading next record - filename:{WARC=warc/CC-MAIN-20220516041337-20220516071337-00005.warc.gz}\",\"ts\": 1669595121952, \"cnm\": \"com.letsdata.reader.CommonCrawlReader\",\"fnm\": \"CommonCrawlReader.java\",\"lnm\": 411,\"mnm\": \"parseDocument\"}\",\n" +
                        "                ....\n" +
                        "            ]\n" +
                        "    }\n" +
                        "\n" +
                        "    Examples\n" +
                        "    --------\n" +
                        "    # retrieve the task logs - retrieves the first page of the logs for iteration 0 (initial run)\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId'\n" +
                        "      or\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --iteration 0\n" +
                        "      or\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
                        "\n" +
                        "    # retrieve the task logs - retrieves the first page of the logs for iteration 1 (task redrives)\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --iteration 1\n" +
                        "      or\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
                        "\n" +
                        "    # retrieve the task logs - retrieves the next page of the logs\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
                        "      or\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken' --forward true\n" +
                        "\n" +
                        "    # retrieve the task logs - retrieves the previous page of the logs\n" +
                        "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken' --forward false\n" +

                        "\n" +
                        "\n" +
                        "\n" +
                        "\t\t# list a dataset's logs, optionally limit using limit and paginate using next tokens\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                        "  \t$ > letsdata logs list --datasetName 'datasetName' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit']\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --next 'next_token']\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --limit 'integer_limit' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus']\n" +
                        "\n" +
                        " \t\t# list a dataset's logs by tasks ids and filter by task status\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' [--userId 'userId' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' [--userId 'userId' --limit 'integer_limit' --next 'next_token']\n" +
                        "\n" +
                        "\t\t# list a dataset's logs filtering by task status, paginate using next tokens and limit results by specifying limit\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --taskStatus 'taskStatus' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit' --next 'next_token']\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit']\n" +
                        "      $ > letsdata logs list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2']";
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Comparisons ignore case, and a command without a subcommand must arrive as the
        // placeholder EMPTY_SUB_COMMAND.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.logs.getResource(), "resource should be logs");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "view", "command should be view");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");

        // After the identity checks, the shared argument checks run against the logs resource.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.logs);

    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // ======================================================================
        //  Read inputs
        // ======================================================================
        String datasetName = (String)mandatoryKeyValues.get("datasetName");
        // Optional values are cast to boxed types and stay null when absent. viewLogs relies on
        // that null to tell which mode was chosen, and a primitive here would blur unset with 0 or
        // false.
        Integer iteration = (Integer)optionalKeyValues.get("iteration");
        String taskId = (String)optionalKeyValues.get("taskId");

        String logToken = (String)optionalKeyValues.get("logToken");
        Boolean forward = (Boolean)optionalKeyValues.get("forward");

        // A blank or missing --userId is replaced below by the user in the token's claims.
        String userId = (String)optionalKeyValues.get("userId");

        Boolean tailLogs = (Boolean)optionalKeyValues.get("tailLogs");

        // tenantId is always read from the idToken claims and is never taken from the command
        // line.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // taskId is passed even when null, because viewLogs adds it to the query in every mode.
        return viewLogs(stack, idToken, accessToken, tenantId, userId, datasetName, taskId, logToken, iteration, forward, tailLogs);
    }
}
