/*
 * Base class for CLI commands. It leaves help text, validation and execution to each command, and
 * it supplies a shared argument check, an interactive confirmation prompt and a JSON syntax check.
 * The subclasses shown check their resource, command and subcommand names in validate, then call
 * validateCommon with the CLIResource that lists their allowed arguments. Any mismatch becomes an
 * AbstractCliCommandException whose message carries that command's own examplesAndHelp text.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.google.common.collect.Sets;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.GsonUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;

import java.util.Map;
import java.util.Scanner;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public abstract class AbstractCliCommand implements CliCommandInterface {

  @Override
  public abstract String examplesAndHelp(Stack stack, String resource, String command, String subCommand);

  @Override
  public abstract void validate(Stack stack,
                                String resource,
                                String command,
                                String subcommand,
                                Map<String, Object> mandatoryKeyValues,
                                Map<String, Object> optionalKeyValues,
                                ArgumentParser parser) throws ArgumentParserException;

  /**
   * Reads the allowed mandatory and optional argument names for this command and subcommand from
   * the given resource's parameter map, so that map must hold entries for both.
   */
  protected void validateCommon(Stack stack,
                                String resource,
                                String command,
                                String subcommand,
                                Map<String, Object> mandatoryKeyValues,
                                Map<String, Object> optionalKeyValues,
                                ArgumentParser parser,
                                CLIResource cliResourceAndParams) throws ArgumentParserException {

    // A null subcommand is looked up under the placeholder key EMPTY_SUB_COMMAND, while
    // examplesAndHelp below still receives the original null.
    String resolvedSubCommand = subcommand == null ? "EMPTY_SUB_COMMAND" : subcommand;

    // Mandatory keys must match the allowed set exactly. With allowed {datasetName,
    // vpcPeeringConnectionId} and supplied {datasetName}, the sizes 2 and 1 differ and the command
    // is rejected; an extra unknown key is rejected through the symmetric difference.
    if (cliResourceAndParams.getParameterMap().get(command).get(resolvedSubCommand).getMandatoryArgs().size() != mandatoryKeyValues.size() ||
            !Sets.symmetricDifference(cliResourceAndParams.getParameterMap().get(command).get(resolvedSubCommand).getMandatoryArgs(),
                    mandatoryKeyValues.keySet()).isEmpty()) {
        throw new AbstractCliCommandException("A mandatory parameter is missing. Here are examples of this command:\n" +
                examplesAndHelp(stack, resource, command, subcommand), parser);
    }
    // Optional keys may be any subset of the allowed ones, including none. With allowed {userId}
    // and supplied {userId, confirm}, the difference is {confirm}, so the command is rejected.
    if (cliResourceAndParams.getParameterMap().get(command).get(resolvedSubCommand).getOptionalArgs().size() < optionalKeyValues.size() ||
        !Sets.difference(optionalKeyValues.keySet(),cliResourceAndParams.getParameterMap().get(command).get(resolvedSubCommand).getOptionalArgs()).
                isEmpty()) {
      throw new AbstractCliCommandException("An unsupported optional parameter is specified. Supported: " +
              cliResourceAndParams.getParameterMap().get(command).get(resolvedSubCommand).getOptionalArgs() +
              ", Specified: " +
              optionalKeyValues.keySet() + ".\nHere are examples of this command:\n" + examplesAndHelp(stack, resource, command, subcommand),
              parser);
    }
  }

  @Override
  public abstract Object execute(Stack stack,
                                 String idToken,
                                 String accessToken,
                                 String resource,
                                 String command,
                                 String subcommand,
                                 Map<String, Object> mandatoryKeyValues,
                                 Map<String, Object> optionalKeyValues,
                                 ArgumentParser parser) throws ArgumentParserException;

  /**
   * Only Boolean.TRUE skips the prompt; null or false leads to a question on standard input. An
   * answer of y or yes in any letter case returns true, and any other line, including an empty
   * one, returns false.
   */
  @Override
  public boolean confirm(String confirmationText, String jsonObject, Boolean confirm) {
    // If the user passed --confirm true (--confirm 1), then confirm automatically without asking for user confirmation
    if (confirm != null && confirm == true) {
      return true;
    }

    System.out.println("The following action would allocate / deallocate resources in the cloud.");
    System.out.println(confirmationText);

    // A null jsonObject means there is no payload to show, which is how the vpc peering accept
    // command calls this.
    if (jsonObject != null) {
      GsonUtil.bestEffortPrettyPrintJson(jsonObject);
    }

    System.out.println("Are you sure you'd like to continue? (Y)es / (N)o");
    Scanner scanner = new Scanner(System.in);
    String response = scanner.nextLine();
    if (response.equalsIgnoreCase("yes") || response.equalsIgnoreCase("y")) {
      return true;
    }
    return false;
  }

  /**
   * Parses only to check the syntax and discards the result, so malformed input reaches the caller
   * as the unchecked JsonSyntaxException.
   */
  @Override
  public void validateJSON(String jsonObject) {
    try {
      JsonParser.parseString(jsonObject);
    } catch (JsonSyntaxException ex) {
      throw ex;
    }
  }
}
