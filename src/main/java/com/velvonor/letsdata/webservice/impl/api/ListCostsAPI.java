/*
 * Lists the caller's costs through the web API's /api/costs endpoint for the costs list command.
 * validate confirms that the resource is costs, the command is list and no subcommand was typed,
 * then runs the shared checks. execute reads the optional limit and next token and takes tenantId
 * and userId from the claims read from the id token. It passes all of them to listCosts. listCosts
 * turns them into query parameters, builds an https URI from the stack's host and resolved path,
 * and returns the body of the GET response as a string.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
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

public class ListCostsAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ListCostsAPI.class);

    /**
     * Delegates to HelpCostsListCommand, so this command and the costs list help share one text.
     */
    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {
        return new HelpCostsListCommand().examplesAndHelp(stack, resource, command, subCommand);
    }

    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {

        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.costs.getResource(),"resource should be users");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "list","command should be list");
        // A missing subcommand is compared as the literal EMPTY_SUB_COMMAND, so this check
        // requires that no subcommand was typed.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND","command should be empty");
        this.validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.costs);
    }

    /**
     * Keys and values are kept in two parallel lists matched by index, so every add to one list
     * must be paired with an add to the other in the same order.
     */
    public String listCosts(Stack stack, String idToken, String accessToken, String tenantId, String userId, Integer limit, String nextToken) {

        List<String> queryStringKeys = new ArrayList<>();
        List<String> queryStringValues = new ArrayList<>();
        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);
        queryStringKeys.add("userId");
        queryStringValues.add(userId);
        // isBlank treats null, empty and whitespace-only tokens alike. A first-page call therefore
        // sends no next parameter at all.
        if (!StringUtils.isBlank(nextToken)) {
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);
        }
        // limit is always sent. A null limit becomes 2500, and any given value, including zero or
        // a negative number, is passed through unchanged; for example --limit 50 sends limit=50.
        int resultLimit = 2500;
        if(limit != null) {
            resultLimit = limit;
        }
        queryStringKeys.add("limit");
        queryStringValues.add(Integer.toString(resultLimit));

        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/costs");
        URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);
        // Any failure while sending the request or reading the response is printed as a root-cause
        // trace and logged. It is then rethrown unchecked, with the original exception kept as the
        // cause.
        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listUsers", uri, idToken, accessToken, null);
        } catch (Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listUsers threw an Exception - ex: ", ex);
            throw new RuntimeException("listUsers threw an Exception", ex);
        }
    }

    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {

        // The casts require the parsed values to be Integer and String, and a value of another
        // type raises ClassCastException here. Absent keys give null, which listCosts handles.
        Integer limit = (Integer)optionalKeyValues.get("limit");
        String next = (String)optionalKeyValues.get("next");

        // Tenant and user both come from the token's claims, and this command has no userId
        // option, so costs are listed for the caller's own tenant and user.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        String userId = tokenDetails.getUserId();

        return listCosts(stack, idToken, accessToken, tenantId, userId, limit, next);
    }

}
