/*
 * Implements the CLI "datasets code" command, which points a dataset at new code given either as
 * an S3 artifact link or as an ECR image path. validate accepts only this resource and command,
 * then runs validateCommon. execute enforces the rules tying each code source to its resource
 * location and access grant role, and resolves tenant and user from the idToken claims. It then
 * confirms with the user and POSTs to the stack's dataset-code endpoint. The request body carries
 * only the fields of the chosen source, so the two sources are never mixed in one call.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.LetsDataUtils;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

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

public class UpdateDatasetCodeAPI extends AbstractCliCommand {
  private static final Logger logger = LoggerFactory.getLogger(UpdateDatasetCodeAPI.class);

  /**
   * Help and examples come from the datasets code help command, keeping both outputs identical.
   */
  @Override
  public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
    return new HelpDatasetsCodeCommand().examplesAndHelp(stack, resource, command, subCommand);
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
    // The resource must be datasets (any case), the command "code" and the subcommand the
    // "EMPTY_SUB_COMMAND" literal, checked before the shared validation.
    StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
    StringFunctions.validateStringsAreEqualIgnoreCase(
        resource, CLIResource.datasets.getResource(), "resource should be datasets");

    StringFunctions.validateStringsAreEqualIgnoreCase(command, "code", "command should be code");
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
    String artifactFileS3Link = (String) optionalKeyValues.get("artifactFileS3Link");
    String artifactFileS3LinkResourceLocation = (String) optionalKeyValues.get("artifactFileS3LinkResourceLocation");
    String artifactFileS3LinkAccessGrantRoleArn = (String) optionalKeyValues.get("artifactFileS3LinkAccessGrantRoleArn");
    String interfaceECRImagePath = (String) optionalKeyValues.get("interfaceECRImagePath");
    String interfaceECRImageResourceLocation = (String) optionalKeyValues.get("interfaceECRImageResourceLocation");
    Boolean confirm = (Boolean) optionalKeyValues.get("confirm");

    ValidationUtils.validateAssertCondition(
        StringUtils.isBlank(artifactFileS3Link) ^ StringUtils.isBlank(interfaceECRImagePath),
        "specify either interfaceECRImagePath or artifactFileS3Link");
    // The branch is chosen by null, not by blankness. An empty-string link that passed the XOR
    // because the image path was set still lands here and is then rejected by the not-blank check.
    if (artifactFileS3Link != null) {
      StringFunctions.validateStringIsNotBlank(artifactFileS3Link, "artifactFileS3Link should not be blank");
      // Rules for the S3 artifact location: "Customer" (any case) requires an access grant role
      // ARN, and "LetsData" must have none. Any other value, including null, throws.
      if ("Customer".equalsIgnoreCase(artifactFileS3LinkResourceLocation)) {
        StringFunctions.validateStringIsNotBlank(
            artifactFileS3LinkAccessGrantRoleArn, "artifactFileS3LinkAccessGrantRoleArn should not be blank");
      } else if ("LetsData".equalsIgnoreCase(artifactFileS3LinkResourceLocation)) {
        ValidationUtils.validateAssertCondition(
            StringUtils.isBlank(artifactFileS3LinkAccessGrantRoleArn),
            "artifactFileS3LinkAccessGrantRoleArn should be blank");
      } else {
        throw new RuntimeException("invalid artifactFileS3LinkResourceLocation");
      }
      // The ECR options must be blank on the S3 path, so conflicting input is refused rather than
      // silently dropped from the request.
      ValidationUtils.validateAssertCondition(
          StringUtils.isBlank(interfaceECRImagePath),
          "interfaceECRImagePath should be null when artifactFileS3Link is specified");
      ValidationUtils.validateAssertCondition(
          StringUtils.isBlank(interfaceECRImageResourceLocation),
          "interfaceECRImageResourceLocation should be null when artifactFileS3Link is specified");
    } else {
      // On the ECR path the image location must be "Customer" (any case), and every S3 artifact
      // option must be left blank.
      StringFunctions.validateStringIsNotBlank(interfaceECRImagePath, "interfaceECRImagePath should not be blank");
      ValidationUtils.validateAssertCondition(
          "Customer".equalsIgnoreCase(interfaceECRImageResourceLocation),
          "interfaceECRImageResourceLocation should be Customer when interfaceECRImagePath is specified");
      ValidationUtils.validateAssertCondition(
          StringUtils.isBlank(artifactFileS3Link),
          "artifactFileS3Link should be null when interfaceECRImagePath is specified");
      ValidationUtils.validateAssertCondition(
          StringUtils.isBlank(artifactFileS3LinkResourceLocation),
          "artifactFileS3LinkResourceLocation should be null when interfaceECRImagePath is specified");
      ValidationUtils.validateAssertCondition(
          StringUtils.isBlank(artifactFileS3LinkAccessGrantRoleArn),
          "artifactFileS3LinkAccessGrantRoleArn should be null when interfaceECRImagePath is specified");
    }

    // A blank or absent userId falls back to the user in the idToken claims, which also supply the
    // tenant.
    String userId = (String) optionalKeyValues.get("userId");
    JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
    String tenantId = tokenDetails.getTenantId();
    if (StringUtils.isBlank(userId)) {
      //If userId is not specified, update the dataset of the user in the idToken
      userId = tokenDetails.getUserId();
    }
    // The prompt names whichever source will be applied, chosen by the same null test as the
    // validation branch above.
    String confirmMessage = artifactFileS3Link == null ?
        "Update Dataset Code for datasetName: " + datasetName + ", userId: " +
            userId + " and interfaceECRImagePath: " + interfaceECRImagePath :
        "Update Dataset Code for datasetName: " + datasetName + ", userId: " +
            userId + " and artifactFileS3Link: " + artifactFileS3Link;
    if (confirm(confirmMessage, null, confirm)) {
      LetsDataUtils.getHexKey(tenantId, userId, datasetName);

      Map<String, Object> updateDatasetCodeRequest = new HashMap<>();
      updateDatasetCodeRequest.put("tenantId", tenantId);
      updateDatasetCodeRequest.put("userId", userId);
      updateDatasetCodeRequest.put("datasetName", datasetName);
      // Only the chosen source's fields are added. The role ARN key is left out when blank, which
      // on this path happens for the "LetsData" location.
      if (artifactFileS3Link != null) {
        updateDatasetCodeRequest.put("artifactFileS3Link", artifactFileS3Link);
        updateDatasetCodeRequest.put("artifactFileS3LinkResourceLocation", artifactFileS3LinkResourceLocation);
        if (!StringUtils.isBlank(artifactFileS3LinkAccessGrantRoleArn)) {
          updateDatasetCodeRequest.put("artifactFileS3LinkAccessGrantRoleArn", artifactFileS3LinkAccessGrantRoleArn);
        }
      } else {
        updateDatasetCodeRequest.put("interfaceECRImagePath", interfaceECRImagePath);
        updateDatasetCodeRequest.put("interfaceECRImageResourceLocation", interfaceECRImageResourceLocation);
      }

      // The target is https on the stack's web API host, with "/api/dataset/code" resolved to the
      // stack's path.
      String host = StackUtil.getWebAPIHost(stack);
      String protocol = "https";
      String updateDatasetCodeResourcePath = "/api/dataset/code";
      String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, updateDatasetCodeResourcePath);
      URI uri = HttpUtils.getInstance().getURIFromBuilder(protocol, host, resolvedResourcePath, null, null, null);

      try {
        return HttpUtils.getInstance().executeHttpPostWithRetries("updateDatasetCode", uri,
            idToken, accessToken,
            Main.objectMapper.writeValueAsString(
                updateDatasetCodeRequest), ContentType.APPLICATION_JSON, null);
      } catch (Exception ex) {
        // Serialisation or POST failures, including those remaining after retries, are printed
        // with their root cause, logged and rethrown as a RuntimeException wrapping the original.
        ExceptionUtils.printRootCauseStackTrace(ex);
        logger.error("updateDatasetCode threw an Exception - ex: ", ex);
        throw new RuntimeException("updateDatasetCode threw an exception", ex);
      }
    } else {
      // A declined confirmation sends no request and returns this text as the result.
      return "User cancelled the updateDatasetCode request";
    }
  }
}
