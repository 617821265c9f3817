/*
 * Declares the contract every CLI command meets: help text, argument validation, execution with
 * the caller's id and access tokens, an interactive confirmation, and a JSON syntax check.
 * AbstractCliCommand implements the confirmation and JSON check and adds a shared argument check,
 * leaving help, validation and execution to each command.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.util.StackUtil.Stack;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public interface CliCommandInterface {
  String examplesAndHelp(Stack stack, String resource, String command, String subCommand);

  void validate(Stack stack,
                String resource,
                String command,
                String subcommand,
                Map<String, Object> mandatoryKeyValues,
                Map<String, Object> optionalKeyValues,
                ArgumentParser parser) throws ArgumentParserException;

  Object execute(Stack stack,
                 String idToken,
                 String accessToken,
                 String resource,
                 String command,
                 String subcommand,
                 Map<String, Object> mandatoryKeyValues,
                 Map<String, Object> optionalKeyValues,
                 ArgumentParser parser) throws ArgumentParserException;

  /**
   * jsonObject may be null to show no payload; a confirm of true answers the prompt without
   * asking.
   */
  boolean confirm(String confirmationText, String jsonObject, Boolean confirm);

  void validateJSON(String jsonObject);
}
