/*
 * Implements the "usagerecords list" CLI command. execute reads datasetName, limit and next, takes
 * the tenant from the id token, and takes the user from the arguments or the token. It passes
 * these to listUsageRecords, which builds an https GET for the stack's /api/usagerecords/list path
 * and returns the body as a string. Help text comes from HelpUsageRecordsListCommand.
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

/**
 * API wrapper for the ListUsageRecords webservice call
 */
public class ListUsageRecordsAPI extends AbstractCliCommand
{
    /**
     * Used only to log failures of the usage records request.
     */
    private static final Logger logger = LoggerFactory.getLogger(ListUsageRecordsAPI.class);

    public ListUsageRecordsAPI()
    {
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Creates a new HelpUsageRecordsListCommand on each call and returns whatever text it
        // produces for the same arguments.
        return new HelpUsageRecordsListCommand().examplesAndHelp(stack, resource, command, subCommand);
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Accepts only resource "usagerecords", command "list" and the EMPTY_SUB_COMMAND
        // placeholder, compared case-insensitively, before the shared key checks for that
        // resource.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.usagerecords.getResource(),"resource should be usagerecords");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list", "command should be list");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be empty");
        super.validateCommon(stack,resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.usagerecords);
    }

    /**
     * Uses the same parallel key and value lists as listTasks, with no task filters. tenantId,
     * userId and datasetName are always sent, then next only if non-blank, and limit always last.
     */
    public String listUsageRecords(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId,
                            String datasetName, Integer limit, String nextToken)
    {
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);
        if (!StringUtils.isBlank(nextToken))
        {
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);
        }
        //Note: a null @limit is sent as the default limit of 2500
        int resultLimit = 2500;
        // A null limit stays at 2500; any other value, such as 10, is sent unchanged as "10".
        if (limit != null)
        {
            resultLimit = limit;
        }
        queryStringKeys.add("limit");
        queryStringValues.add(Integer.toString(resultLimit));

        // Host and path are resolved from the stack, and the scheme is always https.
        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/usagerecords/list");
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try
        {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listUsageRecords", uri, idToken, accessToken, null);
        }
        catch(Exception ex)
        {
            // Any exception from the GET is printed as a root-cause trace, logged, and rethrown as
            // a RuntimeException that keeps the cause.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listUsageRecords threw an Exception - ex: ", ex);
            throw new RuntimeException("listUsageRecords threw an Exception", ex);
        }
    }


    /**
     * tenantId comes from the id token. userId falls back to the token's user only when the
     * argument is missing or blank.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // The casts assume a String datasetName and next and an Integer limit; a missing value is
        // passed on as null.
        String datasetName = (String)mandatoryKeyValues.get("datasetName");
        Integer limit = (Integer) optionalKeyValues.get("limit");
        String next = (String) optionalKeyValues.get("next");

        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        String userId = (String) optionalKeyValues.get("userId");
        if (StringUtils.isBlank(userId))
        {
            userId = tokenDetails.getUserId();
        }
        // Returns the raw response string from the usage records request as the command result.
        return listUsageRecords(stack, idToken, accessToken, tenantId, userId, datasetName, limit, next);
    }
}
