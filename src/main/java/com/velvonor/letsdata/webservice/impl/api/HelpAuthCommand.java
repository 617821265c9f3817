/*
 * Implements "auth help", which prints an overview of the auth resource and its logout command.
 * validate accepts only the auth resource with the help command, no subcommand and no mandatory
 * key-values, and then runs the common option checks. execute simply returns the same text that
 * examplesAndHelp produces, so running the command and asking for its help print the same output.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class HelpAuthCommand extends AbstractCliCommand
{

    
    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand)
    {
        // The text is built from fixed strings only. The stack and command arguments do not affect
        // it.
        StringBuilder builder = new StringBuilder();
        builder.append("auth").append("\n");
        builder.append("----").append("\n");
        builder.append(" Auth resource has the commands to manage auth for the logged-in user in the CLI. Users can logout their credentials using the logout command.").append("\n\n");
        builder.append(" The syntax for auth resource is:").append("\n\n");
        builder.append("    $ > letsdata auth <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]").append("\n\n");
        builder.append("    For example, the following command will log out the logged in user").append("\n\n");
        builder.append("    $ > letsdata auth logout").append("\n\n");
        builder.append("#Let's Data's auth resource currently supports these commands: \n\n");
        builder.append("\t\t* logout").append("\n\n");
        builder.append("Here are some high level details about each of these:").append("\n\n");
        builder.append("+--------+").append("\n");
        builder.append("| logout |").append("\n");
        builder.append("+--------+").append("\n");
        builder.append(" The logout command can be used to logout the logged in user. The the access token is revoked and the credentials file is deleted.").append("\n\n");
        builder.append(" Run the auth logout help command to learn more about the command.").append("\n\n");
        builder.append(" $ > letsdata auth logout help ").append("\n\n");
        builder.append(" Example: $ > letsdata auth logout").append("\n\n");
        builder.append(" You can also learn about auth in #Let's Data at: TBA").append("\n");
        return builder.toString();
    }

    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // The resource, command and subcommand tokens are compared case-insensitively with the
        // values this command accepts.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("auth"), "resource should be auth");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
        // Any mandatory key-value given on the command line is rejected, because help takes no
        // inputs.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        
        // Optional values such as prettyPrint are left to validateCommon, which checks them
        // against the auth resource.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.auth);
    }

    
    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // Reuses examplesAndHelp, so the help shown by this command cannot drift from the text
        // given for "auth help help".
        return this.examplesAndHelp(stack, resource, command, subcommand);
    }
    
}
