/*
 * Serves the top-level help for the tasks resource: validate checks that the request is "tasks
 * help" with no subcommand and then runs the shared checks, and execute returns the static
 * overview built by examplesAndHelp. The methods share no state.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Help handler for "tasks help"; stateless, with all output derived from the stack argument.
 */
public class HelpTasksCommand extends AbstractCliCommand {
    /**
     * Only stack affects the result, through the docs base URL appended at the end; the resource,
     * command and subCommand arguments are not read.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The text describes the one list command and its optional filters taskStatus, taskIds,
        // limit and next, each with a literal example command; the example next token is an opaque
        // URL-encoded string.
        return  "tasks\n" +
                "-----\n" +
                "Tasks are the system's representation of a work item that is executed by the compute engine (e.g." +
                " AWS Lambda). When a task executes, it reads from the read destination, calls the user handlers to " +
                "create a document that it then writes to the write destination. During this execution, a task emits " +
                "metrics, logs and errors records. Each of these is treated as its own resource in the CLI and these " +
                "resources tie in together with tasks (taskId). As of now, the CLI defines a single list commend for " +
                "the tasks resource that lists the tasks for a dataset. (It does support optional filters by " +
                "taskStatus, taskIds, limiting the results using a limit value and paginating using next tokens). The syntax for tasks resource is:\n\n" +
                "    $ > letsdata tasks <command> <optional: subcommand>  optional:[--NamedParameter <NamedParameterValue> ... ]\n\n" +
                "    For example, the following lists all tasks for the dataset named 'IndexWebCrawlDataDec2022'\n\n"+
                "    $ > letsdata tasks list --datasetName IndexWebCrawlDataDec2022\n\n" +
                "#Let's Data's task resource currently supports these commands: \n\n" +
                "\t\t* list\n\n" +
                "Here are some high level details about each of these:\n\n" +
                "+------+\n" +
                "| list |\n" +
                "+------+\n" +
                " The list command lists the tasks for a dataset. The datasetName parameter is mandatory and the " +
                "command supports a few optional filters that can be used to filter the results: \n\n" +
                "\t * taskStatus: Filter the results by returning tasks whose status is equals the given taskStatus. " +
                "For example, $ > letsdata tasks list --datasetName IndexWebCrawlDataDec2022 --taskStatus COMPLETED\n\n" +
                "\t * taskIds: Filter the results by returning tasks with the matching taskIds. For example, $ > " +
                "letsdata tasks list --datasetName IndexWebCrawlDataDec2022 --taskIds " +
                "01c06add9fb696bf5f69976661cedd57,001c1efa514d2d47ef895c6c717eb06d\n\n" +
                "\t * limit: Limit the results by returning at most the limit number of tasks. This is best effort " +
                "max number of tasks that can be returned. For example, $ > letsdata tasks list --datasetName " +
                "IndexWebCrawlDataDec2022 --limit 10\n\n" +
                "\t * next: The pagination token to retrieve the next page in result set. For example, $ > letsdata " +
                "tasks list --datasetName IndexWebCrawlDataDec2022 --next " +
                "dlYPOlyw90m1tNkefMuVdlItAnmpTT1FyhyGw%2B4MpoRCd%2F2eL3WaI2IHe3%2FbLYH%2F%2FgAYXtGXI01BZ5d5NwdWcTD0BcQed6RvJCIJp%2FTp7invZlCcjZaZ8wB4V2VyAuON4%2BnFzlN4ZuDxo9SKvZXaJe%2F7CCcTHokMADkRmY4ukWI%3D\n\n" +
                " Run the tasks list help command to see the detailed help about the list command, the different " +
                "input parameters and different output elements.\n\n" +
                " $ > letsdata tasks list help \n\n" +
                " Example: $ > letsdata tasks list --datasetName IndexWebCrawlData\n\n" +
                " You can also learn all about Tasks at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#tasks" + "\n" ;
    }

    /**
     * A null resource, command or subcommand throws NullPointerException at the first
     * equalsIgnoreCase that touches it.
     */
    @Override
    public void validate(StackUtil.Stack stack,
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser) throws ArgumentParserException {
        // Case-insensitive, so "Tasks" passes as well.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("tasks"),
                "resource should be tasks");

        // At this level "help" is the command itself, unlike "metrics view help", where it is the
        // subcommand.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("help"),
                "command should be help");

        // An absent subcommand arrives as the literal "EMPTY_SUB_COMMAND", which this check
        // matches in any letter case; a real subcommand such as "list" fails here.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("EMPTY_SUB_COMMAND"),
                "subcommand should be empty");

        // Resource-level help takes no mandatory parameters, so any entry here fails the check.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(),
                "mandatoryKeyValues should be empty");

        // The shared checks run last, scoped to CLIResource.tasks.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.tasks);

    }

    /**
     * Credentials and parameter maps are not used; the help text is returned without any remote
     * call.
     */
    @Override
    public Object execute(StackUtil.Stack stack,
                          String idToken,
                          String accessToken,
                          String resource,
                          String command,
                          String subcommand,
                          Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues,
                          ArgumentParser parser) throws ArgumentParserException {
        // Reuses examplesAndHelp so that execute and the help path produce identical text.
        return examplesAndHelp(stack,resource,command,subcommand);
    }

}
