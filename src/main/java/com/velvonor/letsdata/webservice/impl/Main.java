/*
 * Runs the letsdata command line: it builds an argparse4j parser for a resource, an optional
 * command, subcommand and subsubcommand, plus a fixed set of options, then calls the command
 * object that the CLIResource table lists for that word triple. The nested action classes check
 * each positional word while parsing by reading the words already stored in the parser's attribute
 * map, so resource must be stored before command, and command before subcommand. After parsing,
 * main sorts the options that were set into mandatory and optional maps and has the command
 * validate them. For commands other than help, it gets Cognito id and access tokens, reusing a
 * cached credential file while the id token has not expired and prompting for a username and
 * password otherwise. Parser errors go to argparse4j's error handler, while command errors print a
 * message and exit with status 2.
 */
package com.velvonor.letsdata.webservice.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvonor.letsdata.webservice.impl.api.AbstractCliCommandException;
import com.velvonor.letsdata.webservice.impl.api.CliCommandInterface;
import com.velvonor.letsdata.webservice.impl.api.HelpCommand;
import com.velvonor.letsdata.webservice.impl.auth.AuthCredentialFile;
import com.velvonor.letsdata.webservice.impl.auth.CognitoAuthImpl;
import com.velvonor.letsdata.webservice.model.DatasetStatus;
import com.velvonor.letsdata.webservice.model.StopTransition;
import com.velvonor.letsdata.webservice.model.TaskRedrivePolicy;
import com.velvonor.letsdata.webservice.model.TaskRedriveSelection;
import com.velvonor.letsdata.webservice.model.TaskStatus;
import com.velvonor.letsdata.webservice.util.GsonUtil;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.ResourceUtils;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.sourceforge.argparse4j.ArgumentParsers;
import net.sourceforge.argparse4j.impl.Arguments;
import net.sourceforge.argparse4j.inf.Argument;
import net.sourceforge.argparse4j.inf.ArgumentAction;
import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;
import net.sourceforge.argparse4j.inf.Namespace;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.amazon.awssdk.services.cognitoidentityprovider.model.AuthenticationResultType;

/**
 * Holds no instance state; everything runs from the static main method, with the nested actions
 * and the two lookup helpers supporting it.
 */
public class Main {
    private static final Logger logger = LoggerFactory.getLogger(Main.class);
    public static final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Parser action for the first positional word: it rejects any value not in
     * CLIConstants.RESOURCES and otherwise stores it under the argument's destination, which is
     * the "resource" key that the later actions look up.
     */
    private static class ResourceAction implements ArgumentAction {

        @Override
        public void onAttach(Argument argument) {
            // nothing
        }

        @Override
        public boolean consumeArgument() {
            // Returning true tells argparse4j that this action takes the following word as its
            // value, which run then receives in value.
            return true;
        }

        /**
         * run is called with the raw word in value; attrs is the parser's attribute map, which
         * becomes the Namespace that main reads after parsing.
         */
        @Override
        public void run(ArgumentParser parser, Argument arg, Map<String, Object> attrs,
                        String flag, Object value) throws ArgumentParserException {
            String resource = (String) value;
            if (!CLIConstants.RESOURCES.contains(resource)) {
                throw new ArgumentParserException("Argument value should be a valid resource. Allowed resources: " + CLIConstants.RESOURCES, parser, arg);
            }

            // Storing under arg.getDest() is what makes the word visible to ResourceCommandAction
            // and ResourceSubCommandAction, which read attrs by key.
            attrs.put(arg.getDest(), value);
        }
    }

    /**
     * Parser action for the command word; it checks the command against the set
     * getCmdSetForResource returns for the resource already in attrs, so for example datasets list
     * passes while datasets foo is rejected with the list of supported commands.
     */
    private static class ResourceCommandAction implements ArgumentAction {

        @Override
        public void onAttach(Argument argument) {
            // nothing
        }

        @Override
        public boolean consumeArgument() {
            return true;
        }

        @Override
        public void run(ArgumentParser parser, Argument arg, Map<String, Object> attrs,
                        String flag, Object value) throws ArgumentParserException {

            // The lookup below needs the resource, so this relies on ResourceAction having already
            // put "resource" into attrs; without that key the command can't be checked.
            if (!attrs.containsKey("resource")) {
                // resource should be mentioned before command
                throw new ArgumentParserException("Must specify resource before specifying command. \n"
                        + " Example:\n $ > letsdata <resource> <command>\n $ > letsdata datasets list \n\n"
                        + "Allowed resources: " + CLIConstants.RESOURCES, parser, arg);
            }

            String resource = (String) attrs.get("resource");
            // The help resource expects no command: it asserts through ValidationUtils that the
            // value is null and returns without storing anything, so main later replaces the blank
            // command with EMPTY_SUB_COMMAND.
            if (resource.equalsIgnoreCase("help")) {
                ValidationUtils.validateAssertCondition(value == null, "command should be null when resource is help");
                // special case for help, let it pass through
                return;
            }
            // getCmdSetForResource either returns the resource's command set or throws for a
            // resource it has no case for.
            Set<String> cmdSet = getCmdSetForResource(resource, (String) value, parser, null);

            if (!cmdSet.contains(value)) {
                throw new ArgumentParserException("Command \"" + value + "\" is not supported for the resource \"" + resource + "\". Supported commands: " + cmdSet, parser, arg);
            }

            // Only a command that passed the check is stored, so the subcommand action reads a
            // validated "command" key.
            attrs.put(arg.getDest(), value);
        }
    }

