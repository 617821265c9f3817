/*
 * Implements dataset deletion for the CLI in three modes named by a deleteType string: DESCALE,
 * FREEZE and DELETE. Each mode has an action method and a view method. The action posts a JSON
 * body to the dataset delete path of the stack's web API; the view sends a GET to the same path
 * with the fields as query parameters. The six public wrappers only fix the deleteType, and
 * execute, reached after validate, resolves ids from the id token, confirms, then always runs the
 * DELETE action.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.LetsDataUtils;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteDatasetAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(DeleteDatasetAPI.class);

    /**
     * The wrappers pair up per mode, one action and one view, and each passes its literal
     * deleteType to deleteDataset or viewDelete.
     */
    public String descaleDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        return deleteDataset(stack, idToken, accessToken, tenantId, userId, datasetName, "DESCALE");
    }

    public String viewDescaleDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        return viewDelete(stack, idToken, accessToken, tenantId, userId, datasetName, "DESCALE");
    }

    public String freezeDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        return deleteDataset(stack, idToken, accessToken, tenantId, userId, datasetName, "FREEZE");
    }

    public String viewFreezeDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        return viewDelete(stack, idToken, accessToken, tenantId, userId, datasetName, "FREEZE");
    }
    
    /**
     * This six-argument overload is the one execute uses; it requests a full DELETE.
     */
    public String deleteDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        return deleteDataset(stack, idToken, accessToken, tenantId, userId, datasetName, "DELETE");
    }

    public String viewDeleteDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        return viewDelete(stack, idToken, accessToken, tenantId, userId, datasetName, "DELETE");
    }

    public String deleteDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName, String deleteType) {
        // The datasetId is derived by getHexKey from tenant, user and name, and is sent in the
        // body alongside those three fields.
        final String datasetId = LetsDataUtils.getHexKey(tenantId, userId, datasetName);

        // Set up the delete dataset post body
        final Map<String, Object> deleteDatasetPostBody = new HashMap<>();
        deleteDatasetPostBody.put("tenantId", tenantId);
        deleteDatasetPostBody.put("userId", userId);
        deleteDatasetPostBody.put("datasetName", datasetName);
        deleteDatasetPostBody.put("datasetId", datasetId);
        deleteDatasetPostBody.put("deleteType", deleteType);

        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset/delete");

        final URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath,
                null, null, null);

        String response = null;
        try {
            // The map is serialized inside the try, so a Jackson serialization failure is handled
            // like an HTTP failure. The root cause is printed, logged and rethrown as a
            // RuntimeException with its own message.
            response = HttpUtils.getInstance().executeHttpPostWithRetries("deleteDataset", uri, idToken, accessToken,
                    Main.objectMapper.writeValueAsString(deleteDatasetPostBody), ContentType.APPLICATION_JSON, null);
        } catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("deleteDataset threw an Exception - ex: ", ex);
            throw new RuntimeException("deleteDataset threw an exception", ex);
        }
        return response;
    }

    /**
     * The server receives tenantId, userId, datasetName and deleteType as query parameters but no
     * datasetId, and the response body is returned as a string.
     */
    public String viewDelete(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName, String deleteType) {
        LetsDataUtils.getHexKey(tenantId, userId, datasetName);

        // Set up the query string for the delete status request
        final List<String> queryStringKeys = new ArrayList<>();
        final List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);
        queryStringKeys.add("deleteType");
        queryStringValues.add(deleteType);

        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset/delete");

        final URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath,
                queryStringKeys, queryStringValues, null);

        String response = null;
        try {
            response = HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewDelete", uri, idToken, accessToken, null);
        } catch (Exception ex) {
            // The original exception is rethrown unwrapped, unlike in deleteDataset. The method
            // declares no checked exceptions, so only unchecked ones can reach this catch.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("viewDelete threw an Exception - ex: ", ex);
            throw ex;
        }
        return response;
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // Static help text that ignores the arguments; it shows the delete command and the delete
        // view form, each with an optional userId.
        return """
              DELETE DATASETS
              ----------------
              
              # delete
              $ > letsdata dataset delete --datasetName 'datasetName' [--userId 'userId']
              # view delete request status
              $ > letsdata dataset delete view --datasetName 'datasetName' [--userId 'userId']
        """;
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "delete", "command should be delete");
        // Only the EMPTY_SUB_COMMAND placeholder passes this case-insensitive check, so every
        // accepted request has no subcommand.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);

    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // datasetName is mandatory and must be non-blank; userId and confirm are optional and may
        // be null here.
        final String datasetName = (String) mandatoryKeyValues.get("datasetName");
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");
        String userId = (String)optionalKeyValues.get("userId");
        final Boolean confirm = (Boolean) optionalKeyValues.get("confirm");

        // Default the userId to the caller's own userId from the token
        final JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        final String tenantId = tokenDetails.getTenantId();
        // A null, empty or whitespace-only userId falls back to the token's user id, while
        // tenantId always comes from the token. For example, with no userId and a token for user
        // u1, the request targets u1's dataset in the token's tenant.
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // The prompt passes null as its detail text, so only the message with the dataset name and
        // user id is shown. Refusal sends nothing and returns the cancellation text.
        if (confirm("Delete Dataset with datasetName: " + datasetName + ", userId: " + userId, null, confirm)) {
            return deleteDataset(stack, idToken, accessToken, tenantId, userId, datasetName);
        } else {
            return "User cancelled the delete dataset request";
        }
    }
}
