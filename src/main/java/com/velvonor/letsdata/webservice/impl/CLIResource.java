/*
 * Defines the command table for the command-line front end. Each enum constant names one top-level
 * resource and lists every command/subcommand pair it accepts, with two sets of parameter names
 * and the handler object that serves that pair. The constructor folds each list into a two-level
 * map, keyed first by command and then by subcommand. That map keeps declaration order and rejects
 * a repeated pair, so a caller resolves a handler with two Map.get calls. All handlers and sets
 * are created once, when the enum class initializes, and every lookup shares them. A null
 * subcommand key stands for a command given with no subcommand.
 */
package com.velvonor.letsdata.webservice.impl;

import com.velvonor.letsdata.webservice.impl.api.AcceptVpcPeeringConnectionAPI;
import com.velvonor.letsdata.webservice.impl.api.AuthLogoutAPI;
import com.velvonor.letsdata.webservice.impl.api.CreateDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.CreateUserAPI;
import com.velvonor.letsdata.webservice.impl.api.DeleteDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.DeleteUserAPI;
import com.velvonor.letsdata.webservice.impl.api.DeleteVpcPeeringConnectionAPI;
import com.velvonor.letsdata.webservice.impl.api.DescaleDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.FreezeDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.HelpAuthCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpAuthLogoutCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpCostsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpCostsListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsCodeCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsComputeCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsCreateCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsDeleteCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsDescaleCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsFreezeCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsRedriveCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsStopCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpDatasetsViewCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpErrorsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpErrorsListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpErrorsViewCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpLogsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpLogsListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpLogsViewCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpMetricsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpMetricsViewCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpTasksCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpTasksListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsageRecordsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsageRecordsListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUserViewCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsersCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsersCreateCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsersDeleteCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsersListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpUsersUpdateCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpVpcsCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpVpcsListCommand;
import com.velvonor.letsdata.webservice.impl.api.HelpVpcsVpcPeeringConnectionsCommand;
import com.velvonor.letsdata.webservice.impl.api.ListCostsAPI;
import com.velvonor.letsdata.webservice.impl.api.ListDatasetsAPI;
import com.velvonor.letsdata.webservice.impl.api.ListErrorsAPI;
import com.velvonor.letsdata.webservice.impl.api.ListLogsAPI;
import com.velvonor.letsdata.webservice.impl.api.ListTasksAPI;
import com.velvonor.letsdata.webservice.impl.api.ListUsageRecordsAPI;
import com.velvonor.letsdata.webservice.impl.api.ListUsersAPI;
import com.velvonor.letsdata.webservice.impl.api.ListVpcPeeringConnectionsAPI;
import com.velvonor.letsdata.webservice.impl.api.ListVpcsAPI;
import com.velvonor.letsdata.webservice.impl.api.RedriveDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.StopDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.UpdateDatasetCodeAPI;
import com.velvonor.letsdata.webservice.impl.api.UpdateDatasetComputeAPI;
import com.velvonor.letsdata.webservice.impl.api.UpdateUserAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewDatasetAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewDatasetCodeAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewDatasetComputeAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewDeleteAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewDescaleAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewErrorsAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewFreezeAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewLogsAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewMetricsAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewRedriveAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewUserAPI;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each constant is built from a resource string and a list of CLIResourceDetails entries. Each
 * entry receives, in order, a command, a subcommand (possibly null), a first set of parameter
 * names, a second set of parameter names and a handler instance. In every entry declared here the
 * second set contains prettyPrint and confirm. The sets are anonymous HashSet subclasses: {}
 * yields an empty set, and {{add(...);}} fills one through an instance initializer. To add a
 * command, add one such entry to the relevant list; the constructor rejects a pair that already
 * exists.
 */
