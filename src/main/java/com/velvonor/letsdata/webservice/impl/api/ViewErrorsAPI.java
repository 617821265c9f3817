/*
 * Implements the CLI command that fetches one error document for a dataset task from the web API.
 * validate checks that the resource, command and subcommand name this command, then runs the
 * shared argument checks for the errors resource. execute reads datasetName, taskId and filename
 * from the mandatory arguments and userId from the optional ones. It takes tenantId, and userId
 * when that is blank, from the idToken claims, and hands everything to viewErrors. viewErrors
 * sends an HTTPS GET to the stack's /api/errors path and returns the response body as a string.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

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

public class ViewErrorsAPI extends AbstractCliCommand
{
    /**
     * Used only in viewErrors, to record a failed HTTP call before it is rethrown.
     */
    private static final Logger logger = LoggerFactory.getLogger(ViewErrorsAPI.class);

    /**
     * Sends exactly five query parameters in a fixed order: tenantId, userId, datasetName, taskId,
     * filename. The body is returned as the raw response string and is not parsed here.
     */
    public String viewErrors(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName, String taskId, String filename)
    {
        // Keys and values live in two parallel lists that getURIFromBuilder receives separately.
        // Each key add is followed by its value add, so the i-th key always pairs with the i-th
        // value.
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
        queryStringKeys.add("filename");
        queryStringValues.add(filename);

        String host = StackUtil.getWebAPIHost(stack);
        // Both host and path are resolved from the stack, so the same call reaches whichever
        // deployment the stack selects.
        String resourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/errors");
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https",
                host, resourcePath, queryStringKeys, queryStringValues, null);

        try
        {
            // Both tokens are forwarded unchanged to the HTTP layer along with the built URI.
            return
                    HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewErrors", uri, idToken, accessToken, null);
        }
        catch (Exception ex)
        {
            // Any failure, checked or unchecked, is printed as a root-cause trace, logged, and
            // rethrown as a RuntimeException that keeps the original as its cause. Callers
            // therefore need no throws clause and can still reach the underlying error.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("viewErrors threw an Exception - ex: ", ex);
            throw new RuntimeException("viewErrors threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Returns usage for the errors resource as a whole, covering both the list and view forms.
        // The stack, resource and command arguments are not consulted, so the text is always the
        // same.
        return
                "    ERRORS\n" +
                        "    ------\n" +
                        "    \n" +
                        "      LIST\n" +
                        "      ----\n" +
                        "      \n" +
                        "\t  # list a dataset's task's errors, optionally limit using limit and paginate using next tokens\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                        "  \t  $ > letsdata errors list --datasetName 'datasetName' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit']\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --next 'next_token']\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --limit 'integer_limit' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus']\n\n" +
                        "      # list a dataset's task's errors by tasks ids and filter by task status\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' [--userId 'userId' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' [--userId 'userId' --limit 'integer_limit' --next 'next_token']\n\n" +
                        "\t  # list a dataset's task's errors, filtering by task status, paginate using next tokens and limit results by specifying limit\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --taskStatus 'taskStatus' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit' --next 'next_token']\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit']\n" +
                        "      $ > letsdata errors list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit']\n" +

                        "\n" +
                        "      VIEW\n" +
                        "      ----\n" +
                        "\n" +
                        "      $ > letsdata errors view --datasetName 'datasetName' --taskId 'taskId' --filename 'errorDocFileName' [--userId 'userId']"
                ;
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Every comparison ignores case, so resource ERRORS with command VIEW passes. A command
        // without a subcommand is expected to arrive with the placeholder EMPTY_SUB_COMMAND, not
        // null or blank.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.errors.getResource(), "resource should be errors");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "view", "command should be view");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");

        // Once the command identity has been checked, the shared argument checks run against the
        // errors resource.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.errors);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // The keys datasetName, filename and taskId must match the names the parser stored the
        // values under. Each value is cast straight to String.
        String datasetName = (String)mandatoryKeyValues.get("datasetName");
        String fileName = (String)mandatoryKeyValues.get("filename");
        String taskId = (String)mandatoryKeyValues.get("taskId");

        String userId = (String)optionalKeyValues.get("userId");

        // tenantId always comes from the idToken claims rather than from a command-line argument.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();

        // A blank or missing --userId falls back to the token's user, so an explicit --userId
        // overrides the caller's own id.
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        return viewErrors(stack, idToken, accessToken, tenantId, userId, datasetName, taskId, fileName);
    }
}
