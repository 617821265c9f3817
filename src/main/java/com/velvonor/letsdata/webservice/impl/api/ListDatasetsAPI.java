/*
 * Lists datasets through the web API's /api/dataset/list endpoint for the datasets list command.
 * execute reads the optional filters from the parsed parameters and takes tenantId from the id
 * token's claims. When no userId was given, it also uses the token's own userId. It then calls
 * listDatasets, which maps each filter that is set onto a query parameter and always adds
 * tenantId, userId and limit. listDatasets returns the body of an https GET to the stack's host as
 * a string. validate checks the resource, the command and the empty subcommand before the shared
 * checks.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.model.DatasetStatus;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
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

public class ListDatasetsAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ListDatasetsAPI.class);

    /**
     * Query parameters go into two parallel lists matched by index. Optional ones are appended
     * only when set, so an unset filter is left out of the URI rather than sent empty. For
     * example, prefix 'Index' with a null status adds datasetNamePrefix=Index but no
     * datasetStatus.
     */
    public String listDatasets(Stack stack, String idToken, String accessToken, String tenantId, String userId, String datasetNamePrefix,
                               DatasetStatus datasetStatus,
                               Integer limit, String nextToken, Boolean forward) {
        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        if (!StringUtils.isBlank(datasetNamePrefix)) {
            queryStringKeys.add("datasetNamePrefix");
            queryStringValues.add(datasetNamePrefix);
        }
        // Sends the enum constant's name(), so the server receives its exact declared spelling.
        if (datasetStatus != null) {
            queryStringKeys.add("datasetStatus");
            queryStringValues.add(datasetStatus.name());
        }
        if (!StringUtils.isBlank(nextToken)) {
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);
        }
        // Only a non-null forward is sent, as the text true or false. A null value leaves the
        // parameter out.
        if (forward != null) {
            queryStringKeys.add("forward");
            queryStringValues.add(Boolean.toString(forward));
        }
        // limit is always sent, 2500 when none was given. A supplied value is used as is,
        // including zero or negative numbers.
        int resultLimit = 2500;
        if(limit != null) {
            resultLimit = limit;
        }
        queryStringKeys.add("limit");
        queryStringValues.add(Integer.toString(resultLimit));

        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset/list");

        // The scheme is fixed to https. Host and path both come from the stack, so the same code
        // reaches each stack's own endpoint.
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);
        try {
            // Any failure in the request is printed as a root-cause trace and logged. It is then
            // rethrown as a RuntimeException that keeps the original as its cause.
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listDatasets", uri, idToken, accessToken, null);
        } catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listDatasets threw an Exception - ex: ", ex);
            throw new RuntimeException("listDatasets threw an Exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {
        // The closing quotes of this text block sit at column zero, so no indentation is stripped
        // and each line keeps its leading spaces. The backslash at the end of the last line
        // removes that line's newline, so the text ends without one.
        return """
      LIST DATASETS
      -------------

      # list all datasets for the tenant (TenantAdmin) and user (TenantUser)
      $ > letsdata dataset list [--userId 'userId' --datasetNamePrefix 'datasetNamePrefix' --datasetStatus 'datasetStatus' --limit 'integer_limit' --next 'next_token' --forward 'true|false']

      # list all datasets for the user
      $ > letsdata dataset list --userId 'userId' [--datasetNamePrefix 'datasetNamePrefix' --datasetStatus 'datasetStatus' --limit 'integer_limit' --next 'next_token' --forward 'true|false']

      # list datasets filter by datasetName prefix
      $ > letsdata dataset list --datasetNamePrefix 'datasetNamePrefix' [--userId 'userId' --datasetStatus 'datasetStatus' --limit 'integer_limit' --next 'next_token' --forward 'true|false']

      # list datasets filter by datasetStatus
      $ > letsdata dataset list --datasetStatus 'datasetStatus' [--userId 'userId' --datasetNamePrefix 'datasetNamePrefix' --limit 'integer_limit' --next 'next_token' --forward 'true|false']

      # list all datasets, paginate using next tokens and limit results by specifying limit
      $ > letsdata dataset list --limit 'integer_limit' --next 'next_token' [--userId 'userId' --datasetNamePrefix 'datasetNamePrefix' --datasetStatus 'datasetStatus']\
""";

    }

    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {

        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(),"resource should be datasets");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list","command should be list");
        // A missing subcommand is compared as the literal EMPTY_SUB_COMMAND, so this only passes
        // when no subcommand was typed.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND","command should be list");
        this.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {

        String datasetNamePrefix = (String)optionalKeyValues.get("datasetNamePrefix");
        // datasetStatus arrives as a String and is converted to the enum only in the call below.
        String datasetStatus = (String)optionalKeyValues.get("datasetStatus");
        Integer limit = (Integer)optionalKeyValues.get("limit");
        String next = (String)optionalKeyValues.get("next");
        // userId is an optional override. It lets a caller ask for another user's datasets instead
        // of their own.
        String userId = (String)optionalKeyValues.get("userId");
        Boolean forward = (Boolean) optionalKeyValues.get("forward");

        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        // A blank or missing userId falls back to the token's userId, so by default the caller's
        // own datasets are listed. A given userId is sent as it is.
        if(StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // DatasetStatus.valueOf matches names exactly and is case-sensitive. An unknown or
        // differently cased status throws IllegalArgumentException before any request is made. A
        // null status skips the conversion and the filter.
        return listDatasets(stack, idToken, accessToken, tenantId, userId, datasetNamePrefix, datasetStatus == null ? null : DatasetStatus.valueOf(datasetStatus), limit,next, forward);
    }

}
