/*
 * Implements "dataset code view", which looks up the status of an earlier request to update a
 * dataset's code. validate accepts only resource datasets, command code and subcommand view.
 * execute checks datasetName and requestId, resolves tenant and user from the id token, and sends
 * an HTTPS GET with four query parameters to the stack's /api/dataset/code path, returning the
 * response body. Exceptions from the GET are logged and rethrown unchanged.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.LetsDataUtils;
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

public class ViewDatasetCodeAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ViewDatasetCodeAPI.class);

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The help text shows both shapes of the code command, the update form and the view form,
        // so either can be pointed at it.
        StringBuilder sb = new StringBuilder();
        sb.append("      UPDATE DATASETS CODE\n");
        sb.append("      --------------------\n");
        sb.append("\n");
        sb.append("      # Example, Update dataset code for dataset 'datasetName' where the code is in an S3 Bucket at 'artifactFileS3Link', bucket is access controlled and allowed access via IAM role with ARN 'artifactFileS3LinkAccessGrantRoleArn'\n");
        sb.append("      $ > letsdata dataset code --datasetName 'datasetName' --artifactFileS3Link 'artifactFileS3Link' --artifactFileS3LinkIsPublic 'true/false' [--artifactFileS3LinkAccessGrantRoleArn 'artifactFileS3LinkAccessGrantRoleArn' --userId 'userId' ]\n");
        sb.append("      # Example, View the status and details about an update dataset code request for a dataset 'datasetName' with requestId 'requestId'\n");
        sb.append("      $ > letsdata dataset code view --datasetName 'datasetName' --requestId [ --userId 'userId' ]\n");
        return sb.toString();
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "code", "command should be code");
        // The subcommand must be view. The update form in the help has no subcommand, so it fails
        // this check.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "view", "command should be view");

        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        // Both mandatory values are checked before any token parsing or network work, so a missing
        // datasetName or requestId fails early with a message naming the field.
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");

        String requestId = (String) mandatoryKeyValues.get("requestId");
        StringFunctions.validateStringIsNotBlank(requestId, "requestId should not be blank");

        String userId = (String) optionalKeyValues.get("userId");

        // The tenant always comes from the id token. The user comes from the token only when
        // --userId is missing or only whitespace.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        LetsDataUtils.getHexKey(tenantId, userId, datasetName);

        // Keys and values are appended in lockstep so that index i of each list forms one pair.
        // requestId is the fourth pair and picks which update request is reported.
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();

        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);

        queryStringKeys.add("userId");
        queryStringValues.add(userId);

        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);

        queryStringKeys.add("requestId");
        queryStringValues.add(requestId);

        String host = StackUtil.getWebAPIHost(stack);
        // The path "/api/dataset/code" is resolved per stack before the URI is built with the
        // https scheme.
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset/code");

        java.net.URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewDatasetCode", uri, idToken, accessToken, null);
        }
        catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("viewDatasetCode threw an Exception - ex: ", ex);
            throw ex;
        }

    }

}
