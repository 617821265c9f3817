/*
 * Implements the "tasks list" CLI command and the listTasks request that ListLogsAPI also calls.
 * execute turns the parsed arguments and the id token's tenant and user into parameters for
 * listTasks. listTasks collects query parameters in two parallel lists and builds an https URI for
 * the stack's /api/tasks/list path from them. It then performs an authenticated GET and returns
 * the body as a string. Request failures are logged and rethrown as RuntimeException with the
 * original cause.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * API wrapper for the ListTasks webservice call
 */
public class ListTasksAPI extends AbstractCliCommand
{
    /**
     * Shared by all instances and used only when listTasks fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(ListTasksAPI.class);

    public ListTasksAPI()
    {
    }

    /**
     * Keys and values live in two lists that must stay index-aligned, so every add to one is
     * paired with an add to the other. tenantId, userId and datasetName are always sent first,
     * then taskIds, taskStatus and next only when present, and limit is always last.
     */
    public String listTasks(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId,
                            String datasetName, List<String> taskIds, String taskStatus, Integer limit, String nextToken)
    {
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);
        // A null or empty list skips the taskIds parameter. More than 100 IDs fails before any URI
        // is built, while exactly 100 is allowed.
        if (taskIds != null && !taskIds.isEmpty())
        {
            int taskIdsLimit = 100;
            if (taskIds.size() > taskIdsLimit)
            {
                throw new RuntimeException("max taskIds allowed is " + taskIdsLimit);
            }
            queryStringKeys.add("taskIds");
            try
            {
                // The list is written as a JSON array and then URL-encoded, so ["t1","t2"] becomes
                // %5B%22t1%22%2C%22t2%22%5D. The one-argument encode uses the platform default
                // charset.
                queryStringValues.add(URLEncoder.encode(Main.objectMapper.writeValueAsString(taskIds)));
            } catch (Exception ex)
            {
                logger.error("JSON exception in converting taskId list to string", ex);
                // The failure is logged, and the exception is wrapped so callers only see a
                // RuntimeException that keeps the JSON error as its cause.
                throw new RuntimeException("JSON exception in converting taskId list to string", ex);
            }
        }
        // Blank taskStatus and next values are left out of the query rather than sent empty.
        if (!StringUtils.isBlank(taskStatus))
        {
            queryStringKeys.add("taskStatus");
            queryStringValues.add(taskStatus);
        }
        if (!StringUtils.isBlank(nextToken))
        {
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);
        }
        //Note: a null @limit is sent as the default limit of 2500
        int resultLimit = 2500;
        // Any non-null value, including zero or a negative number, is sent as given, so a limit of
        // 50 sends "50". No range check is done here.
        if (limit != null)
        {
            resultLimit = limit;
        }
        queryStringKeys.add("limit");
        queryStringValues.add(Integer.toString(resultLimit));

        // Host and path are both resolved from the stack, so the same call reaches whichever
        // deployment the stack names. The scheme is always https.
        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/tasks/list");
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try
        {
            // Both tokens go with the GET, and the body is returned unparsed, so callers receive
            // the raw string.
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listTasks", uri, idToken, accessToken, null);
        }
        catch(Exception ex)
        {
            // Prints the root-cause trace to standard error, logs the error and wraps it. The
            // exception for too many taskIds is thrown before this try block and is not wrapped.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listTasks threw an exception - ex: ", ex);
            throw new RuntimeException("listTasks threw an exception", ex);
        }
    }

    /**
     * Ignores its arguments and always returns the same usage text for the tasks list command.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        return  "    TASKS\n" +
                "    -----\n\n" +
                "\t  # list a dataset's tasks, optionally limit using limit and paginate using next tokens\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                "  " +
                "\t  $ > letsdata tasks list --datasetName 'datasetName' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit']\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --next 'next_token']\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --limit 'integer_limit' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus']\n\n " +
                "\t  # list a dataset's tasks by tasks ids and filter by task status\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' [--userId 'userId' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' [--userId 'userId' --limit 'integer_limit' --next 'next_token']\n\n" +
                "\t  # list a dataset's tasks filtering by task status, paginate using next tokens and limit results by specifying limit\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --taskStatus 'taskStatus' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit' --next 'next_token']\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit']\n" +
                "      $ > letsdata tasks list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2']";

    }

    /**
     * Accepts only resource "tasks", command "list" and the EMPTY_SUB_COMMAND placeholder,
     * compared case-insensitively. It then runs the shared key checks for the tasks resource.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.tasks.getResource(),"resource should be tasks");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list", "command should be tasks");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");
        super.validateCommon(stack,resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.tasks);
    }

    /**
     * The casts assume String values and an Integer limit. Otherwise argument handling matches the
     * logs list command.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        String datasetName = (String)mandatoryKeyValues.get("datasetName");
        String taskStatus = (String)optionalKeyValues.get("taskStatus");
        // taskIds arrives as one comma-separated string, as in the logs and errors commands.
        String taskIdsStr = (String)optionalKeyValues.get("taskIds");
        // A blank string gives null, so no filter is applied. Otherwise the string is split
        // without trimming, so "a,b" gives [a, b].
        List<String> taskIds = StringUtils.isBlank(taskIdsStr) ? null : Arrays.asList(taskIdsStr.split(","));
        Integer limit = (Integer) optionalKeyValues.get("limit");
        String next = (String) optionalKeyValues.get("next");
        String userId = (String)optionalKeyValues.get("userId");

        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        // Only a blank or absent userId falls back to the token's user, and the tenant always
        // comes from the token.
        if (StringUtils.isBlank(userId))
        {
            userId = tokenDetails.getUserId();
        }

        // Calls this instance's own listTasks and returns its raw response string as the command
        // result.
        return listTasks(stack, idToken, accessToken, tenantId, userId, datasetName, taskIds, taskStatus, limit, next);
    }
}