    /**
     * Parser action for the subcommand word, checked against the set
     * getSubCommandSetForResourceAndCommand gives for the stored resource and command; for example
     * datasets delete maps to DATASET_FREEZE_DELETE_DESCALE_SUBCOMMANDS.
     */
    private static class ResourceSubCommandAction implements ArgumentAction {
        @Override
        public void onAttach(Argument argument) {
            // nothing
        }

        @Override
        public boolean consumeArgument() {
            return true;
        }

        @Override
        public void run(ArgumentParser parser, Argument arg, Map<String, Object> attrs,
                        String flag, Object value) throws ArgumentParserException {

            // Both earlier words have to be stored by the previous actions before the subcommand
            // can be looked up.
            if (!attrs.containsKey("resource") || !attrs.containsKey("command")) {
                // resource and command should be mentioned before subcommand
                throw new ArgumentParserException("Must specify resource & command before specifying subcommand. \n"
                                + " Example:\n $ > letsdata <resource> <command> <subcommand>\n\n"
                                + " $ > letsdata datasets delete create\n"
                                + " Allowed <resource,command,subcommands> : \n" + CLIConstants.RESOURCES, parser, arg);
            }

            String resource = (String) attrs.get("resource");
            String command = (String) attrs.get("command");

            // Help needs no subcommand, so a help resource returns early after asserting the value
            // is null, and nothing is stored for this argument.
            if (resource.equalsIgnoreCase("help")) {
                ValidationUtils.validateAssertCondition(value == null, "subcommand should be null when resource is help");
                // special case for help, let it pass through
                return;
            }

            // A null result means the pair has no subcommand table, for instance tasks with any
            // command other than list, or metrics list.
            Set<String> subCmdSet = getSubCommandSetForResourceAndCommand(resource, command, (String) value, parser, arg);

            // No table and no subcommand given is accepted; the method returns without storing
            // anything.
            if (subCmdSet == null && value == null) {
                return;
            }

            // Precedence groups this as (no table and a value given) or (value not in the table);
            // when the table is null the first part is already true, so contains is never called
            // on null.
            if (subCmdSet == null && value != null || !subCmdSet.contains(value)) {
                // When an argument is at hand it is passed so the parser can name it in the error;
                // both branches carry the same text.
                if (arg != null) {
                    throw new ArgumentParserException("Subcommand \"" + value
                            + "\" is not supported for the resource \"" + resource
                            + "\" and command \"" + command + "\". Supported commands: " + subCmdSet, parser, arg);
                } else {
                    throw new ArgumentParserException("Subcommand \"" + value
                            + "\" is not supported for the resource \"" + resource
                            + "\" and command \"" + command + "\". Supported commands: " + subCmdSet, parser);
                }
            }
            // Reached only when the table exists and holds the value.
            attrs.put(arg.getDest(), value);
        }
    }

    private static class ResourceSubSubCommandAction implements ArgumentAction {
        @Override
        public void onAttach(Argument argument) {
            // nothing
        }

        @Override
        public boolean consumeArgument() {
            return true;
        }

        @Override
        public void run(ArgumentParser parser, Argument arg, Map<String, Object> attrs,
                        String flag, Object value) throws ArgumentParserException {

            if (!attrs.containsKey("resource") || !attrs.containsKey("command") || !attrs.containsKey("subcommand")) {
                // resource and command should be mentioned before subcommand
                throw new ArgumentParserException("Must specify resource & command before specifying subcommand. \n"
                        + " Example:\n $ > letsdata <resource> <command> <subcommand>\n\n"
                        + " $ > letsdata datasets delete create\n"
                        + " Allowed <resource,command,subcommands> : \n" + CLIConstants.RESOURCES, parser, arg);
            }

            String resource = (String) attrs.get("resource");
            String command = (String) attrs.get("command");
            String subcommand = (String) attrs.get("subcommand");

            if (resource.equalsIgnoreCase("help") || command.equalsIgnoreCase("help") || subcommand.equalsIgnoreCase("help")) {
                ValidationUtils.validateAssertCondition(value == null, "subcommand should be null when resource /command /subcommand is help");
                // special case for help, let it pass through
                return;
            }

            if (value != null && !value.equals("EMPTY_SUB_COMMAND")) {
                if (!((String) value).equalsIgnoreCase("help")) {
                    throw new ArgumentParserException("subsubcommand \"" + value
                            + "\" is not supported for the resource \"" + resource
                            + "\", command \"" + command + "\" subcommand \"" + subcommand + "\". Supported commands: [ help ]", parser);
                }
            }
        }
    }

