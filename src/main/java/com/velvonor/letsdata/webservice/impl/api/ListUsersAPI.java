/*
 * Implements the "users list" CLI command. execute reads only the limit and next arguments and
 * takes both tenant and user from the id token. It passes them to listUsers, which builds an https
 * GET for the stack's /api/users/list path and returns the body as a string. Help text comes from
 * HelpUsersListCommand, and request failures are logged and rethrown as RuntimeException.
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
 * API wrapper for the ListUsers webservice call
 */
public class ListUsersAPI extends AbstractCliCommand
{
    /**
     * Used only to log failures of the users request.
     */
    private static final Logger logger = LoggerFactory.getLogger(ListUsersAPI.class);

    public ListUsersAPI()
    {
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // Creates a new HelpUsersListCommand on each call and returns its text for the same
        // arguments.
        return new HelpUsersListCommand().examplesAndHelp(stack, resource, command, subCommand);
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Accepts only resource "users", command "list" and the EMPTY_SUB_COMMAND placeholder,
        // compared case-insensitively, before the shared key checks for the users resource.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.users.getResource(),"resource should be users");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list", "command should be list");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be empty");
        super.validateCommon(stack,resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
    }

    /**
     * Sends tenantId and userId first, then next only when non-blank, and limit always last. No
     * dataset parameter is sent, unlike the other list calls.
     */
    public String listUsers(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId,
                            Integer limit, String nextToken)
    {
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        if (!StringUtils.isBlank(nextToken))
        {
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);
        }
        //Note: a null @limit is sent as the default limit of 2500
        int resultLimit = 2500;
        // A null limit becomes 2500; a value such as 25 is sent unchanged as "25".
        if (limit != null)
        {
            resultLimit = limit;
        }
        queryStringKeys.add("limit");
        queryStringValues.add(Integer.toString(resultLimit));

        // Host and path come from the stack, and the request always uses https.
        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/users/list");
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try
        {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listUsers", uri, idToken, accessToken, null);
        }
        catch(Exception ex)
        {
            // Any exception from the GET is printed, logged and wrapped in a RuntimeException that
            // keeps the original cause.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listUsers threw an Exception - ex: ", ex);
            throw new RuntimeException("listUsers threw an Exception", ex);
        }
    }


    /**
     * Unlike the other list commands, this one reads no userId argument, so the user is always the
     * token's own. Only limit and next are read, and nothing is read from the mandatory map.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        Integer limit = (Integer) optionalKeyValues.get("limit");
        String next = (String) optionalKeyValues.get("next");

        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        String userId = tokenDetails.getUserId();

        // Returns the raw response string from the users request as the command result.
        return listUsers(stack, idToken, accessToken, tenantId, userId, limit, next);
    }
}
