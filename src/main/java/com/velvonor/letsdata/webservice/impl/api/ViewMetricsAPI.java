/*
 * Lists a dataset's metrics over HTTPS as the CLI command "metrics view". execute gathers the
 * command-line values, loads and parses an optional JSON file of datetime ranges, and takes the
 * tenant and user from the id token's claims. It then calls viewMetrics, which builds the query
 * string and sends a GET to the stack's metrics endpoint. Only one of three selectors goes into a
 * request, picked in this order: a pagination token, then the datetime ranges, then an iteration
 * number. validate is the entry check for this command and ties it to the metrics resource.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewMetricsAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ViewMetricsAPI.class);

    /**
     * Builds the query from two parallel lists, where index i of the keys matches index i of the
     * values, and returns the server's response body as a string. tenantId, userId and datasetName
     * are always sent, even when null; the other parameters are sent only when given.
     */
    public String viewMetrics(StackUtil.Stack stack,
                              String idToken,
                              String accessToken,
                              String tenantId,
                              String userId,
                              String datasetName,
                              List<Map<String, Long>> viewMetricDatetimeMapList,
                              Integer iteration,
                              String dashboardName,
                              String nextToken) {
        List<String> queryStringKeys = new ArrayList<String>();
        List<String> queryStringValues = new ArrayList<String>();

        queryStringKeys.add("tenantId");
        queryStringValues.add(tenantId);

        queryStringKeys.add("userId");
        queryStringValues.add(userId);

        queryStringKeys.add("datasetName");
        queryStringValues.add(datasetName);

        // A blank or null dashboard name leaves the parameter out, so the server applies its own
        // default view.
        if (StringUtils.isBlank(dashboardName) == false) {
            queryStringKeys.add("dashboardName");
            queryStringValues.add(dashboardName);
        }

        // Precedence is next, then a non-empty datetime list, then iteration, and only the first
        // one present is sent. With none of them, the request selects nothing beyond the dataset.
        // An empty list falls through as if absent, so an iteration given with it is still used.
        if (StringUtils.isBlank(nextToken) == false) {
            // pagination
            queryStringKeys.add("next");
            queryStringValues.add(nextToken);

            // The messages state that a page request excludes the datetime list and the iteration.
            // Even an empty, non-null list counts as given here.
            ValidationUtils.validateAssertCondition(viewMetricDatetimeMapList == null, "viewMetricsDatetimeList should be null when next is specified");
            ValidationUtils.validateAssertCondition(iteration == null, "iteration should be null when next is specified");
        } else if (viewMetricDatetimeMapList != null && viewMetricDatetimeMapList.isEmpty() == false) {
            // get metrics for the specified start/end datetime
            queryStringKeys.add("viewMetricsDatetimeList");
            String viewMetricDatetimeListStr = null;
            try {
                // The ranges go as one value: the list is written as JSON, for example
                // [{"startDatetime":1669389422030,"endDatetime":1669390555470}], and then
                // URL-encoded so its brackets, quotes and colons stay inside the single parameter.
                viewMetricDatetimeListStr = URLEncoder.encode(Main.objectMapper.writeValueAsString(viewMetricDatetimeMapList));
            } catch (JsonProcessingException e) {
                logger.error("JSON exception in converting viewMetricDatetimeList file contents"
                        + " to string", e);
                throw new RuntimeException("JSON exception in converting viewMetricDatetimeList"
                        + " file contents to string", e);
            }
            queryStringValues.add(viewMetricDatetimeListStr);

            ValidationUtils.validateAssertCondition(StringUtils.isBlank(nextToken), "next should be null when viewMetricsDatetimeList is specified");
            ValidationUtils.validateAssertCondition(iteration == null, "iteration should be null when viewMetricsDatetimeList is specified");
        } else if (iteration != null) {
            // iteration 0 for initial run, > 0 for subsequently created task redrives
            queryStringKeys.add("iteration");
            // Following the existing comment, iteration 0 selects the initial run and 2 selects
            // the second redrive.
            queryStringValues.add(Integer.toString(iteration));

            ValidationUtils.validateAssertCondition(StringUtils.isBlank(nextToken), "next should be null when iteration is specified");
            ValidationUtils.validateAssertCondition(viewMetricDatetimeMapList == null, "viewMetricsDatetimeList should be null when iteration is specified");
        }

        // Host and path both come from the stack, so the same code targets whichever deployment
        // the stack names.
        String host = StackUtil.getWebAPIHost(stack);
        String resolvedResourcePath = StackUtil.getWebAPIResourcePath(
                stack,
                "/api/metrics");
        URI uri = HttpUtils.getInstance().getURIFromBuilder(
                "https",
                host,
                resolvedResourcePath,
                queryStringKeys,
                queryStringValues,
                null);

        try {
            // The id and access tokens are handed to the GET helper, and the raw response text is
            // returned without parsing.
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString(
                    "viewMetrics",
                    uri,
                    idToken,
                    accessToken,
                    null);
        } catch (Exception ex) {
            // The exception is logged and rethrown unchanged, so callers see the original type and
            // cause.
            logger.error("viewMetrics threw an Exception - ex: {}", ex);
            throw ex;
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack,
                                  String resource,
                                  String command,
                                  String subCommand) {
        // The usage text shows the datetime file as a JSON array of objects with epoch-millisecond
        // startDatetime and endDatetime, matching the List<Map<String, Long>> that execute parses.
        return
            "    METRICS\n" +
            "    -------\n" +
            "\n" +
            "    # get the metrics for dataset - returns metrics for all iterations (initial run and task redrives)\n" +
            "    $ > letsdata metrics view --datasetName 'datasetName' [--userId 'userId' --dashboardName 'DatasetSummary|TaskDetails' --next 'nextToken']\n" +
            "\n" +
            "    # get the metrics for dataset for specific datetime\n" +
            "    $ > cat viewMetricDatetimeList.json\n" +
            "    [\n" +
            "        {\n" +
            "            \"startDatetime\":1669389422030,\n" +
            "            \"endDatetime\":1669390555470\n" +
            "        },\n" +
            "        {\n" +
            "            \"startDatetime\":1669390855470,\n" +
            "            \"endDatetime\":1669391155470\n" +
            "        }\n" +
            "    ]\n" +
            "\n" +
            "    $ > letsdata metrics view --datasetName 'datasetName' --viewMetricDatetimeList viewMetricDatetimeList.json [--userId 'userId' --dashboardName 'DatasetSummary|TaskDetails' --next 'nextToken']                                                                                       \n" +
            "\n" +
            "    # get the metrics for dataset for an iteration\n" +
            "    $ > letsdata metrics view --datasetName 'datasetName'  --iteration 0 [--userId 'userId' --dashboardName 'DatasetSummary|TaskDetails' --next 'nextToken']\n";
    }

    @Override
    public void validate(StackUtil.Stack stack,
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser) throws ArgumentParserException {
        // The resource must be metrics, the command view, and the subcommand the literal
        // EMPTY_SUB_COMMAND marker; each check is case-insensitive.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.metrics.getResource(), "resource should be metrics");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "view", "command should be view");

        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");

        // The shared checks then run against the metrics resource definition.
        validateCommon(
                stack,
                resource,
                command,
                subcommand,
                mandatoryKeyValues,
                optionalKeyValues,
                parser,
                CLIResource.metrics);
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
        // datasetName is read from the mandatory map; the other values are optional and may be
        // null.
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        Integer iteration = (Integer) optionalKeyValues.get("iteration");
        String dashboardName = (String) optionalKeyValues.get("dashboardName");

        // This option holds a file path, not JSON text; the file is read only when the path is
        // non-blank.
        String viewMetricDatetimeList = (String) optionalKeyValues.get("viewMetricDatetimeList");
        List<Map<String, Long>> viewMetricDatetimeMapList = null;
        if (StringUtils.isBlank(viewMetricDatetimeList) == false) {
            StringBuilder sb = new StringBuilder();
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(viewMetricDatetimeList));
                // The lines are joined with no separator, which is harmless for JSON since line
                // breaks between tokens are only whitespace.
                br.lines().forEach(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        sb.append(s);
                    }
                });
            } catch (IOException ex) {
                logger.warn("IOException in reading contents of the viewMetricDatetimeList file", ex);
                // A read failure becomes an ArgumentParserException tied to the parser, so it is
                // reported as bad command-line input.
                throw new ArgumentParserException("IOException in reading contents of the viewMetricDatetimeList file",
                        ex, parser);
            } finally {
                try {
                    br.close();
                } catch (Exception ex) {
                    logger.warn("Error in BufferedReader.close() for filename: " + viewMetricDatetimeList,
                            ex);
                }
            }
            try {
                // Each value is read as a Long; millisecond timestamps such as 1669391155470 go
                // beyond int range, so Long is required.
                viewMetricDatetimeMapList = Main.objectMapper.readValue(sb.toString(),
                        new TypeReference<List<Map<String, Long>>>() {});
            } catch (Exception ex) {
                logger.error("JSON exception in converting viewMetricDatetimeList file contents"
                        + " to List<Map<String, Long>>", ex);
                throw new RuntimeException("JSON exception in converting viewMetricDatetimeList"
                        + " file contents to List<Map<String, Long>>", ex);
            }
        }

        String next = (String) optionalKeyValues.get("next");
        String userId = (String) optionalKeyValues.get("userId");

        // The claims are read without verifying the token. The tenant always comes from the token,
        // while the user comes from it only when --userId is blank.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        return viewMetrics(stack,
                idToken,
                accessToken,
                tenantId,
                userId,
                datasetName,
                viewMetricDatetimeMapList,
                iteration,
                dashboardName,
                next);
    }
}
