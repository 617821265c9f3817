package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.model.TaskRedrivePolicy;
import com.velvonor.letsdata.webservice.model.TaskRedriveSelection;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.LetsDataUtils;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedriveDatasetAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(RedriveDatasetAPI.class);

    /**
     * Builds the POST body as a map that is serialized to JSON. Each call gets a freshly generated
     * requestId, and the datasetId is derived from the tenant, user and dataset name. The policy
     * and selection arrive as plain strings already converted from their enum types.
     */
    public String redriveDataset(final StackUtil.Stack stack,
                                 final String idToken,
                                 final String accessToken,
                                 final String tenantId,
                                 final String userId,
                                 final String datasetName,
                                 final List<String> taskIds,
                                 final String taskRedrivePolicy,
                                 final String taskRedriveSelection) {
        // The key is derived from the effective userId. That is either --userId or the token's
        // user, so redriving another user's dataset produces a different datasetId.
        final String datasetId = LetsDataUtils.getHexKey(tenantId, userId, datasetName);

        final Map<String, Object> taskRedrivePostBody = new HashMap<>();
        // A random UUID is generated per call, so two identical redrive invocations carry distinct
        // requestId values. viewRedrive uses the same key name as a query parameter.
        taskRedrivePostBody.put("requestId", UUID.randomUUID().toString());
        taskRedrivePostBody.put("tenantId", tenantId);
        taskRedrivePostBody.put("userId", userId);
        taskRedrivePostBody.put("datasetName", datasetName);
        taskRedrivePostBody.put("datasetId", datasetId);
        // The body always holds a list, never null. Execute passes null when --taskIds is absent
        // or blank, and that null or an empty list becomes [] in the JSON; a non-empty list such
        // as [t1, t2] is sent as given.
        taskRedrivePostBody.put("taskIds", taskIds != null && taskIds.size() > 0 ? taskIds : new ArrayList<>());
        taskRedrivePostBody.put("taskRedrivePolicy", taskRedrivePolicy);
        taskRedrivePostBody.put("taskRedriveSelection", taskRedriveSelection);

        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/tasks/redrive");
        final URI uri = HttpUtils.getInstance().getURIFromBuilder(
                "https", host, resolvedResourcePath, null, null, null);
        try {
            // The ObjectMapper serialization happens inside the try, so a JSON write failure is
            // wrapped in the same RuntimeException as an HTTP failure. The body is sent with the
            // application/json content type through HttpUtils's retrying POST call.
            return HttpUtils.getInstance().executeHttpPostWithRetries("redriveDataset", uri, idToken, accessToken,
                    Main.objectMapper.writeValueAsString(taskRedrivePostBody), ContentType.APPLICATION_JSON, null);
        }
        catch (final Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("redriveDataset threw an exception - ex: ", ex);
            throw new RuntimeException("redriveDataset threw an exception", ex);
        }
    }

    /**
     * Reads redrive status with a GET to the same path that redriveDataset posts to. Execute does
     * not call it; it is a separate public entry point.
     */
    public String viewRedrive(final StackUtil.Stack stack,
                             final String idToken,
                             final String accessToken,
                             final String tenantId,
                             final String userId,
                             final String datasetName,
                             final String requestId) {
        final List<String> queryStringKeys = new ArrayList<>();
        final List<String> queryStringValues = new ArrayList<>();

        queryStringKeys.add("tenantId"); queryStringValues.add(tenantId);
        queryStringKeys.add("userId"); queryStringValues.add(userId);
        queryStringKeys.add("datasetName"); queryStringValues.add(datasetName);
        // requestId is optional: when blank, only tenant, user and dataset are sent; otherwise it
        // is appended as a fourth query pair, keeping the two lists the same length.
        if (!StringUtils.isBlank(requestId)) {
            queryStringKeys.add("requestId");
            queryStringValues.add(requestId);
        }
        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/tasks/redrive");
        final URI uri = HttpUtils.getInstance().getURIFromBuilder(
                "https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try {
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("viewRedrive", uri, idToken, accessToken,
                    null);
        }
        catch (final Exception ex) {
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("viewRedrive threw an exception - ex: ", ex);
            throw new RuntimeException("viewRedrive threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The backslash at the end of the last text-block line suppresses the final newline, so
        // the help ends right after the list syntax.
        return "\n" +
                """
                    REDRIVE DATASETS
                    ----------------
                    
                    # redrive error tasks
                    #         taskRedrivePolicy: valid values are "ResumeTasksFromLastCheckpoints" or "StartTasksFromTheBeginning"
                    #         taskRedriveSelection: valid values are "RedriveAllErrorTasks" or "RedriveSelectErrorTasks"
                    $ > letsdata dataset redrive --datasetName 'datasetName' --taskRedrivePolicy 'taskRedrivePolicy' --taskRedriveSelection 'taskRedriveSelection' [--taskIds 'taskId1','taskId2' --userId 'userId']

                    # view redrive requests status
                    $ > letsdata dataset redrive list --datasetName 'datasetName' [--requestId 'requestId' --userId 'userId']\
                """;
    }

    @Override
    public void validate(
            StackUtil.Stack stack, String resource, String command, String subcommand,
            Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "redrive","command should be redrive");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser,
                CLIResource.datasets);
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
        // Here the mandatory values are expected to already be TaskRedrivePolicy and
        // TaskRedriveSelection objects rather than Strings. Their getValue results are what
        // redriveDataset sends.
        TaskRedrivePolicy taskRedrivePolicy = (TaskRedrivePolicy) mandatoryKeyValues.get("taskRedrivePolicy");
        final TaskRedriveSelection taskRedriveSelection = (TaskRedriveSelection)
                mandatoryKeyValues.get("taskRedriveSelection");

        final String taskIdsStr = (String) optionalKeyValues.get("taskIds");
        final List<String> taskIds;
        // A blank --taskIds becomes null, which redriveDataset turns into an empty list. Otherwise
        // the string is split on commas with no trimming: "t1,t2" gives [t1, t2], while "t1, t2"
        // keeps the leading space in " t2". Arrays.asList returns a fixed-size list.
        if (StringUtils.isBlank(taskIdsStr)) {
            taskIds = null;
        }
        else {
            taskIds = Arrays.asList(taskIdsStr.split(","));
        }

        String userId = (String) optionalKeyValues.get("userId");
        final Boolean confirm = (Boolean) optionalKeyValues.get("confirm");


        final JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        final String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // The prompt shows every value that will be sent, including taskIds, which prints as null
        // when none were given. The --confirm option value is passed to the base-class confirm
        // helper. The POST is sent only when that helper returns true.
        if (confirm("Redrive Dataset with datasetName: " + datasetName + ", userId: " + userId +
                        ", taskRedrivePolicy: " + taskRedrivePolicy +
                        ", taskRedriveSelection: " + taskRedriveSelection + ",\n taskIds: " + taskIds,
                null, confirm)) {
            return redriveDataset(stack, idToken, accessToken, tenantId, userId, datasetName,
                    taskIds, taskRedrivePolicy.getValue(), taskRedriveSelection.getValue());
        }
        // A declined confirmation sends no request and returns this message as the command result
        // instead.
        return "User cancelled the redrive dataset request";
    }
}