    /**
     * Order of work: pick the stack, build the parser, parse and check the words, sort the
     * options, then either print help for one command, run a help command without credentials, or
     * log in and execute the command with the tokens.
     */
    public static void main(String[] args) {
        // The test stack is the fallback when the property is missing or its value is not a Stack
        // constant, since any exception from the lookup or valueOf is swallowed and stack keeps
        // this value.
        StackUtil.Stack stack = StackUtil.Stack.test;
        try {
            // The value has to spell a StackUtil.Stack constant exactly, because valueOf matches
            // enum names case-sensitively.
            String stackName = ResourceUtils.getPropertyValue("com.velvonor.letsdata.webservice.stack");
            stack = StackUtil.Stack.valueOf(stackName);
        } catch (Exception e) {
            // do nothing
        }

        // The usage text is the general help for the test stack, whatever stack was picked above.
        ArgumentParser parser = ArgumentParsers.newFor("letsdata").build()
                .usage("\n\n" + new HelpCommand().examplesAndHelp(StackUtil.Stack.test, "help", "EMPTY_SUB_COMMAND", "EMPTY_SUB_COMMAND"));

        // The four positional words are declared in this order, and that order is what lets each
        // action read the words before it from attrs.
        parser.addArgument("resource")
                .choices(CLIConstants.RESOURCES)
                .required(true)
                .help("The letsdata resource for the command. Valid resources are " + CLIConstants.RESOURCES)
                .action(new ResourceAction());

        // nargs "?" makes the command optional, so a bare resource such as help still parses.
        parser.addArgument("command")
                .nargs("?")
                .required(false)
                .help("The command for the resource.")
                .action(new ResourceCommandAction());

        // The EMPTY_SUB_COMMAND default stands for no subcommand; main looks this string up in the
        // CLIResource table when none is given.
        parser.addArgument("subcommand")
                .nargs("?")
                .required(false)
                .setDefault("EMPTY_SUB_COMMAND")
                .help("The subcommand for the resource.")
                .action(new ResourceSubCommandAction());

        // A subsubcommand of help makes main print the command's examples instead of running it;
        // the default keeps the attribute non-null, which is why the option-sorting loop skips it
        // by name.
        parser.addArgument("subsubcommand")
                .nargs("?")
                .required(false)
                .setDefault("EMPTY_SUB_COMMAND")
                .help("The subsubcommand for the resource.")
                .action(new ResourceSubCommandAction());
        // Options declared without an action or default stay null when not given, and main
        // forwards only those that were set.
        parser.addArgument("--configFile")
                .required(false)
                .type(String.class)
                .help("The config file that has the dataset json for creating a new dataset.");
        parser.addArgument("--datasetName")
                .required(false)
                .type(String.class)
                .help("The datasetName.");
        parser.addArgument("--datasetNamePrefix")
                .required(false)
                .type(String.class)
                .help("The datasetNamePrefix to filter the results.");
        parser.addArgument("--datasetStatus")
                .required(false)
                .choices(DatasetStatus.DATASET_STATUS_VALUE_SET)
                .help("The datasetStatus to filter the results.");
        parser.addArgument("--filename")
                .required(false)
                .type(String.class)
                .help("The filename for the command.");
        // Typed as Boolean, so it expects a value after the flag, such as --forward true, rather
        // than acting as a switch.
        parser.addArgument("--forward")
                .required(false)
                .type(Boolean.class)
                .help("The boolean to specify whether to get the next page (forward = true) or the previous page (forward = false).");
        parser.addArgument("--iteration")
                .required(false)
                .type(Integer.class)
                .help("The iteration of tasks for the request. "
                        + "Tasks can be run and rerun multiple times. "
                        + "Therefore specify --iteration 0 to get the data "
                        + "(logs / metrics etc) for the first iteration etc.");
        parser.addArgument("--limit")
                .required(false)
                .type(Integer.class)
                .help("The limit for the number of results that are to be returned by the command. "
                        + "This is used in conjunction with pagination when "
                        + "large number of records are being retrieved. "
                        + "This is optional and the system does set some meaningful defaults in most APIs.\n"
                        + "Another thing to note is that this limit is a hint for the API and the results "
                        + "are not guaranteed to be exactly the same number as the limit. The user needs to handle the following "
                        + "cases when specifying limits: "
                        + "* The results may be lesser in number than the limit and the result has a "
                        + "pagination token. The user is expected to use the next token to retrieve the next "
                        + "page in results. This is because the data is retrieved from many different shards and different "
                        + "shards might not return the exact number of records to satisfy the limit, "
                        + "so the aggregate could be lesser than the limit. "
                        + "* The records may be a little more than the limit (~<10 or so). User should handle these gracefully. "
                        + "Rule of thumb in using limits is to treat it as a soft max limit.");
        parser.addArgument("--logToken")
                .required(false)
                .type(String.class)
                .help("The log token of the log being retrieved.");
        parser.addArgument("--tailLogs")
                .required(false)
                .type(Boolean.class)
                .help("The option to tail the logs of the task");
        parser.addArgument("--next")
                .required(false)
                .type(String.class)
                .help("The next token / pagination token to paginate the results.");
        parser.addArgument("--taskId")
                .required(false)
                .type(String.class)
                .help("The taskId for the command");
        parser.addArgument("--taskIds")
                .required(false)
                .type(String.class)
                .help("The task ids for the command, separated by comma ','");
        // Only the two listed policies are accepted, and the value reaches the command as a
        // TaskRedrivePolicy enum rather than a String.
        parser.addArgument("--taskRedrivePolicy")
                .choices(new TaskRedrivePolicy[] {TaskRedrivePolicy.StartTasksFromTheBeginning, TaskRedrivePolicy.ResumeTasksFromLastCheckpoints})
                .type(TaskRedrivePolicy.class)
                .required(false)
                .help("The redrive policy for the tasks that are being redriven. "
                        + "These can be either starting the task from the begining ('StartTasksFromTheBeginning') "
                        + "or resuming from the last checkpoint ('ResumeTasksFromLastCheckpoints')");
        parser.addArgument("--taskRedriveSelection")
                .choices(new TaskRedriveSelection[] {TaskRedriveSelection.RedriveAllErrorTasks, TaskRedriveSelection.RedriveSelectErrorTasks})
                .type(TaskRedriveSelection.class)
                .required(false)
                .help("The redrive task selection policy to select the tasks that are being redriven. These can be ('RedriveAllErrorTasks') "
                        + "or ('RedriveSelectErrorTasks')");
        // Unlike the redrive options, the status stays a String and is checked against
        // TASK_STATUS_VALUE_SET.
        parser.addArgument("--taskStatus")
                .choices(TaskStatus.TASK_STATUS_VALUE_SET)
                .type(String.class)
                .required(false)
                .help("The taskStatus to filter the results by the tasks that have the specified status.");
        parser.addArgument("--userId").type(String.class).required(false).help("The userId for the command.");
        parser.addArgument("--viewMetricDatetimeList").required(false).help("The optional datetime list for the metrics API to specify the start and end datetimes for which the metrics need to be retrieved.");
        parser.addArgument("--dashboardName")
                .choices(new HashSet<>(Arrays.asList(new String[] {"DatasetSummary", "TaskDetails"})))
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_DASHBOARD_NAME);
        parser.addArgument("--requestId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_REQUEST_ID);
        parser.addArgument("--artifactFileS3Link")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_ARTIFACT_FILE_S3_LINK);
        parser.addArgument("--artifactFileS3LinkAccessGrantRoleArn")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_ARTIFACT_FILE_S3_LINK_ACCESS_GRANT_ROLE_ARN);
        parser.addArgument("--artifactFileS3LinkResourceLocation")
                .type(String.class).choices(new String[] {"Customer", "LetsData"}).required(false).help(CLIConstants.OPTION_HELP_ARTIFACT_FILE_S3_LINK_RESOURCE_LOCATION);
        parser.addArgument("--interfaceECRImagePath")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_ARTIFACT_FILE_ECR_IMAGE_PATH);
        parser.addArgument("--interfaceECRImageResourceLocation")
                .type(String.class).choices(new String[] {"Customer", "LetsData"}).required(false).help(CLIConstants.OPTION_HELP_ARTIFACT_FILE_ECR_IMAGE_RESOURCE_LOCATION);
        parser.addArgument("--computeEngineType")
                .type(String.class).choices(new String[] {"LAMBDA"}).required(false).help(CLIConstants.OPTION_HELP_COMPUTE_ENGINE_TYPE);
        parser.addArgument("--concurrency")
                .type(Integer.class).required(false).help(CLIConstants.OPTION_HELP_COMPUTE_ENGINE_CONCURRENCY);
        parser.addArgument("--memoryLimitInMegaBytes")
                .type(Integer.class).required(false).help(CLIConstants.OPTION_HELP_COMPUTE_ENGINE_MEMORY_LIMIT_IN_MEGABYTES);
        parser.addArgument("--timeoutInSeconds")
                .type(Integer.class).required(false).help(CLIConstants.OPTION_HELP_COMPUTE_ENGINE_TIMEOUT_IN_SECONDS);
        parser.addArgument("--stopTransition")
                .choices(StopTransition.STOP_TRANSITION_VALUE_SET)
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_STOP_TRANSITION);
        // Only accepted and forwarded to the command here; main itself does not apply the level.
        parser.addArgument("--logLevel")
                .choices(new String[] {"DEBUG", "INFO", "WARN", "ERROR"})
                .type(String.class).required(false).help("The log level for emitted logs. Allowed values are 'DEBUG|INFO|WARN|ERROR'. Defaults to WARN");
        parser.addArgument("--userDataFile")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_USER_DATA_FILE);
        parser.addArgument("--emailAddress")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_EMAIL_ADDRESS);
        parser.addArgument("--attributeToUpdate")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_ATTRIBUTE_TO_UPDATE);
        parser.addArgument("--existingValue")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_EXISTING_VALUE);
        parser.addArgument("--newValue")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_NEW_VALUE);
        parser.addArgument("--vpcId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_VPC_ID);
        parser.addArgument("--vpcPeeringConnectionId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_ID);
        parser.addArgument("--requesterVpcId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_REQUESTER_VPC_ID);
        parser.addArgument("--accepterVpcId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_ACCEPTER_VPC_ID);
        parser.addArgument("--letsdataVpcId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_LETSDATA_VPC_ID);
        parser.addArgument("--customerVpcId")
                .type(String.class).required(false).help(CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_CUSTOMER_VPC_ID);
        // storeTrue yields false when the flag is absent, so prettyPrint is never null in the
        // namespace, which the Boolean cast at the print step depends on.
        parser.addArgument("--prettyPrint")
                .action(Arguments.storeTrue())
                .required(false)
                .help("Pretty print the output if possible");
        // Like --prettyPrint this is false rather than null when absent, so the sorting loop in
        // main sees it on every run, and a command's argument lists have to include it or the run
        // is rejected as an unsupported option.
        parser.addArgument("--confirm")
                .action(Arguments.storeTrue())
                .required(false)
                .help("Skips the confirmation prompt for modify (create, update, delete) commands");

        try {
            // parseArgs runs the custom actions on each positional word, so invalid resource,
            // command and subcommand combinations can already fail here with an
            // ArgumentParserException.
            Namespace letsdataNamespace = parser.parseArgs(args);

            String resource = (String) letsdataNamespace.get("resource");
            if (StringUtils.isBlank(resource)) {
                throw new ArgumentParserException("resource should not be blank", parser);
            }

            // A missing command is replaced by the EMPTY_SUB_COMMAND sentinel so the lookups below
            // can use it as a key; for example letsdata help looks up command EMPTY_SUB_COMMAND.
            String command = (String) letsdataNamespace.get("command");
            if (StringUtils.isBlank(command)) {
                command = "EMPTY_SUB_COMMAND";
            }

            // Same substitution for the subcommand, covering a null or blank value read from the
            // namespace.
            String subcommand = (String) letsdataNamespace.get("subcommand");
            if (StringUtils.isBlank(subcommand)) {
                subcommand = "EMPTY_SUB_COMMAND";
            }

            CLIResource resourceAndCommandParameters = null;
            try {
                // valueOf matches the enum constant name exactly, so the resource word has to
                // equal a CLIResource name; anything else is reported with the list of allowed
                // resources.
                resourceAndCommandParameters = CLIResource.valueOf(resource);
            } catch (IllegalArgumentException ex) {
                logger.error("Invalid resource:  " + resource, ex);
                throw new ArgumentParserException("Invalid resource specified. The supported resources are "
                        + CLIConstants.RESOURCES, ex, parser);
            }

            // The parameter map is keyed first by command and then by subcommand; each miss is
            // reported with the set of valid words from the helper methods.
            if (!resourceAndCommandParameters.getParameterMap().containsKey(command)) {
                Set<String> cmdSet = getCmdSetForResource(resource, command, parser, null);
                throw new ArgumentParserException("Invalid command specified. The supported commands are " + cmdSet, parser);
            }

            // Second level of the lookup: the subcommand, possibly EMPTY_SUB_COMMAND, has to be a
            // key under the chosen command.
            if (!resourceAndCommandParameters.getParameterMap().get(command).containsKey(subcommand)) {
                Set<String> subCmdSet = getSubCommandSetForResourceAndCommand(resource, command, subcommand, parser, null);
                throw new ArgumentParserException("Invalid subcommand specified. The supported subcommand are " + subCmdSet, parser);
            }

            // cmdLineArgs holds the command object and the names of the options it requires and
            // accepts, which drive the rest of main.
            CLIResourceDetails cmdLineArgs = resourceAndCommandParameters.getParameterMap().get(command).get(subcommand);

            // Read without a blank check; the comparison below is called on the literal, so a null
            // value simply does not match.
            String subsubcommand = (String) letsdataNamespace.get("subsubcommand");

            // Help for a single command, such as letsdata datasets list help, prints that
            // command's examples and returns before option sorting, validation and any login.
            if ("help".equalsIgnoreCase(subsubcommand)) {

                System.out.println(cmdLineArgs.getCmdInterface().examplesAndHelp(stack, resource, command, subcommand));
                return;
            }

            // LinkedHashMap keeps the options in the order the namespace yields them when they are
            // handed to validate and execute.
            Map<String, Object> mandatoryKVPs = new LinkedHashMap<>();
            Map<String, Object> optionalKVPs = new LinkedHashMap<>();

            // sort every set option into the mandatory or the optional args of the command,
            // reject options that the command does not support
            for (String keyName : letsdataNamespace.getAttrs().keySet()) {
                // The positional words are passed to the command separately, so they are kept out
                // of the option maps.
                if (keyName.equalsIgnoreCase("resource")
                        || keyName.equalsIgnoreCase("command")
                        || keyName.equalsIgnoreCase("subcommand")) {
                    continue;
                }
                // Null means the option was not given, so only set options are sorted; for example
                // --datasetNamePrefix foo with datasets list goes to optionalKVPs if that command
                // lists datasetNamePrefix as optional, and is rejected otherwise.
                if (letsdataNamespace.get(keyName) != null) {
                    // A name in both lists ends up mandatory, since that check comes first.
                    if (cmdLineArgs.getMandatoryArgs().contains(keyName)) {
                        mandatoryKVPs.put(keyName, letsdataNamespace.get(keyName));
                    } else if (cmdLineArgs.getOptionalArgs().contains(keyName)) {
                        optionalKVPs.put(keyName, letsdataNamespace.get(keyName));
                    } else if (keyName.equalsIgnoreCase("subsubcommand")) {
                        // ignore since help expects this to be set
                    } else {
                        // Any other set option stops the run, and the message carries the
                        // command's examples so the user sees the valid form.
                        throw new ArgumentParserException(
                                "Invalid option specified. Option \"" + keyName
                                        + "\" is not supported for resource \"" + resource
                                        + "\", command \"" + command + "\", and subcommand: \"" + subcommand
                                        + "\".\n Here are some examples of this command: \n"
                                        + cmdLineArgs.getCmdInterface().examplesAndHelp(stack, resource, command, subcommand)
                                , parser);
                    }
                }
            }

            // The same command object serves validate and execute, so both see the same option
            // maps.
            CliCommandInterface cliCommandInterface = cmdLineArgs.getCmdInterface();

            // validate the namespace
            cliCommandInterface.validate(stack, resource, command, subcommand, mandatoryKVPs, optionalKVPs, parser);

            // Help commands run without credentials: empty strings stand in for the id and access
            // tokens, and the result is printed as is.
            if (resource.equalsIgnoreCase("help") || "help".equalsIgnoreCase(command) || "help".equalsIgnoreCase(subcommand)) {
                Object results = cliCommandInterface.execute(stack, "", "", resource, command, subcommand, mandatoryKVPs, optionalKVPs, parser);
                System.out.println(results);
                return;
            }

            // try to get the idtoken and the accesstoken
            AuthenticationResultType authResults = AuthCredentialFile.getAuthenticationResultsFromCredentialsFile();
            // The id token's claims are read without verifying its signature; here they only serve
            // to check expiry and to show the user name.
            JWTUtil.TokenDetails tokenDetails = authResults == null ? null : JWTUtil.getUnverifiedClaims(stack, authResults.idToken());
            // The cache is reused while the expiry time is not before now; an expired token, or no
            // cached results at all, leads to the login branch.
            if (authResults != null && !tokenDetails.getExpiresAt().before(new Date())) {
                // no need to call cognito, use the cache
                System.err.println("Reusing cached credentials from the credential file: " + AuthCredentialFile.getFilePath());
                System.err.println("Executing commands as user: " + tokenDetails.getUserName());
            } else {
                // Logging out with expired or absent credentials never contacts Cognito: the file
                // is deleted and the method returns, with a message that depends on whether a
                // cached result existed.
                if (resourceAndCommandParameters == CLIResource.auth && "logout".equalsIgnoreCase(command)) {
                    AuthCredentialFile.deleteCredentialFile();
                    if (authResults == null) {
                        System.out.println("Credential file does not exists. Nothing to logout.");
                        return;
                    }
                    System.out.println("The cached credentials were expired. Logout was not attempted. Credential file was deleted.");
                    return;
                }
                // auth results are expired or the auth results were not obtained, 
                // ask for username and password
                if (authResults != null) {
                    // The wording tells expired cached credentials apart from a first login; both
                    // paths then prompt the same way.
                    System.out.println(
                            "The cached credentials are expired. You'll need to login again into #Let'sData to complete this action.");

                } else {
                    System.out.println(
                            "You'll need to login into #Let'sData to complete this action.");
                }

                System.out.println("Enter your #Let'sData username: ");
                // Both values come from the system console, and the password is read without echo
                // through readPassword.
                String userName = System.console().readLine();
                System.out.println("Enter your #Let'sData password: ");
                String password = new String(System.console().readPassword());

                // Login goes to the Cognito client for the us-east-1 region, with the stack passed
                // along to initiateAuth.
                authResults = CognitoAuthImpl.getInstance("us-east-1")
                        .initiateAuth(stack, userName, password);
                if (authResults != null) {
                    // authentication successful, store in credential file
                    System.out.println("Successfully logged into the #Let'sData systems."
                            + " We're caching the login tokens (oAuth id, access and refresh tokens) at " + AuthCredentialFile.getFilePath() + " so that you do not have to re-enter the password at every command."
                            + "\nWe do not store passwords and we'll never store your password anywhere.");
                    // Caching the result lets later runs take the reuse branch above until the id
                    // token expires.
                    AuthCredentialFile.setAuthenticationResultsToCredentialFile(authResults);
                } else {
                    // This branch only runs when authResults is null, so the condition checked
                    // here is always false.
                    ValidationUtils.validateAssertCondition(authResults != null, "authResults should not be null");
                }

            }

            // The tokens come from either the cache or the fresh login; the result is cast to
            // String both for printing and for the unauthorized check below.
            Object results = cliCommandInterface.execute(stack, authResults.idToken(), authResults.accessToken(), resource, command, subcommand, mandatoryKVPs, optionalKVPs, parser);
            // Status lines go to stderr and the result to stdout, so the result can be redirected
            // on its own.
            System.err.println("Commands executed successfully.");
            System.err.println("Results:");
            // With --prettyPrint the text goes to GsonUtil for best-effort formatting; otherwise
            // the raw string is printed.
            if ((Boolean) letsdataNamespace.get("prettyPrint")) {
                GsonUtil.bestEffortPrettyPrintJson((String) results);
            } else {
                System.out.println((String) results);
            }

            // if the accesstoken / local credential token is unauthorized, we should delete that credential file
            if (results != null && ((String) results).contains("LETSDATA_ACCESS_TOKEN_UNAUTHORIZED")) {
                // A token rejected by the service still passes the local expiry check, so deleting
                // the credential file is what makes the next run prompt for a fresh login.
                System.err.println("\nWARN: The result statusCode is LETSDATA_ACCESS_TOKEN_UNAUTHORIZED which means that the accessToken used is invalid. "
                        + "\nWARN: Deleting the auth credentials cache file in a an attempt to fix this. "
                        + "\nWARN: Kindly rerun the command, you'll be prompted for credentials which would generate a new access token, "
                        + "which should fix this issue.");

                AuthCredentialFile.deleteCredentialFile();
            }
        } catch (AbstractCliCommandException e) {
            // Errors raised by a command print only the message and end the process with exit
            // status 2.
            System.err.println("ERROR: " + e.getMessage());
            System.exit(2);
        } catch (ArgumentParserException e) {
            // handleError reports the parse error through argparse4j's standard error output
            // instead of a stack trace.
            parser.handleError(e);
        }

    }



    /**
     * Maps a resource word to its allowed command set; command and arg are used only in the error
     * message, and a null arg selects the exception form that names no argument.
     */
    private static Set<String> getCmdSetForResource(String resource, String command, ArgumentParser parser, Argument arg) throws ArgumentParserException {
        // switch on the resource and based on that fill in the command set
        Set<String> cmdSet = null;
        // A switch on a String matches exactly and case-sensitively, so Datasets falls to the
        // default and throws.
        switch (resource) {
            case "datasets":
                cmdSet = CLIConstants.DATASET_RESOURCE_COMMANDS;
                break;
            case "tasks":
                cmdSet = CLIConstants.TASK_RESOURCE_COMMANDS;
                break;
            case "logs":
                cmdSet = CLIConstants.LOG_RESOURCE_COMMANDS;
                break;
            case "errors":
                cmdSet = CLIConstants.ERROR_RESOURCE_COMMANDS;
                break;
            case "metrics":
                cmdSet = CLIConstants.METRICS_RESOURCE_COMMANDS;
                break;
            case "usagerecords":
                cmdSet = CLIConstants.USAGE_RECORDS_RESOURCE_COMMANDS;
                break;
            case "costs":
                cmdSet = CLIConstants.COSTS_RESOURCE_COMMANDS;
                break;
            case "users":
                cmdSet = CLIConstants.USERS_RESOURCE_COMMANDS;
                break;
            case "auth":
                cmdSet = CLIConstants.AUTH_RESOURCE_COMMANDS;
                break;
            case "vpcs":
                cmdSet = CLIConstants.VPCS_RESOURCE_COMMANDS;
                break;
            default:
                if (arg != null) {
                    throw new ArgumentParserException("Unsupported resource value for the command. Resource: " + resource + ", Command: " + command, parser, arg);
                } else {
                    throw new ArgumentParserException("Unsupported resource value for the command. Resource: " + resource + ", Command: " + command, parser);
                }
        }
        return cmdSet;
    }

    /**
     * Maps a resource and command pair to its subcommand set, returning null instead of throwing
     * for any pair without a case, including unknown resources.
     */
    private static Set<String> getSubCommandSetForResourceAndCommand(String resource, String command, String subCommand, ArgumentParser parser, Argument arg) {
        Set<String> subCmdSet = null;
        // Outer switch on the resource, inner switch on the command; an inner switch with no
        // matching case leaves subCmdSet null.
        switch (resource) {
            case "datasets":
                switch (command) {
                    case "create":
                        subCmdSet = CLIConstants.DATASET_CREATE_SUBCOMMANDS;
                        break;
                    case "view":
                        subCmdSet = CLIConstants.DATASET_VIEW_SUBCOMMANDS;
                        break;
                    case "compute":
                        subCmdSet = CLIConstants.DATASET_COMPUTE_SUBCOMMANDS;
                        break;
                    case "redrive":
                        subCmdSet = CLIConstants.DATASET_REDRIVE_SUBCOMMANDS;
                        break;
                    case "code":
                        subCmdSet = CLIConstants.DATASET_CODE_SUBCOMMANDS;
                        break;
                    // These three dataset commands share one subcommand set.
                    case "delete":
                    case "descale":
                    case "freeze":
                        subCmdSet = CLIConstants.DATASET_FREEZE_DELETE_DESCALE_SUBCOMMANDS;
                        break;
                    case "stop":
                        subCmdSet = CLIConstants.DATASET_STOP_SUBCOMMANDS;
                        break;
                    case "list":
                        subCmdSet = CLIConstants.DATASET_LIST_SUBCOMMANDS;
                        break;
                }
                break;
            case "tasks":
                switch (command) {
                    case "list":
                        subCmdSet = CLIConstants.TASK_LIST_SUBCOMMANDS;
                        break;
                }
                break;
            case "errors":
                switch (command) {
                    case "list":
                        subCmdSet = CLIConstants.ERRORS_LIST_SUBCOMMANDS;
                        break;
                    case "view":
                        subCmdSet = CLIConstants.ERRORS_VIEW_SUBCOMMANDS;
                    break;
                }
                break;
            case "logs":
                switch (command) {
                    case "view":
                        subCmdSet = CLIConstants.LOGS_VIEW_SUBCOMMANDS;
                        break;
                    case "list":
                        subCmdSet = CLIConstants.LOGS_LIST_SUBCOMMANDS;
                    break;
                }
                break;
            case "metrics":
                switch (command) {
                    case "view":
                        subCmdSet = CLIConstants.METRICS_VIEW_SUBCOMMANDS;
                        break;
                }
                break;
            case "usagerecords":
                switch (command) {
                    case "list":
                        subCmdSet = CLIConstants.USAGE_RECORDS_LIST_SUBCOMMANDS;
                        break;
                }
                break;
            case "users":
                switch (command) {
                    case "create":
                        subCmdSet = CLIConstants.USERS_CREATE_SUBCOMMANDS;
                        break;
                    case "delete":
                        subCmdSet = CLIConstants.USERS_DELETE_SUBCOMMANDS;
                        break;
                    case "list":
                        subCmdSet = CLIConstants.USERS_LIST_SUBCOMMANDS;
                        break;
                    case "view":
                        subCmdSet = CLIConstants.USERS_VIEW_SUBCOMMANDS;
                        break;
                    case "update":
                        subCmdSet = CLIConstants.USERS_UPDATE_SUBCOMMANDS;
                        break;
                }
                break;
            case "costs":
                switch (command) {
                    case "list":
                        subCmdSet = CLIConstants.COSTS_LIST_SUBCOMMANDS;
                        break;
                }
                break;
            case "auth":
                switch (command) {
                    case "logout":
                        subCmdSet = CLIConstants.AUTH_LOGOUT_SUBCOMMANDS;
                        break;
                }
                break;
            case "vpcs":
                switch (command) {
                    case "list":
                        subCmdSet = CLIConstants.VPCS_LIST_SUBCOMMANDS;
                        break;
                    case "vpcPeeringConnections":
                        subCmdSet = CLIConstants.VPCS_VPC_PEERING_CONNECTIONS_SUBCOMMANDS;
                        break;
                }
                break;
            // Any resource not listed above, such as help, leaves subCmdSet null.
            default:
                break;
        }
        return subCmdSet;
    }
}
