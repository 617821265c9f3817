/*
 * Implements the auth logout command. It checks that the resource is auth, the command is logout
 * and the subcommand is the empty-subcommand placeholder, then validates argument keys against the
 * auth parameter map. Execution calls Cognito logout with the access token and then removes the
 * stored credential file, returning a fixed success message as JSON text.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.auth.AuthCredentialFile;
import com.velvonor.letsdata.webservice.impl.auth.CognitoAuthImpl;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Call the #LetsData auth API to logout
 */
public class AuthLogoutAPI extends AbstractCliCommand {

  /**
   * Reuses the help text of HelpAuthLogoutCommand, so both commands show identical help.
   */
  @Override
  public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {

    return new HelpAuthLogoutCommand().examplesAndHelp(stack, resource, command, subCommand);
  }

  @Override
  public void validate(Stack stack,
                       String resource,
                       String command,
                       String subcommand,
                       Map<String, Object> mandatoryKeyValues,
                       Map<String, Object> optionalKeyValues,
                       ArgumentParser parser) throws ArgumentParserException {

    StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
    StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.auth.getResource(),
            "resource should be auth");
    StringFunctions.validateStringsAreEqualIgnoreCase(command, "logout",
            "command should be logout");
    // Expects the literal placeholder EMPTY_SUB_COMMAND, the same key validateCommon uses to look
    // up a command that has no subcommand.
    StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND",
            "command should be empty");

    validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.auth);
  }

  /**
   * Ignores the argument maps and the id token. If the logout call throws, the exception
   * propagates and the credential file is left in place.
   */
  @Override
  public Object execute(Stack stack,
                        String idToken,
                        String accessToken,
                        String resource,
                        String command,
                        String subcommand,
                        Map<String, Object> mandatoryKeyValues,
                        Map<String, Object> optionalKeyValues,
                        ArgumentParser parser) throws ArgumentParserException {

    // Call the Cognito logout API
    CognitoAuthImpl.getInstance("us-east-1").logout(stack, accessToken);

    // If the logout API succeeds, then delete the credentials file
    AuthCredentialFile.deleteCredentialFile();

    // The success message is fixed text, not a response from the service.
    return "{\n" +
            "  \"message\": \"User has been logged out.\",\n" +
            "  \"statusCode\": \"SUCCESS\"\n" +
            "}\n";
  }
}