public enum CLIResource {
    /**
     * Unlike every other resource, this one's only command is "EMPTY_SUB_COMMAND" rather than
     * "help". Its map is {"EMPTY_SUB_COMMAND" -> {null -> HelpCommand entry}}, so a lookup must
     * use that exact string and a null subcommand to reach the handler.
     */
    help(
            "help",
            Arrays.asList(
                    new CLIResourceDetails("EMPTY_SUB_COMMAND", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpCommand())
            )
    ),
    /**
     * Eleven commands, most of them in three shapes: (X, null) for the action, (X, "help") for its
     * help text and sometimes (X, "view"). The inner map keeps list order. For example,
     * get("code") iterates help, null, view, while descale and freeze iterate null, help, view
     * because their null entry is listed first. The commands stop, list and view have no "view"
     * subcommand. The redrive command uses "list" rather than "view", and that subcommand maps to
     * ViewRedriveAPI. The compute action is the only entry here with two names besides datasetName
     * in its first set: computeEngineType.
     */
    datasets(
            "datasets",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsCommand()),
                    new CLIResourceDetails("create", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsCreateCommand()),
                    new CLIResourceDetails("create", null,
                            new HashSet<String>() {{add("configFile");}},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new CreateDatasetAPI()),
                    new CLIResourceDetails("code", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsCodeCommand()),
                    new CLIResourceDetails("code", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("artifactFileS3Link"); add("artifactFileS3LinkAccessGrantRoleArn"); add("artifactFileS3LinkResourceLocation"); add("interfaceECRImagePath"); add("interfaceECRImageResourceLocation"); add("userId"); add("prettyPrint"); add("confirm");}},
                            new UpdateDatasetCodeAPI()),
                    new CLIResourceDetails("code", "view",
                            new HashSet<String>() {{add("requestId"); add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ViewDatasetCodeAPI()),
                    new CLIResourceDetails("compute", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsComputeCommand()),
                    new CLIResourceDetails("compute", null,
                            new HashSet<String>() {{add("datasetName"); add("computeEngineType");}},
                            new HashSet<String>() {{add("concurrency"); add("memoryLimitInMegaBytes"); add("timeoutInSeconds");  add("logLevel"); add("userId"); add("prettyPrint"); add("confirm");}},
                            new UpdateDatasetComputeAPI()),
                    new CLIResourceDetails("compute", "view",
                            new HashSet<String>() {{add("requestId"); add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ViewDatasetComputeAPI()),
                    new CLIResourceDetails("stop", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsStopCommand()),
                    new CLIResourceDetails("stop", null,
                            new HashSet<String>() {{add("datasetName"); add("stopTransition"); }},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new StopDatasetAPI()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("userId"); add("datasetNamePrefix"); add("datasetStatus"); add("limit"); add("next"); add("forward"); add("prettyPrint"); add("confirm");}},
                            new ListDatasetsAPI()),
                    new CLIResourceDetails("view", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsViewCommand()),
                    new CLIResourceDetails("view", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ViewDatasetAPI()),
                    new CLIResourceDetails("descale", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new DescaleDatasetAPI()),
                    new CLIResourceDetails("descale", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsDescaleCommand()),
                    new CLIResourceDetails("descale", "view",
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId");add("prettyPrint"); add("confirm");}},
                            new ViewDescaleAPI()),
                    new CLIResourceDetails("freeze", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new FreezeDatasetAPI()),
                    new CLIResourceDetails("freeze", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsFreezeCommand()),
                    new CLIResourceDetails("freeze", "view",
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId");add("prettyPrint"); add("confirm");}},
                            new ViewFreezeAPI()),
                    new CLIResourceDetails("delete", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsDeleteCommand()),
                    new CLIResourceDetails("delete", null,
                            new HashSet<String>() {{add("datasetName"); }},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new DeleteDatasetAPI()),
                    new CLIResourceDetails("delete", "view",
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ViewDeleteAPI()),
                    new CLIResourceDetails("redrive", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpDatasetsRedriveCommand()),
                    new CLIResourceDetails("redrive", null,
                            new HashSet<String>() {{add("datasetName"); add("taskRedrivePolicy"); add("taskRedriveSelection");}},
                            new HashSet<String>() {{add("userId"); add("taskIds"); add("prettyPrint"); add("confirm");}},
                            new RedriveDatasetAPI()),
                    new CLIResourceDetails("redrive", "list",
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("requestId"); add("prettyPrint"); add("confirm");}},
                            new ViewRedriveAPI())
            )


    ),
    // non-mutating ops
    tasks(
            "tasks",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpTasksCommand()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpTasksListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("taskIds"); add("taskStatus"); add("limit"); add("next"); add("prettyPrint"); add("confirm");}},
                            new ListTasksAPI())
            )
    ),
    /**
     * Besides help, there are two commands, view and list, each with a help subcommand and a null
     * subcommand. Both null entries have just datasetName in the first set. The list entry's
     * second set is identical to those of the tasks list and errors list entries. The view entry
     * instead takes taskId, iteration, logToken, forward and tailLogs.
     */
    logs(
            "logs",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpLogsCommand()),
                    new CLIResourceDetails("view", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpLogsViewCommand()),
                    new CLIResourceDetails("view", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("taskId"); add("iteration"); add("logToken"); add("forward"); add("tailLogs"); add("prettyPrint"); add("confirm");}},
                            new ViewLogsAPI()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpLogsListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("taskIds"); add("taskStatus"); add("limit"); add("next"); add("prettyPrint"); add("confirm");}},
                            new ListLogsAPI())
            )
    ),
    /**
     * Same layout as logs: help, then list and view, each with a help subcommand and a null
     * subcommand. The view action's first set holds three names (datasetName, taskId, filename),
     * whereas the list action's first set holds only datasetName. Its second set matches the one
     * used by tasks list and logs list.
     */
    errors(
            "errors",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpErrorsCommand()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpErrorsListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("taskIds"); add("taskStatus"); add("limit"); add("next"); add("prettyPrint"); add("confirm");}},
                            new ListErrorsAPI()),
                    new CLIResourceDetails("view", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpErrorsViewCommand()),
                    new CLIResourceDetails("view", null,
                            new HashSet<String>() {{add("datasetName");add("taskId");add("filename");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ViewErrorsAPI())
            )
    ),
    // non-mutating ops
    metrics(
            "metrics",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpMetricsCommand()),
                    new CLIResourceDetails("view", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpMetricsViewCommand()),
                    new CLIResourceDetails("view", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("iteration"); add("viewMetricDatetimeList"); add("dashboardName"); add("next"); add("prettyPrint"); add("confirm");}},
                            new ViewMetricsAPI()))
    ),
    // non-mutating ops
    usagerecords(
            "usagerecords",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsageRecordsCommand()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsageRecordsListCommand()),
                    new CLIResourceDetails("list", null,
                    new HashSet<String>() {{add("datasetName");}},
                    new HashSet<String>() {{add("userId"); add("limit"); add("next"); add("prettyPrint"); add("confirm");}},
                    new ListUsageRecordsAPI()))
    ),
    /**
     * The list action has an empty first set. Its second set has only limit, next, prettyPrint and
     * confirm, with neither datasetName nor userId, unlike the usagerecords list entry declared
     * just before.
     */
    costs(
            "costs",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpCostsCommand()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpCostsListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("limit"); add("next"); add("prettyPrint"); add("confirm");}},
                            new ListCostsAPI()))
    ),
    /**
     * Commands help, create, delete, list, view and update, each of the last five with its own
     * help subcommand. The create action takes userDataFile, delete and view take emailAddress,
     * and update takes four names in its first set. No entry in this resource has userId in either
     * set.
     */
    users(
            "users",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsersCommand()),

                    new CLIResourceDetails("create", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsersCreateCommand()),
                    new CLIResourceDetails("create", null,
                            new HashSet<String>() {{add("userDataFile");}},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new CreateUserAPI()),
                    new CLIResourceDetails("delete", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsersDeleteCommand()),
                    new CLIResourceDetails("delete", null,
                            new HashSet<String>() {{add("emailAddress");}},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new DeleteUserAPI()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsersListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("limit"); add("next"); add("prettyPrint"); add("confirm");}},
                            new ListUsersAPI()),
                    new CLIResourceDetails("view", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUserViewCommand()),
                    new CLIResourceDetails("view", null,
                            new HashSet<String>() {{add("emailAddress");}},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new ViewUserAPI()),
                    new CLIResourceDetails("update", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpUsersUpdateCommand()),
                    new CLIResourceDetails("update", null,
                            new HashSet<String>() {{add("emailAddress");add("attributeToUpdate"); add("existingValue"); add("newValue");}},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new UpdateUserAPI()))
    ),
    /**
     * Two commands, help and logout. The logout action has an empty first set, and its second set
     * is only prettyPrint and confirm, so it carries no resource identifiers at all.
     */
    auth(
            "auth",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpAuthCommand()),

                    new CLIResourceDetails("logout", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpAuthLogoutCommand()),
                    new CLIResourceDetails("logout", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new AuthLogoutAPI()))
    ),
    /**
     * The vpcPeeringConnections command has no null subcommand, so
     * vpcs.getParameterMap().get("vpcPeeringConnections").get(null) returns null. Its actions are
     * reached only through the list, accept and delete subcommands. The accept entry's first set
     * uses accepterVpcId and requesterVpcId, while delete uses letsdataVpcId and customerVpcId;
     * both also require datasetName and vpcPeeringConnectionId. The lone semicolon after this
     * constant ends the constant list.
     */
    vpcs(
            "vpcs",
            Arrays.asList(
                    new CLIResourceDetails("help", null,
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpVpcsCommand()),
                    new CLIResourceDetails("list", "help",
                            new HashSet<String>() {},
                            new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                            new HelpVpcsListCommand()),
                    new CLIResourceDetails("list", null,
                            new HashSet<String>() {{add("datasetName");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ListVpcsAPI()),

                    new CLIResourceDetails("vpcPeeringConnections", "help",
                    new HashSet<String>() {},
                    new HashSet<String>() {{add("prettyPrint"); add("confirm");}},
                    new HelpVpcsVpcPeeringConnectionsCommand()),
                    new CLIResourceDetails("vpcPeeringConnections", "list",
                            new HashSet<String>() {{add("datasetName"); add("vpcId"); }},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new ListVpcPeeringConnectionsAPI()),
                    new CLIResourceDetails("vpcPeeringConnections", "accept",
                            new HashSet<String>() {{add("datasetName");add("accepterVpcId");add("requesterVpcId");add("vpcPeeringConnectionId");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new AcceptVpcPeeringConnectionAPI()),
                    new CLIResourceDetails("vpcPeeringConnections", "delete",
                            new HashSet<String>() {{add("datasetName");add("letsdataVpcId");add("customerVpcId");add("vpcPeeringConnectionId");}},
                            new HashSet<String>() {{add("userId"); add("prettyPrint"); add("confirm");}},
                            new DeleteVpcPeeringConnectionAPI())

            )
    )
    ;

    /**
     * Holds the string passed as the first constructor argument. For every constant declared here
     * it equals the constant's name(), for example "usagerecords".
     */
    private final String resource;
    /**
     * Two-level index: the outer key is the command, the inner key is the subcommand (null is
     * allowed because LinkedHashMap accepts a null key), and the value is the details entry. Both
     * levels are LinkedHashMaps, so iteration follows list order. For datasets the outer keys come
     * out as help, create, code, compute, stop, list, view, descale, freeze, delete, redrive. The
     * map is built once per constant and never replaced.
     */
    private final Map<String, Map<String, CLIResourceDetails>> parameterMap;

    /**
     * Runs once per constant while the enum class initializes. Trace for auth: the list
     * [(help,null), (logout,help), (logout,null)] yields {help -> {null}, logout -> {help, null}}.
     * An empty list would give an empty map. Any exception thrown here occurs during static
     * initialization and surfaces as ExceptionInInitializerError on the first use of CLIResource.
     */
    CLIResource(String resource, List<CLIResourceDetails> cmdLineParams) {
        this.resource = resource;
        // Only the outer map is created up front; each inner map is created when its command first
        // appears in the list.
        parameterMap = new LinkedHashMap<>();
        // Walking the list front to back is what fixes the insertion order that both LinkedHashMap
        // levels later expose.
        for (CLIResourceDetails current : cmdLineParams) {
            // The first entry with a given command creates its inner map, and later entries with
            // that command reuse it. Keys compare with String.equals.
            if(!parameterMap.containsKey(current.getCommand())) {
                parameterMap.put(current.getCommand(), new LinkedHashMap<>());
            }
            // Uniqueness is checked on the pair (command, subcommand). ("code","view") and
            // ("compute","view") coexist because they sit in different inner maps, and
            // ("create","help") and ("create",null) differ by subcommand. A null subcommand
            // matches only another null.
            if(!parameterMap.get(current.getCommand()).containsKey(current.getSubcommand())) {
                // Stores the entry itself, so the value found by a lookup is the same
                // CLIResourceDetails object declared in the list above.
                parameterMap.get(current.getCommand()).put(current.getSubcommand(), current);
            }
            else {
                // A repeated pair aborts construction instead of letting the later entry overwrite
                // the earlier one. The message appends the offending entry's string form.
                throw new RuntimeException("Duplicate cmdline params: " + current);
            }
        }
    }

    /**
     * Returns the resource string, which matches name() for every constant declared here.
     */
    public String getResource() {
        return resource;
    }

    /**
     * Returns the live map built in the constructor, not a copy. Enum constants are single shared
     * instances, so any change a caller makes would be seen by every later lookup. An unknown
     * command or subcommand yields null from Map.get. Example:
     * datasets.getParameterMap().get("redrive").get("list") returns the entry holding
     * ViewRedriveAPI.
     */
    public Map<String, Map<String, CLIResourceDetails>> getParameterMap() {
        return parameterMap;
    }


}
