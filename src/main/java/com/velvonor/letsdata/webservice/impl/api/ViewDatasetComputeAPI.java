/*
 * Implements "dataset compute view", which reports the status and details of an earlier request to
 * change a dataset's compute settings. validate accepts only datasets, compute and view. execute
 * then requires datasetName and requestId, takes the tenant and, by default, the user from the id
 * token, and issues an HTTPS GET to the stack's /api/dataset/compute path. It returns the response
 * body as a string and rethrows any failure unchanged after logging it.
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

public class ViewDatasetComputeAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ViewDatasetComputeAPI.class);

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The text covers both the compute update form, with its engine type, concurrency, memory
        // and timeout flags, and the view form used by this class.
        StringBuilder sb = new StringBuilder();
        sb.append("      UPDATE DATASETS COMPUTE\n");
        sb.append("      ----------------------\n");
        sb.append("\n");
        sb.append("      # Example, Update dataset compute for dataset 'datasetName' where the computeType is LAMBDA, concurrency is being updated to 50, memoryLimitInMB is being updated to 10240 and timeoutInSeconds is being updated to 900\n");
        sb.append("      $ > letsdata dataset compute --datasetName 'datasetName' --computeEngineType LAMBDA --concurrency 50 --memoryLimitInMegaBytes 10240 --timeoutInSeconds 900 [ --userId 'userId' ]\n");
        sb.append("      # Example, View the status and details about an update dataset compute request for a dataset 'datasetName' with requestId 'requestId'\n");
        sb.append("      $ > letsdata dataset compute view --datasetName 'datasetName' --requestId [ --userId 'userId' ]\n");
        return sb.toString();
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "compute", "command should be compute");
        // The subcommand view is required, so the plain compute update form shown in the help
        // fails here.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "view", "command should be view");

        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        // The datasetName and requestId checks run before the token is read or any request is
        // sent, so a blank value never reaches the URI.
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");

        String requestId = (String) mandatoryKeyValues.get("requestId");
        StringFunctions.validateStringIsNotBlank(requestId, "requestId should not be blank");

        String userId = (String) optionalKeyValues.get("userId");

        // An explicit, non-blank --userId overrides the token's user; the tenant always comes from
        // the token.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        LetsDataUtils.getHexKey(tenantId, userId, datasetName);

        // Each key is added right after its value's partner, keeping both lists the same length
        // with matching indices. The four pairs are tenantId, userId, datasetName and requestId.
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
        // The "/api/dataset/compute" path is resolved against the stack, and the host also comes
        // from the stack.
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset/compute");

        java.net.URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewDatasetCompute", uri, idToken, accessToken, null);
        }
        catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("viewDatasetCompute threw an Exception - ex: ", ex);
            throw ex;
        }

    }

}
