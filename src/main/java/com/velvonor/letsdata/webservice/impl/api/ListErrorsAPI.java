/*
 * Lists the errors recorded for a dataset's tasks through the web API's /api/errors/list endpoint
 * for the errors list command. execute takes the mandatory datasetName and the optional filters,
 * and splits a comma-separated taskIds value into a list. It fills tenantId from the id token's
 * claims, and also userId when none was given, then calls listErrors. listErrors turns these into
 * query parameters, sending the task ids as a URL-encoded JSON array of at most 100 entries, and
 * returns the body of an https GET as a string. validate checks the resource, the command and the
 * empty subcommand, then runs the shared checks for the errors resource.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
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

public class ListErrorsAPI extends AbstractCliCommand{

    private static final Logger logger = LoggerFactory.getLogger(ListErrorsAPI.class);

    /**
     * Builds parallel key and value lists matched by index. tenantId, userId, datasetName and
     * limit are always added, and the others only when set. Throws RuntimeException before any
     * request when more than 100 task ids are passed or the list cannot be written as JSON.
     */
    public String listErrors(Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName, List<String> taskIds, String taskStatus, Integer limit, String nextToken) {

        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);
        // A null list and an empty list are treated the same way: no taskIds parameter is sent.
        if (taskIds != null && !taskIds.isEmpty()) {
            // The cap counts entries, duplicates included, so 100 ids pass and 101 are rejected.
            if (taskIds.size() > 100) {
                logger.error("max taskIds allowed is 100");
                throw new RuntimeException("max taskIds allowed is 100");
            }
            queryStringKeys.add("taskIds");
            try {
                // The list is written with the shared Main.objectMapper, so [t1, t2] becomes the
                // JSON text ["t1","t2"]. That text is then URL-encoded before it joins the query
                // values.
                queryStringValues.add(URLEncoder.encode(Main.objectMapper.writeValueAsString(taskIds)));
            } catch (Exception ex) {
                logger.error("JSON exception in converting taskId list to string", ex);
                throw new RuntimeException("JSON exception in converting taskId list to string", ex);
            }
        }
        // Unlike the datasets list, the status is sent as raw text and is not converted to an enum
        // here, so any non-blank value reaches the server.
        if (!StringUtils.isBlank(taskStatus)) {
            queryStringKeys.add("taskStatus");
            queryStringValues.add(taskStatus);
        }
        if (!StringUtils.isBlank(nextToken)) {
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);
        }
        // limit is always sent, 2500 when none was given. A supplied value is passed through
        // unchanged.
        int resultLimit = 2500;
        if(limit != null) {
            resultLimit = limit;
        }
        queryStringKeys.add("limit");
        queryStringValues.add(Integer.toString(resultLimit));

        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/errors/list");

        URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);
        // Any failure in the request is printed as a root-cause trace and logged. It is then
        // rethrown unchecked, with the original exception kept as the cause.
        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listErrors", uri, idToken, accessToken, null);
        } catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listErrors threw an Exception - ex: ", ex);
            throw new RuntimeException("listErrors threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {
        // Static text that does not depend on the stack or the arguments. The examples show that
        // datasetName is required and the other parameters combine freely.
        return
            "    ERRORS\n"
            + "    ------\n"
            + "\t  # list a dataset's task's errors, optionally limit using limit and paginate using next tokens\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n"
            + "  \t  $ > letsdata errors list --datasetName 'datasetName' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --limit 'integer_limit']\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' --next 'next_token']\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --limit 'integer_limit' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus']\n"
            + "\n"
            + " \t  # list a dataset's task's errors by tasks ids and filter by task status\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' [--userId 'userId' --taskStatus 'taskStatus' --limit 'integer_limit' --next 'next_token']\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --taskIds 'taskId1','taskId2' --taskStatus 'taskStatus' [--userId 'userId' --limit 'integer_limit' --next 'next_token']\n"
            + "\n"
            + "\t  # list a dataset's task's errors, filtering by task status, paginate using next tokens and limit results by specifying limit\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --taskStatus 'taskStatus' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit' --next 'next_token']\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' [--userId 'userId' --taskIds 'taskId1','taskId2' --limit 'integer_limit']\n"
            + "      $ > letsdata errors list --datasetName 'datasetName' --taskStatus 'taskStatus' --next 'next_token' --limit 'integer_limit' [--userId 'userId' --taskIds 'taskId1','taskId2']\n"
            + "\n";
    }

    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {

        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.errors.getResource(),"resource should be errors");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list","command should be list");
        // A missing subcommand is compared as the literal EMPTY_SUB_COMMAND, so this check
        // requires that no subcommand was typed.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND","command should be list");
        this.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.errors);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {

        // datasetName is the only value read from the mandatory map. A missing entry yields null,
        // which is added to the query values as is.
        String datasetName = (String)mandatoryKeyValues.get("datasetName");
        String taskStatus = (String)optionalKeyValues.get("taskStatus");
        // taskIds arrive as one string, for example 't1,t2', and are split below.
        String taskIdsStr = (String)optionalKeyValues.get("taskIds");
        List<String> taskIds;
        if (StringUtils.isBlank(taskIdsStr)) {
            taskIds = null;
        } else {
            // split does not trim, so 't1, t2' yields 't1' and ' t2'. Trailing empty pieces are
            // dropped, so 't1,t2,' gives two ids. Arrays.asList returns a fixed-size list, which
            // listErrors only reads.
            taskIds = Arrays.asList(taskIdsStr.split(","));
        }
        Integer limit = (Integer)optionalKeyValues.get("limit");
        String next = (String)optionalKeyValues.get("next");
        String userId = (String)optionalKeyValues.get("userId");

        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        // A blank or missing userId falls back to the token's userId, so by default the caller's
        // own errors are listed.
        if(StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        return listErrors(stack, idToken, accessToken, tenantId, userId, datasetName, taskIds, taskStatus, limit, next);
    }
}
