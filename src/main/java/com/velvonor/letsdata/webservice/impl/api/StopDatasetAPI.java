/*
 * Implements the CLI "datasets stop" command. validate accepts only this resource, command and
 * empty subcommand before handing off to the shared validateCommon. execute then reads the dataset
 * name and stop transition and takes the tenant and default user from the idToken claims. It asks
 * for confirmation and POSTs a JSON body to the stack's stop-tasks endpoint, returning that call's
 * result. Help text comes from HelpDatasetsStopCommand, so the help command and this command print
 * the same thing.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.model.StopTransition;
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

public class StopDatasetAPI extends AbstractCliCommand {
  private static final Logger logger = LoggerFactory.getLogger(StopDatasetAPI.class);

  /**
   * Delegates to the help command for the same resource and command, so the examples shown here
   * never drift from the help output.
   */
  @Override
  public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
    return new HelpDatasetsStopCommand().examplesAndHelp(stack, resource, command, subCommand);
  }

  @Override
  public void validate(
      StackUtil.Stack stack,
      String resource,
      String command,
      String subcommand,
      Map<String, Object> mandatoryKeyValues,
      Map<String, Object> optionalKeyValues,
      ArgumentParser parser) throws ArgumentParserException {
    // The resource must be non-blank and match the datasets resource ignoring case. The command
    // must be "stop", and the subcommand must be the literal "EMPTY_SUB_COMMAND", meaning this
    // command takes no subcommand. The shared checks run only after these pass.
    StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
    StringFunctions.validateStringsAreEqualIgnoreCase(
        resource, CLIResource.datasets.getResource(), "resource should be datasets");

    StringFunctions.validateStringsAreEqualIgnoreCase(command, "stop", "command should be stop");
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
    // valueOf needs an exact StopTransition constant name. A value that differs in case or matches
    // no constant throws IllegalArgumentException, and a missing key (null) throws
    // NullPointerException.
    StopTransition stopTransition = StopTransition.valueOf((String) mandatoryKeyValues.get("stopTransition"));
    String userId = (String) optionalKeyValues.get("userId");
    Boolean confirm = (Boolean) optionalKeyValues.get("confirm");
    JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
    String tenantId = tokenDetails.getTenantId();
    // A blank or absent userId option falls back to the user in the idToken, so by default callers
    // stop their own dataset.
    if (StringUtils.isBlank(userId)) {
      //If userId is not specified, stop the dataset of the user in the idToken
      userId = tokenDetails.getUserId();
    }
    if (confirm("Stop Dataset with datasetName: " + datasetName +
        ", userId: " + userId + " and stopTransition: " + stopTransition.name(),
        null, confirm)) {
      // The dataset id is derived from tenant, user and dataset name, so the same three values
      // always give the same id. It travels in the body next to the plain name.
      String datasetId = LetsDataUtils.getHexKey(tenantId, userId, datasetName);

      Map<String, Object> stopDatasetPostBody = new HashMap<>();
      stopDatasetPostBody.put("tenantId", tenantId);
      stopDatasetPostBody.put("userId", userId);
      stopDatasetPostBody.put("datasetName", datasetName);
      stopDatasetPostBody.put("datasetId", datasetId);
      stopDatasetPostBody.put("stopTransition", stopTransition.name());

      // The URI is https on the stack's web API host, with "/api/tasks/stop" resolved to the
      // stack's own path. The remaining builder arguments (query and the rest) are null.
      String host = StackUtil.getWebAPIHost(stack);
      String protocol = "https";
      String stopDatasetResourcePath = "/api/tasks/stop";
      String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, stopDatasetResourcePath);
      URI uri = HttpUtils.getInstance().getURIFromBuilder(protocol, host, resolvedResourcePath, null, null, null);

      try {
        return HttpUtils.getInstance().executeHttpPostWithRetries("stopDataset", uri,
            idToken, accessToken,
            Main.objectMapper.writeValueAsString(
                stopDatasetPostBody), ContentType.APPLICATION_JSON, null);
      } catch (Exception ex) {
        // Any failure, whether serialising the body or in the POST after its retries, is printed
        // with its root cause and logged. It is then rethrown unchecked, with the original
        // exception kept as the cause.
        ExceptionUtils.printRootCauseStackTrace(ex);
        logger.error("stopDataset threw an Exception - ex: ", ex);
        throw new RuntimeException("stopDataset threw an exception", ex);
      }
    } else {
      // When the confirmation is declined, nothing is sent and this message becomes the command's
      // result.
      return "User cancelled the stopDataset request";
    }
  }
}
