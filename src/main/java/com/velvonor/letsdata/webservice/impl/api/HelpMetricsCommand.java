/*
 * Serves the top-level help page for the metrics resource. examplesAndHelp returns a fixed
 * overview of the metrics view command plus a docs link built from the stack's website base URL.
 * validate requires the metrics / help shape with the EMPTY_SUB_COMMAND text and no mandatory
 * values, then calls validateCommon for the metrics resource; execute returns the help string.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Help handler for "metrics help"; it has no fields.
 */
public class HelpMetricsCommand extends AbstractCliCommand {

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {

        // The text lists view as the only supported command and points to "metrics view help" for
        // the detailed parameters; only stack affects the output.
        return "metrics\n" +
                "-------\n" + "Dataset execution comes with some system defined metrics that can be used to monitor the system's progress and performance so that issues can be debugged and corrective actions can be taken. The CLI supports the view command to view the metrics for the dataset.\n\n" +
                " The syntax for metrics resource is:\n\n" +
                "    $ > letsdata metrics <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n\n" +
                "    For example, the following lists the metrics for the dataset named 'IndexWebCrawlDataDec2022'\n\n" +
                "    $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022\n\n"
                + "#Let's Data's metrics resource currently supports these commands: \n\n"
                + "\t\t* view\n\nHere are some high level details about each of these:\n\n" +
                "+------+\n" + "| view |\n" +
                "+------+\n" +
                " The system generated metrics by #Let's Data can be viewed by using the view command. The view command by default "
                + "shows the metrics for all iterations (initial run, redrives) of the dataset. Metrics for a specific iteration / datetime "
                + "can also be viewed.\n\n"
                + " Run the metrics view help command to understand the different input parameters and the output elements of the metrics view command.\n\n"
                + " $ > letsdata metrics view help \n\n"
                + " Example: $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022 --iteration 0\n\n"
                + " You can also learn about system defined metrics in #Let's Data at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#metrics\n";
    }


    /**
     * Checks that this handler was reached as "metrics help" with no subcommand and no mandatory
     * values, then applies the shared metrics checks.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Case-insensitive, so "Metrics" passes; a null resource throws NullPointerException here.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("metrics"), "resource should be metrics");
        // Help is the command here, not a subcommand as in the view-level help pages.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
        // The subcommand must equal the text EMPTY_SUB_COMMAND, ignoring case, so any real
        // subcommand routes elsewhere.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
        // The help page needs no inputs, so any required value fails the check.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
       // Runs after the shape checks; CLIResource.metrics selects the resource for the shared
       // checks.
       validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.metrics);
    }

    /**
     * Tokens and maps are unused and no remote call is made.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // Returns the same string examplesAndHelp produces.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
