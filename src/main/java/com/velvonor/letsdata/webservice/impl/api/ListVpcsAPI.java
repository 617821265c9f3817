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

public class ListVpcsAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ListVpcsAPI.class);

    /**
     * Sends tenantId, userId and datasetName as query parameters, with keys and values kept in
     * matching order in two parallel lists. It returns the API's response string as-is. Failures
     * are logged and rethrown as a RuntimeException that carries the cause.
     */
    public String listVpcs(final StackUtil.Stack stack,
                           final String idToken,
                           final String accessToken,
                           final String tenantId,
                           final String userId,
                           final String datasetName) {
        final List<String> queryStringKeys = new ArrayList<>();
        final List<String> queryStringValues = new ArrayList<>();

        queryStringKeys.add("tenantId"); queryStringValues.add(tenantId);
        queryStringKeys.add("userId"); queryStringValues.add(userId);
        queryStringKeys.add("datasetName"); queryStringValues.add(datasetName);
        final String host = StackUtil.getWebAPIHost(stack);
        // The path is resolved per stack, like the host, so the request follows the selected
        // environment.
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/vpc/list");
        final URI uri = HttpUtils.getInstance().getURIFromBuilder(
"https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listVpcs", uri, idToken, accessToken,
                    null);
        }
        catch (final Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listVpcs threw an exception - ex: ", ex);
            throw new RuntimeException("listVpcs threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // Unlike the peering-connection help, this text contains only the syntax banner and two
        // examples. It needs no stack-specific URL, so the stack argument is not used here.
        return "\n\n" +
"""
+-----------+
| vpcs list |
+-----------+

	 # Example 1: View the vpcs list for the datasetName 'IndexWebCrawlDataDec2022'

	 $ > letsdata vpcs list --datasetName IndexWebCrawlDataDec2022 --prettyPrint

	 # Example 2: View the vpcs list for the datasetName 'IndexWebCrawlDataDec2022' that was created by another user (userId: 33333333-3333-4333-8333-333333333333) in the organization\s

	 $ > letsdata vpcs list --datasetName IndexWebCrawlDataDec2022 --userId 33333333-3333-4333-8333-333333333333 --prettyPrint"""
        ;
    }

    @Override
    public void validate(
            StackUtil.Stack stack, String resource, String command, String subcommand,
            Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.vpcs.getResource(), "resource should be vpcs");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list","command should be list");
        // A command without its own subcommand is checked against the literal EMPTY_SUB_COMMAND,
        // ignoring case. Any other subcommand word fails validation.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "subcommand should be empty");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser,
                CLIResource.vpcs);
    }

    @Override
    public Object execute(final StackUtil.Stack stack,
                          final String idToken,
                          final String accessToken,
                          final String resource,
                          final String command,
                          final String subcommand,
                          final Map<String, Object> mandatoryKeyValues,
                          final Map<String, Object> optionalKeyValues,
                          final ArgumentParser parser) throws ArgumentParserException {
        final String datasetName = (String) mandatoryKeyValues.get("datasetName");
        String userId = (String) optionalKeyValues.get("userId");

        // tenantId always comes from the token. A blank or missing --userId falls back to the
        // token's userId; for example, running with only --datasetName lists the caller's own
        // VPCs.
        final JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        final String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }
        // The response string from the API is the command's result.
        return listVpcs(stack, idToken, accessToken, tenantId, userId, datasetName);
    }
}
