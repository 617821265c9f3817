/*
 * Looks up one user by email address through the "users view" CLI command. execute takes the
 * tenant and user ids from the id token's claims and passes them, with the mandatory email
 * address, to viewUser. viewUser sends an HTTPS GET to the stack's users endpoint and returns the
 * response body as a string. The help text comes from HelpUserViewCommand, so the user help text
 * is kept in one place.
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

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewUserAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ViewUserAPI.class);

    /**
     * All three query parameters are always added, in this order, as parallel key and value lists
     * matched by index. Host and path are resolved from the stack, so the same call targets
     * whichever deployment the stack names.
     */
    public String viewUser(StackUtil.Stack stack,
                           String idToken,
                           String accessToken,
                           String tenantId,
                           String userId,
                           String emailAddress) {
        List<String> queryStringKeys = new ArrayList<String>();
        List<String> queryStringValues = new ArrayList<String>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        queryStringKeys.add("emailAddress");
        queryStringValues.add(emailAddress);

        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack,
                "/api/users");
        URI uri = HttpUtils.getInstance().getURIFromBuilder(
                "https",
                host,
                resolvedResourcePath,
                queryStringKeys,
                queryStringValues,
                null);

        try {
            // The response body is returned as raw text, with no parsing here.
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString(
                    "viewUser",
                    uri,
                    idToken,
                    accessToken,
                    null);
        } catch (Exception ex) {
            // A failure prints the root-cause stack trace to standard error, logs the exception,
            // and rethrows it wrapped in a RuntimeException that keeps the original as its cause.
            ExceptionUtils.printRootCauseStackTrace(ex);

            logger.error("viewUser threw an exception - ex: ", ex);
            throw new RuntimeException("viewUser threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack,
                                  String resource,
                                  String command,
                                  String subCommand) {
        // A new help command object is created for each call, and its text is returned as is.
        return new HelpUserViewCommand().examplesAndHelp(stack, resource, command, subCommand);
    }

    @Override
    public void validate(StackUtil.Stack stack, 
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser) throws ArgumentParserException {
        // The resource must be users, the command view, and the subcommand the EMPTY_SUB_COMMAND
        // marker, which means no subcommand was typed; each match ignores case.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.users.getResource(), "resource should be users");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "view", "command should be view");

        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be empty");

        // The shared checks then run against the users resource definition.
        validateCommon(
                stack,
                resource,
                command,
                subcommand,
                mandatoryKeyValues,
                optionalKeyValues,
                parser,
                CLIResource.users);
    }


    @Override
    public Object execute(StackUtil.Stack stack,
                          String idToken,
                          String accessToken,
                          String resource,
                          String command,
                          String subcommand,
                          Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues,
                          ArgumentParser parser) throws ArgumentParserException {
        // emailAddress is the only value read from the options, so an extra --userId option has no
        // effect on this command.
        String emailAddress = (String) mandatoryKeyValues.get("emailAddress");

        // Claims are read without verifying the token. Both the tenant and the caller's user id
        // always come from the token.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        String userId = tokenDetails.getUserId();

        return viewUser(stack,
                idToken,
                accessToken,
                tenantId,
                userId,
                emailAddress);
    }
}
