/*
 * Implements the "dataset view" CLI command, which fetches one dataset's details from the web API.
 * validate accepts only resource datasets, command view and the EMPTY_SUB_COMMAND marker, then
 * defers to validateCommon. execute fills in tenant and user ids and calls viewDataset, which
 * sends an HTTPS GET to the stack's dataset path and returns the response body as a string. Unlike
 * the sibling view commands, execute reads datasetName without a blank check of its own.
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

public class ViewDatasetAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ViewDatasetAPI.class);

    /**
     * The key list and the value list are filled in lockstep, so the key and value at each index
     * form one query pair: tenantId, userId, then datasetName. Host and path both come from the
     * stack, so the same call reaches whichever deployment the stack selects. Any failure in the
     * GET is logged with its root cause and rethrown wrapped in a RuntimeException, so callers
     * always get an unchecked exception.
     */
    public String viewDataset(StackUtil.Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetName) {
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();

        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);

        queryStringKeys.add("userId");
        queryStringValues.add(userId);

        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);

        String host = StackUtil.getWebAPIHost(stack);
        // The literal "/api/dataset" is resolved against the stack rather than used as is.
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset");

        java.net.URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host,
                resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewDataset", uri, idToken, accessToken, null);

        } catch (Exception ex) {
            // print root cause(s) of the exception
            ExceptionUtils.printRootCauseStackTrace(ex);

            // log the exception
            logger.error("viewErrors threw an exception - ex: ", ex);

            // wrap and rethrow the exception
            throw new RuntimeException("viewErrors threw an exception", ex);
        }

    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        return "      VIEW DATASETS\n" +
                "      -------------\n" +
                "\n" +
                "      $ > letsdata dataset view --datasetName 'datasetName' [--userId 'userId']";
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        // The comparison ignores case, so "Datasets" passes as well as "datasets". The blank check
        // runs first so an empty resource gets its own message.
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "view", "command should be view");
        // Only the EMPTY_SUB_COMMAND marker passes here, so this class serves "dataset view" given
        // with no further word.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");

        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        String userId = (String) optionalKeyValues.get("userId");

        // tenantId always comes from the id token's claims. userId comes from the token only when
        // --userId is absent or blank; whitespace counts as blank, so --userId '  ' also falls
        // back to the token's user.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        return viewDataset(stack, idToken, accessToken, tenantId, userId, datasetName);
    }

}
