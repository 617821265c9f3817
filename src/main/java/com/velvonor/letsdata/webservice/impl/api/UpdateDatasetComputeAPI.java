/*
 * Implements the CLI "datasets compute" command, which changes a dataset's compute settings.
 * validate accepts only this resource and command, then runs validateCommon. execute requires a
 * dataset name and compute engine type and reads optional concurrency, memory limit, timeout and
 * log level. It defaults the user from the idToken claims, confirms, and POSTs a JSON body to the
 * stack's dataset-compute endpoint. Settings not given on the command line are left out of the
 * body, not sent as null.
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
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateDatasetComputeAPI extends AbstractCliCommand {
  private static final Logger logger = LoggerFactory.getLogger(UpdateDatasetComputeAPI.class);

  /**
   * Help text is shared with the datasets compute help command.
   */
  @Override
  public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
    return new HelpDatasetsComputeCommand().examplesAndHelp(stack, resource, command, subCommand);
  }

  @Override
  public void validate(
      StackUtil.Stack stack,
      String resource,
      String command,
      String subcommand,
      Map<String, Object> mandatoryKeyValues,
      Map<String, Object> optionalKeyValues,
      ArgumentParser parser
  ) throws ArgumentParserException {
    // The resource must be datasets (any case), the command "compute" and the subcommand the
    // "EMPTY_SUB_COMMAND" literal, ahead of the shared checks.
    StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
    StringFunctions.validateStringsAreEqualIgnoreCase(
        resource, CLIResource.datasets.getResource(), "resource should be datasets");

    StringFunctions.validateStringsAreEqualIgnoreCase(command, "compute", "command should be compute");
    StringFunctions.validateStringsAreEqualIgnoreCase(
        subcommand, "EMPTY_SUB_COMMAND", "command should be empty");
    validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
  }

  @Override
  public Object execute(
      StackUtil.Stack stack,
      String idToken,
      String accessToken,
      String resource,
      String command,
      String subcommand,
      Map<String, Object> mandatoryKeyValues,
      Map<String, Object> optionalKeyValues,
      ArgumentParser parser) throws ArgumentParserException {
    String datasetName = (String) mandatoryKeyValues.get("datasetName");
    StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");
    String computeEngineType = (String) mandatoryKeyValues.get("computeEngineType");
    StringFunctions.validateStringIsNotBlank(computeEngineType, "computeEngineType should not be blank");

    // These casts need the parsed values to be Integer. Any other non-null type would throw
    // ClassCastException here, before any request is built.
    Integer concurrency = (Integer) optionalKeyValues.get("concurrency");
    Integer memoryLimitInMegaBytes = (Integer) optionalKeyValues.get("memoryLimitInMegaBytes");
    Integer timeoutInSeconds = (Integer) optionalKeyValues.get("timeoutInSeconds");
    String logLevel = (String) optionalKeyValues.get("logLevel");

    String userId = (String) optionalKeyValues.get("userId");
    Boolean confirm = (Boolean) optionalKeyValues.get("confirm");
    JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
    String tenantId = tokenDetails.getTenantId();
    // With no userId option, the dataset belongs to the user named in the idToken.
    if (StringUtils.isBlank(userId)) {
      //If userId is not specified, update the dataset of the user in the idToken
      userId = tokenDetails.getUserId();
    }

    // The prompt shows concurrency, memory and timeout, printing "null" for any not given. The
    // engine type and log level are not shown.
    if (confirm("Update Dataset Compute for datasetName: " + datasetName +
            ", userId: " + userId + " and concurrency: " + concurrency +
            ", memoryLimitInMegaBytes: " + memoryLimitInMegaBytes +
            ", timeoutInSeconds: " + timeoutInSeconds,
        null, confirm)) {
      LetsDataUtils.getHexKey(tenantId, userId, datasetName);

      Map<String, Object> updateDatasetComputeRequest = new HashMap<>();
      updateDatasetComputeRequest.put("tenantId", tenantId);
      updateDatasetComputeRequest.put("userId", userId);
      updateDatasetComputeRequest.put("datasetName", datasetName);
      updateDatasetComputeRequest.put("computeEngineType", computeEngineType);
      // Each optional setting is added only when non-null. Example: with only concurrency 10
      // given, the body holds tenantId, userId, datasetName, computeEngineType and concurrency,
      // and no other keys.
      if (concurrency != null) {
        updateDatasetComputeRequest.put("concurrency", concurrency);
      }
      if (memoryLimitInMegaBytes != null) {
        updateDatasetComputeRequest.put("memoryLimitInMegaBytes", memoryLimitInMegaBytes);
      }
      if (timeoutInSeconds != null) {
        updateDatasetComputeRequest.put("timeoutInSeconds", timeoutInSeconds);
      }
      if (logLevel != null) {
        updateDatasetComputeRequest.put("logLevel", logLevel);
      }

      // The URI is https on the stack's web API host, with "/api/dataset/compute" resolved for the
      // stack.
      String host = StackUtil.getWebAPIHost(stack);
      String protocol = "https";
      String updateDatasetComputeResourcePath = "/api/dataset/compute";
      String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, updateDatasetComputeResourcePath);
      URI uri = HttpUtils.getInstance().getURIFromBuilder(protocol, host, resolvedResourcePath, null, null, null);

      try {
        return HttpUtils.getInstance().executeHttpPostWithRetries("updateDatasetCompute", uri,
            idToken, accessToken,
            Main.objectMapper.writeValueAsString(updateDatasetComputeRequest),
            ContentType.APPLICATION_JSON, null);
      } catch (Exception ex) {
        // Any exception from serialising or posting is printed with its root cause, logged, and
        // rethrown unchecked with the original as cause.
        ExceptionUtils.printRootCauseStackTrace(ex);
        logger.error("updateDatasetCode threw an Exception - ex: ", ex);
        throw new RuntimeException("updateDatasetCompute threw an exception", ex);
      }
    } else {
      // On a declined confirmation, no call is made and this message is returned.
      return "User cancelled the updateDatasetCompute request";
    }
  }
}
