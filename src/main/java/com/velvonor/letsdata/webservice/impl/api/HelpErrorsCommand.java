/*
 * Produces the top-level help page for the errors resource, introducing its list and view commands
 * with syntax, filters and examples. validate accepts only the words errors and help with the
 * placeholder subcommand and no mandatory arguments, then defers to the inherited validateCommon
 * with the errors resource. execute returns the same page that examplesAndHelp builds.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Holds no state, so all three hooks depend only on their arguments.
 */
public class HelpErrorsCommand
        extends AbstractCliCommand {

    /**
     * Concatenates fixed text with StackUtil.getWebsiteBaseUrl(stack) at two docs links, so only
     * stack changes the output. Unlike the datasets view page, it inserts no CLIConstants option
     * text, and it ignores resource, command and subCommand.
     */
    @Override
    public String examplesAndHelp(final StackUtil.Stack stack, final String resource, final String command, final String subCommand) {

        return "errors\n" +
                "------\n" +
                "Errors during the task execution in parsing records or creating composite records from the parsed records are archived" +
                " as error documents and classified as 'Record Errors' in #Let's Data. The CLI supports the list command to list the " +
                "errors for tasks and a view command to view the error record file. \n\n" +
                " (Do note that the #Let's Data infrastructure errors and unhandled exceptions are classified as 'Task Errors' and are handled differently. " +
                "Look at the docs for a detailed discussion on Error Handling: " +
                StackUtil.getWebsiteBaseUrl(stack) +
                "/docs#errorhandling)\n\n" +
                " The syntax for errors resource is:\n\n" +
                "    $ > letsdata errors <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n\n" +
                "    For example, the following lists the errors for all tasks for the dataset named 'IndexWebCrawlDataDec2022'\n\n" +
                "    $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022\n\n" +
                "#Let's Data's errors resource currently supports these commands: \n\n" +
                "\t\t* list\n" +
                "\t\t* view\n\n" +
                "Here are some high level details about each of these:\n\n" +
                "+------+\n" +
                "| view |\n" +
                "+------+\n" +
                " Details about error records for a task can be viewed by using the errors view command. " +
                "The view command shows the contents of the error record file which may have one or more error records.\n\n" +
                " Run the errors view help command to understand the different input parameters and the output elements of the command.\n\n" +
                " $ > letsdata errors view help \n\n" +
                " Example: $ > letsdata errors view --datasetName IndexWebCrawlDataDec2022 --taskId 0016e306b2bb9ab9ef9708dc5c17fb74 --filename 0016e306b2bb9ab9ef9708dc5c17fb74_1016314640_4208915562_1670072130948_16.gz\n\n" +
                "+------+\n" +
                "| list |\n" +
                "+------+\n" +
                " The errors list command lists the task errors for the dataset. The datasetName parameter is mandatory and the command supports a few optional filters that can be used to filter the results: \n\n" +
                "\t * taskStatus: Filter the results by returning errors for tasks whose status is equals the given taskStatus. For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskStatus COMPLETED\n\n" +
                "\t * taskIds: Filter the results by returning errors for tasks with the matching taskIds. For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --taskIds 01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d\n\n" +
                "\t * limit: Limit the results by returning errors for at most the limit number of tasks. This is best effort max number of tasks whose errors can be returned. For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --limit 10\n\n" +
                "\t * next: The pagination token to retrieve the next page in result set. For example, $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022 --next dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcTD0BcQed6RvJCIJp%2FTp7invZlCcjZaZ8wB4V2VyAuON4%2BnFzlN4ZuDxo9SKvZXaJd%2B9wBK9Bea3Z8ff5wgtjlg%3D\n\n" +
                " Run the errors list help command to see the detailed help about the list command.\n\n" +
                " $ > letsdata errors list help \n\n" +
                " Example: $ > letsdata errors list --datasetName IndexWebCrawlDataDec2022\n\n" +
                " You can also learn about error handling in #Let's Data at: " +
                StackUtil.getWebsiteBaseUrl(stack) +
                "/docs#errorhandling\n";
    }

    /**
     * Precondition: resource, command, subcommand and mandatoryKeyValues must be non-null, since
     * methods are invoked on each of them directly.
     */
    @Override
    public void validate(final StackUtil.Stack stack, final String resource, final String command, final String subcommand,
                         final Map<String, Object> mandatoryKeyValues, final Map<String, Object> optionalKeyValues, final ArgumentParser parser)
            throws ArgumentParserException {
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("errors"), "resource should be errors");
        // Help is the command itself here, as in "errors help", rather than a subcommand after
        // another command.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"), "command should be help");
        // The subcommand must be the literal EMPTY_SUB_COMMAND in any letter case. An empty string
        // fails this match, so whatever parses the line has to supply this exact placeholder when
        // no subcommand is typed.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"), "subcommand should be empty");
        // A help request takes no mandatory arguments; optional ones are passed through untouched
        // to validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs last and hands CLIResource.errors to the inherited shared checks along with every
        // original input.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.errors);
    }

    @Override
    public Object execute(final StackUtil.Stack stack, final String idToken, final String accessToken, final String resource, final String command, final String subcommand,
                          final Map<String, Object> mandatoryKeyValues, final Map<String, Object> optionalKeyValues, final ArgumentParser parser) throws ArgumentParserException {
        // Returns the page without using the tokens or argument maps, and the Object returned is
        // the String from examplesAndHelp.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
