/*
 * Implements the users create command. execute reads a user data file of JSON and adds the
 * caller's tenant id and the creating user's id from the id token. After confirmation, createUser
 * posts the result to the users create endpoint of the stack's web API. validate runs the
 * resource, command and subcommand checks before the shared ones, and the help text comes from
 * HelpUsersCreateCommand. The flow follows the dataset create command except for the file key and
 * the name of the injected user field.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.JsonSyntaxException;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.function.Consumer;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateUserAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(CreateUserAPI.class);

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // A new HelpUsersCreateCommand is built on each call and its text is returned unchanged.
        return new HelpUsersCreateCommand().examplesAndHelp(stack, resource, command, subCommand);
    }

    /**
     * Uses the same request shape as dataset create: an https URI from the stack's host and
     * resolved path, a JSON body posted with both tokens, and the raw response body returned. Any
     * exception is printed, logged and rethrown wrapped in a RuntimeException.
     */
    public String createUser(StackUtil.Stack stack, String idToken, String accessToken, String createUserJson) {
        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/users/create");

        final URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath,
                null, null, null);

        String response = null;
        try {
            response = HttpUtils.getInstance().executeHttpPostWithRetries("createUser", uri, idToken, accessToken, createUserJson,
                    ContentType.APPLICATION_JSON, null);
        } catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("createDataset threw an Exception - ex: ", ex);
            throw new RuntimeException(ex);
        }
        return response;
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.users.getResource(), "resource should be users");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "create", "command should be create");
        // Only the EMPTY_SUB_COMMAND placeholder passes, so any real subcommand is rejected; all
        // three comparisons ignore case.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be empty");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // The data file path comes from the mandatory userDataFile key, not configFile.
        final String filename = (String) mandatoryKeyValues.get("userDataFile");
        final Boolean confirm = (Boolean) optionalKeyValues.get("confirm");
        StringFunctions.validateStringIsNotBlank(filename, "filename should not be blank");
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filename));
            // Lines are joined without terminators, which JSON tolerates because newlines between
            // tokens are only whitespace.
            br.lines().forEach(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    sb.append(s);
                }
            });
        } catch (IOException ex) {
            logger.warn("IOException in reading contents of the configFile", ex);
            throw new ArgumentParserException("IOException in reading contents of the configFile", ex, parser);
        } finally {
            try {
                br.close();
            } catch (Exception ex) {
                logger.warn("Error in BufferedReader.close() for filename: " + filename, ex);
            }
        }
        try {
            String createUserJSON = sb.toString();
            validateJSON(createUserJSON);

            // Convert it to Map and add tenantId and the creating user id
            Map<String, Object> createUserJSONMap = null;
            try {
                // A top-level JSON array or scalar cannot become a Map, so it fails here and is
                // reported as an argument error.
                createUserJSONMap = Main.objectMapper.readValue(createUserJSON, new TypeReference<Map<String, Object>>() {
                });
                final JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
                final String tenantId = tokenDetails.getTenantId();
                final String userId = tokenDetails.getUserId();
                createUserJSONMap.put("tenantId", tenantId);
                // The caller's id goes under createUserId, so any userId key in the file is kept
                // as written. tenantId, by contrast, is always overwritten with the token's
                // tenant.
                createUserJSONMap.put("createUserId", userId);
                createUserJSON = Main.objectMapper.writeValueAsString(createUserJSONMap);
            } catch (Exception ex) {
                throw new ArgumentParserException("Config File could not be deserialized to Map", ex, parser);
            }

            // Refusal returns the cancellation text without sending anything; the prompt shows the
            // JSON with the added fields.
            if (!confirm("Create New User with the data: \n", createUserJSON, confirm)) {
                return "User cancelled the create user request";
            }
            return createUser(stack, idToken, accessToken, createUserJSON);
        } catch (JsonSyntaxException ex) {
            // This handler must precede the RuntimeException one since JsonSyntaxException extends
            // it. Both log and rethrow unchanged, and ArgumentParserException passes through
            // unlogged.
            logger.error("Syntax errors in json file", ex);
            throw ex;
        } catch (RuntimeException ex) {
            logger.error("CreateUser threw exception", ex);
            throw ex;
        }

    }
}
