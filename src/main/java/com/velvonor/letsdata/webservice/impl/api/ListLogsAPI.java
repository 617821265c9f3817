/*
 * Implements the "logs list" CLI command. validate checks the parsed resource, command and
 * subcommand names. execute then reads the dataset name and optional filters from the argument
 * maps and takes the tenant and default user from the id token. It passes all of these to
 * ListTasksAPI.listTasks, whose raw response string becomes the command result. examplesAndHelp
 * only returns fixed usage text and takes no part in parsing or execution.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields, and each execute call creates its own ListTasksAPI, so nothing is carried from
 * one invocation to the next.
 */
public class ListLogsAPI extends AbstractCliCommand
{
    /**
     * Ignores all four arguments and returns the same fixed block every time, covering both the
     * "view" and "list" usage forms.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // The sample log lines only show the JSON fields of a log entry as printed help; nothing
        // here is parsed or compared with a real response.
        return  "    LOGS\n" +
                "    ----\n\n" +
                "    # get the logs for a dataset task, iteration is the retry number for the task logs\n" +
                "    $ > letsdata logs view --datasetName 'datasetName'\n" +
                "    Optional:\n" +
                "    ---------\n" +
                "    [\n" +
                "        --userId 'userId'\n\n" +
                "     either get logs by taskId by adding the following\n" +
                "        --taskId 'taskId'\n" +
                "        --iteration 'integer - retry number for the task logs, for example if the task was rerun. Defaults to 0'\n\n" +
                "     or get logs by logToken\n" +
                "        --logToken 'logToken'\n" +
                "        --forward 'boolean - tells whether token is to retrieve the next page (true) or previous (false)'\n" +
                "    ]\n\n" +
                "    Output:\n" +
                "    ------\n" +
                "    {\n" +
                "        \"logs\":\n" +
                "            [\n" +
                "                ...\n" +
                "                \"{\"dt\": \"Nov 28, 2022 12:25:21 AM\",\"lvl\": \"DEBUG\",\"msg\": \"Processing record - filename:{WARC=warc/CC-MAIN-20220516041337-20220516071337-00005.warc.gz}, targetUri: https://gallery.example/imagegallery/thumbnails/albums/2009Fest\",\"ts\": 1669595121884,\"cnm\": \"com.letsdata.reader.CommonCrawlReader\",\"fnm\": \"CommonCrawlReader.java\",\"lnm\": 409,\"mnm\": \"parseDocument\"}\",\n" +
                "                \"{\"dt\": \"Nov 28, 2022 12:25:21 AM\",\"lvl\": \"DEBUG\",\"msg\": \"Reading next record - filename:{WARC=warc/CC-MAIN-20220516041337-20220516071337-00005.warc.gz}\",\"ts\": 1669595121952, \"cnm\": \"com.letsdata.reader.CommonCrawlReader\",\"fnm\": \"CommonCrawlReader.java\",\"lnm\": 411,\"mnm\": \"parseDocument\"}\",\n" +
                "                ....\n" +
                "            ]\n" +
                "    }\n\n" +
                "    Examples\n" +
                "    --------\n" +
                "    # retrieve the task logs - retrieves the first page of the logs for iteration 0 (initial run)\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId'\n" +
                "      or\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --iteration 0\n" +
                "      or\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n\n" +
                "    # retrieve the task logs - retrieves the first page of the logs for iteration 1 (task redrives)\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --taskId 'taskId' --iteration 1\n" +
                "      or\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n\n" +
                "    # retrieve the task logs - retrieves the next page of the logs\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken'\n" +
                "      or\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken' --forward true\n\n" +
                "    # retrieve the task logs - retrieves the previous page of the logs\n" +
                "      $ > letsdata logs view --datasetName 'datasetName' --logToken 'logToken' --forward false\n\n\n\t\t" +
                "# list a dataset's logs, optionally limit using limit and paginate using next tokens\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                "  " +
                "\t$ > letsdata logs list --datasetName 'datasetName' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit']\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --next 'next_token']\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --limit 'integer_limit' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus']\n\n " +
                "\t\t# list a dataset's logs by tasks ids and filter by task status\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' [--userId 'userId' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' [--userId 'userId' --limit 'integer_limit' --next 'next_token']\n\n" +
                "\t\t# list a dataset's logs filtering by task status, paginate using next tokens and limit results by specifying limit\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --taskStatus 'taskStatus' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit' --next 'next_token']\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit']\n" +
                "      $ > letsdata logs list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2']";

    }

    /**
     * Accepts only resource "logs", command "list" and the placeholder subcommand
     * EMPTY_SUB_COMMAND, compared case-insensitively. It then runs the shared key checks for the
     * logs resource.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // The blank check runs first, so a missing resource is reported as empty rather than as a
        // mismatch with the logs resource name.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.logs.getResource(),"resource should be logs");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list", "command should be list");
        // The only subcommand value accepted is the literal EMPTY_SUB_COMMAND, so a command given
        // any other subcommand fails here.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");
        // Passing CLIResource.logs makes the base-class checks apply to the mandatory and optional
        // keys registered for the logs resource.
        super.validateCommon(stack,resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.logs);
    }

    /**
     * The casts assume the parser stored datasetName, taskStatus, taskIds, next and userId as
     * String and limit as Integer; any other type throws ClassCastException. The returned object
     * is the unparsed response string from listTasks.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // There is no null check, so an absent value is passed on as a null datasetName query
        // value.
        String datasetName = (String)mandatoryKeyValues.get("datasetName");
        String taskStatus = (String)optionalKeyValues.get("taskStatus");
        String taskIdsStr = (String)optionalKeyValues.get("taskIds");

        List<String> taskIds;
        // A missing, empty or whitespace-only taskIds string becomes null, which listTasks treats
        // as no task filter, so the taskIds parameter is left out.
        if (StringUtils.isBlank(taskIdsStr))
        {
            taskIds = null;
        }
        else
        {
            // String.split does not trim, so "t1,t2" gives [t1, t2] but "t1, t2" keeps the space
            // in " t2". Trailing empty pieces, as in "t1,t2,", are dropped, and Arrays.asList
            // returns a fixed-size list.
            taskIds = Arrays.asList(taskIdsStr.split(","));
        }
        // A null limit is passed through unchanged, and listTasks turns it into 2500.
        Integer limit = (Integer) optionalKeyValues.get("limit");
        String next = (String) optionalKeyValues.get("next");

        // Reads the tenant and user claims from the id token without verifying it. The tenant
        // always comes from the token and no argument can replace it.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        String userId = (String)optionalKeyValues.get("userId");
        // A blank or absent userId argument falls back to the token's own user, while a non-blank
        // one is sent unchanged.
        if (StringUtils.isBlank(userId))
        {
            userId = tokenDetails.getUserId();
        }
        // Sends the same /api/tasks/list request as the tasks command, so the result has the shape
        // of a task listing.
        ListTasksAPI listTasksAPI = new ListTasksAPI();
        return listTasksAPI.listTasks(stack, idToken, accessToken, tenantId, userId, datasetName, taskIds, taskStatus, limit, next);
    }
}
