/*
 * Implements the CLI "users update" command, which changes one attribute of a user identified by
 * email address. validate accepts only the users resource and the update command, then runs
 * validateCommon. execute requires the email, the attribute name, and the existing and new values,
 * and takes the tenant and the caller's user id from the idToken claims. It confirms the change
 * and POSTs it to the stack's users-update endpoint, sending both the old and the new value.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.model.AttributeToUpdate;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserAPI extends AbstractCliCommand {
  private static final Logger logger = LoggerFactory.getLogger(UpdateUserAPI.class);

  /**
   * Help and examples come from the users update help command, so both print the same text.
   */
  @Override
  public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
    return new HelpUsersUpdateCommand().examplesAndHelp(stack, resource, command, subCommand);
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
    // The resource must match the users resource ignoring case, the command must be "update", and
    // the subcommand must be the "EMPTY_SUB_COMMAND" literal, before the shared checks run.
    StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
    StringFunctions.validateStringsAreEqualIgnoreCase(
        resource, CLIResource.users.getResource(), "resource should be users");

    StringFunctions.validateStringsAreEqualIgnoreCase(command, "update", "command should be update");
    StringFunctions.validateStringsAreEqualIgnoreCase(
        subcommand, "EMPTY_SUB_COMMAND", "command should be empty");
    validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.users);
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
    String userEmail = (String) mandatoryKeyValues.get("emailAddress");
    StringFunctions.validateStringIsNotBlank(userEmail, "emailAddress should not be blank");
    String attributeToUpdateStr = (String) mandatoryKeyValues.get("attributeToUpdate");
    // The attribute must be an exact AttributeToUpdate constant name. A mismatch throws
    // IllegalArgumentException, and a missing value throws NullPointerException, both before any
    // other value is checked.
    AttributeToUpdate attributeToUpdate = AttributeToUpdate.valueOf(attributeToUpdateStr);
    String existingValue = (String) mandatoryKeyValues.get("existingValue");
    StringFunctions.validateStringIsNotBlank(existingValue, "existingValue should not be blank");
    String newValue = (String) mandatoryKeyValues.get("newValue");
    StringFunctions.validateStringIsNotBlank(newValue, "newValue should not be blank");
    Boolean confirm = (Boolean) optionalKeyValues.get("confirm");

    // Unlike the dataset commands, there is no userId option here. The token's user id is sent as
    // updateUserId, the caller making the change, while the user being changed is named only by
    // email.
    JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
    String tenantId = tokenDetails.getTenantId();
    String updateUserId = tokenDetails.getUserId();

    // The prompt quotes both values so the user can check the old and new value before anything is
    // sent.
    if (confirm("Update user " + userEmail + "'s " + attributeToUpdate.name() +
        " from '" + existingValue + "' to '" + newValue + "'",
        null, confirm)) {

      Map<String, Object> updateUserRequest = new HashMap<>();
      updateUserRequest.put("tenantId", tenantId);
      updateUserRequest.put("updateUserId", updateUserId); //user_id making the update
      updateUserRequest.put("emailAddress", userEmail);
      updateUserRequest.put("attributeToUpdate", attributeToUpdate.name());
      // The existing value is sent along with the new one, under attributeExistingValue and
      // attributeNewValue.
      updateUserRequest.put("attributeExistingValue", existingValue);
      updateUserRequest.put("attributeNewValue", newValue);

      // The target is https on the stack's web API host, with "/api/users/update" resolved to the
      // stack's path.
      String host = StackUtil.getWebAPIHost(stack);
      String protocol = "https";
      String updateUserResourcePath = "/api/users/update";
      String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, updateUserResourcePath);
      URI uri = HttpUtils.getInstance().getURIFromBuilder(protocol, host, resolvedResourcePath, null, null, null);

      try {
        return HttpUtils.getInstance().executeHttpPostWithRetries("updateUser", uri,
            idToken, accessToken,
            Main.objectMapper.writeValueAsString(updateUserRequest), ContentType.APPLICATION_JSON,
            null);
      } catch (Exception ex) {
        // Failures in serialising or posting, including those remaining after retries, are
        // printed, logged and rethrown as a RuntimeException carrying the cause.
        ExceptionUtils.printRootCauseStackTrace(ex);
        logger.error("updateUser threw an Exception - ex: ", ex);
        throw new RuntimeException("updateUser threw an exception", ex);
      }
    } else {
      // A declined confirmation sends nothing and returns this message as the result.
      return "User cancelled the updateUser request";
    }
  }
}
