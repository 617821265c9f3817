/*
 * Implements the CLI command that deletes a user, identified by email address, from the
 * organization (tenant) of the caller's token. The command runner calls validate first, to match
 * the resource and command tokens, and then execute. execute reads the email address and the
 * confirm flag, takes tenantId and userId from the id token's claims, and asks for confirmation.
 * Only after a true answer does it POST a JSON body to the users delete endpoint of the stack's
 * web API. A refused confirmation returns a cancellation message instead of an error.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.JWTUtil.TokenDetails;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  API to delete a user in the organization of the client token
 */
public class DeleteUserAPI extends AbstractCliCommand
{
    /**
     * One static logger for all instances; in this class it is used only to record a failed delete
     * POST just before that failure is rethrown.
     */
    private final static Logger logger = LoggerFactory.getLogger(CreateUserAPI.class);


    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand)
    {
        // Help is delegated to HelpUsersDeleteCommand, so the users delete help text is kept in
        // that one class and is reused here unchanged.
        return (new HelpUsersDeleteCommand()).examplesAndHelp(stack, resource, command, subCommand);
    }


    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws  ArgumentParserException
    {
        // The blank check runs before the case-insensitive comparisons. The command must be delete
        // with no subcommand, and validateCommon then checks the key-value options against the
        // users resource.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.users.getResource(), "resource should be users");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "delete", "command should be create");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be empty");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
    }


    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws  ArgumentParserException
    {
        // Checked again here, before any token parsing or network call, so a blank address never
        // produces a request.
        String deleteUserEmail = (String) mandatoryKeyValues.get("emailAddress");
        StringFunctions.validateStringIsNotBlank(deleteUserEmail, "emailAddress should not be blank");

        // Map.get returns null when the flag was not given, so confirm may receive null as well as
        // true or false.
        Boolean confirm = (Boolean)optionalKeyValues.get("confirm");

        TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        String userId = tokenDetails.getUserId();

        String prompt = "Delete User with emailAddress: " + deleteUserEmail;
        if (confirm(prompt, null, confirm))
        {
            Map<String, Object> deleteUsersPostBody = new HashMap<>();

            deleteUsersPostBody.put("tenantId", tenantId);
            deleteUsersPostBody.put("deleteUserId", userId);
            deleteUsersPostBody.put("emailAddress", deleteUserEmail);

            String host = StackUtil.getWebAPIHost(stack);
            String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/users/delete");

            URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, null, null, null);

            try
            {
                // The body is serialized to JSON with the shared Main.objectMapper. The response
                // object becomes the command's result unchanged.
                return HttpUtils.getInstance().executeHttpPostWithRetries("deleteUser", uri, idToken, accessToken, Main.objectMapper.writeValueAsString(deleteUsersPostBody), ContentType.APPLICATION_JSON, null);
            } catch (Exception ex)
            {
                // Any failure, including a serialization error, is printed, logged and rethrown
                // unchecked with the original as its cause, so callers see a RuntimeException and
                // not an ArgumentParserException.
                ExceptionUtils.printRootCauseStackTrace(ex);
                logger.error("deleteUser threw an Exception - ex: ", ex);
                throw new RuntimeException("deleteUser threw an exception", ex);
            }
        }

        // Cancellation is an ordinary return value, so the caller prints it like any other result.
        return "User cancelled the delete user request";
    }


}
