/*
 * Holds the fixed vocabulary and help text of the command line. Guava immutable string sets name
 * the top-level resources, the commands each resource accepts and the words allowed after each
 * command. The option help strings each supply one bullet of usage text per command-line option.
 * The sets cannot be changed at run time and iterate in the order written. Two help strings are
 * built at class initialization from StackUtil and StopTransition, so their text follows those
 * classes. Every set declared here contains "help".
 */
package com.velvonor.letsdata.webservice.impl;

import com.google.common.collect.ImmutableSet;
import com.velvonor.letsdata.webservice.model.StopTransition;
import com.velvonor.letsdata.webservice.util.StackUtil;

import java.util.Set;

public class CLIConstants
{
    /**
     * Top-level resource words; membership checks on these sets are exact and case-sensitive, so
     * "Datasets" or "usageRecords" is not a member.
     */
    public static final Set<String> RESOURCES = ImmutableSet.of("help", "datasets", "tasks", "logs", "errors", "metrics", "users", "usagerecords", "costs", "auth", "vpcs");

    /**
     * Each resource in RESOURCES other than help has a matching *_RESOURCE_COMMANDS set from here
     * down, and every one includes help so that help can follow any resource.
     */
    public static final Set<String> DATASET_RESOURCE_COMMANDS = ImmutableSet.of("help", "list", "view", "redrive", "delete", "descale", "freeze", "create", "code", "compute", "stop");
    public static final Set<String> TASK_RESOURCE_COMMANDS = ImmutableSet.of("help", "list");
    public static final Set<String> LOG_RESOURCE_COMMANDS = ImmutableSet.of("help", "list", "view");
    public static final Set<String> ERROR_RESOURCE_COMMANDS = ImmutableSet.of("help", "list", "view");
    public static final Set<String> METRICS_RESOURCE_COMMANDS = ImmutableSet.of("help", "list", "view");
    public static final Set<String> USERS_RESOURCE_COMMANDS = ImmutableSet.of("help", "create", "delete", "list", "view", "update");
    public static final Set<String> USAGE_RECORDS_RESOURCE_COMMANDS = ImmutableSet.of("help", "list");
    public static final Set<String> COSTS_RESOURCE_COMMANDS = ImmutableSet.of("help", "list");
    public static final Set<String> AUTH_RESOURCE_COMMANDS = ImmutableSet.of("help", "logout");
    /**
     * vpcPeeringConnections is camel-cased, unlike the other command words, so exact-match lookups
     * need that spelling.
     */
    public static final Set<String> VPCS_RESOURCE_COMMANDS = ImmutableSet.of("help", "list", "vpcPeeringConnections");

    /**
     * A set holding only help leaves help as the single word allowed after that command.
     */
    public static final Set<String> DATASET_CREATE_SUBCOMMANDS = ImmutableSet.of("help");
    public static final Set<String> DATASET_VIEW_SUBCOMMANDS = ImmutableSet.of("help");
    public static final Set<String> DATASET_LIST_SUBCOMMANDS = ImmutableSet.of("help");
    /**
     * One set shared by the freeze, delete and descale dataset commands, so adding a word here
     * allows it after all three at once.
     */
    public static final Set<String> DATASET_FREEZE_DELETE_DESCALE_SUBCOMMANDS = ImmutableSet.of("help", "view");
    /**
     * Redrive differs from the other dataset commands by allowing list after it.
     */
    public static final Set<String> DATASET_REDRIVE_SUBCOMMANDS = ImmutableSet.of("help", "list");
    public static final Set<String> DATASET_CODE_SUBCOMMANDS = ImmutableSet.of("help", "view");
    public static final Set<String> DATASET_COMPUTE_SUBCOMMANDS = ImmutableSet.of("help", "view");
    public static final Set<String> DATASET_STOP_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> TASK_LIST_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> ERRORS_LIST_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> ERRORS_VIEW_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> LOGS_LIST_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> LOGS_VIEW_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> METRICS_VIEW_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> USERS_CREATE_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> USERS_DELETE_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> USERS_LIST_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> USERS_VIEW_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> USERS_UPDATE_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> USAGE_RECORDS_LIST_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> COSTS_LIST_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> AUTH_LOGOUT_SUBCOMMANDS = ImmutableSet.of("help");

    public static final Set<String> VPCS_LIST_SUBCOMMANDS = ImmutableSet.of("help");
    /**
     * Unlike VPCS_LIST_SUBCOMMANDS this set allows acting words, and the requester/accepter and
     * letsdata/customer VPC id help strings below describe the options for its accept and delete
     * requests.
     */
    public static final Set<String> VPCS_VPC_PEERING_CONNECTIONS_SUBCOMMANDS = ImmutableSet.of("help", "list", "accept", "delete");


    /**
     * Each option help string opens with two newlines and " * <optionName>: ", so appending
     * several yields one blank-line-separated bullet per option; texts marked [Optional] describe
     * options that may be left out.
     */
    public static String OPTION_HELP_DATASET_NAME = "\n\n * datasetName: The dataset name for the dataset that the user wants to run the command for.";
    public static String OPTION_HELP_USER_ID = "\n\n * userId: [Optional] The userId of the user that owns the dataset. In case a TenantAdmin user wants to run the command on datasets created by other users in the organization, they can do so by specifying the userId of the dataset's owner.";
    /**
     * The status lists in this and the task status text are literal text, not derived from any
     * enum, so they change only when edited here.
     */
    public static String OPTION_HELP_DATASET_STATUS = "\n\n * datasetStatus: [Optional] Filter the results by returning results whose datasetStatus is equal to the the given datasetStatus, where the datasetStatus needs to be from the datasetStatus set: CREATED, INITIALIZING, PROCESSING, COMPLETED, ERRORED, DESCALED, FROZEN, DELETED, UPDATING, REDRIVING, STOPPING_ERROR, STOPPING_COMPLETE, DESCALING, FREEZING, DELETING. ";
    public static String OPTION_HELP_TASK_STATUS = "\n\n * taskStatus: [Optional] Filter the results by returning results whose taskStatus is equal to the given taskStatus, where the taskStatus needs to be from the taskStatus set: CREATED, PROCESSING, COMPLETED, ERROR. ";
    /**
     * The 100-task cap is stated in the text only; nothing in this class enforces it.
     */
    public static String OPTION_HELP_TASK_IDs = "\n\n * taskIds: [Optional] Filter the results by the tasks whose taskIds are in the given taskIds. This is a comma separated list of taskIds up to a maximum of 100 tasks.";
    public static String OPTION_HELP_TASK_ID = "\n\n * taskId: the taskId of the task whose data we want returned.";
    /**
     * Built from literal pieces joined with +, most ending in a newline, so the help prints as
     * several lines under one bullet; the limit and user data file texts use the same layout.
     */
    public static String OPTION_HELP_ITERATION = "\n\n * iteration: [Optional] The dataset tasks are run initially when the dataset is created and initialized. This creates dataset execution metrics and logs- we call this iteration 0.\n" +
            " In case there are task errors, the dataset tasks are redriven - this causes another iteration of the dataset execution that emits metrics and logs - we call this iteration 1\n" +
            " By default, the '$ > letsdata metrics view --datasetName <datasetName>' command lists metrics for all iterations of the dataset, paginated due to data size limits.\n" +
            "\n" +
            " In case the user is interested only in a specific dataset execution iteration, they can specify this via --iteration 'iteration_number' parameter.";

    public static String OPTION_HELP_TAIL_LOGS = "\n\n * tailLogs: [Optional] Retrieve a task's latest execution logs by using the '--tailLogs true' parameter. These will fetch the most recent logs for the task.";
    /**
     * Example of the soft limit described here: with limit 50 a page may hold anywhere from 0 to
     * about 60 records and still carry a next token, so callers keep paging until next is null
     * rather than stopping at a short page.
     */
    public static String OPTION_HELP_LIMIT = "\n\n * limit: [Optional] The limit for the number of results that are to be returned by the command. This is used in conjunction with pagination when large number of records are being retrieved. This is optional and the system does set some meaningful defaults in most APIs. Also, this limit is a hint for the API and the results are not guaranteed to be exactly the same number as the limit. The user needs to handle the following cases when specifying limits:\n" +
            "       1./ The results may be lesser in number than the limit (even empty) and the result has a pagination token. The user is expected to use the next token to retrieve the next page in results. This is because the data is retrieved from many different segments and different segments might not return the exact number of records to satisfy the limit, so the aggregate could be lesser than the limit. Only when the next token is null, the result set is complete and there are no more results to be retrieved.\n" +
            "       2./ The records may be a little more than the limit (~<10 or so). User should handle these gracefully. \n" +
            "   Rule of thumb in using limits is to treat it as a soft max limit.";
    public static String OPTION_HELP_NEXT = "\n\n * next: [Optional] The next token / pagination token to paginate the results. It is possible that the result list is empty but there is a next token. In this case user is expected to use the next token to retrieve the next page. Only when the next token is null, the result set is complete and there are no more results to be retrieved.";
    /**
     * Works with OPTION_HELP_NEXT: one token can move either way, --forward true for the following
     * page and --forward false for the preceding one.
     */
    public static String OPTION_HELP_FORWARD = "\n\n * forward: [Optional] When the next token is specified for pagination, the same token can be used to retrieve the next page or the previous page by specifying this boolean parameter. --forward true fetches the next page, --forward false fetches the previous page.";
    public static String OPTION_HELP_REQUEST_ID = "\n\n * requestId: The requestId for a #Let's Data request. The requestId is used to view the details about a request.";
    public static String OPTION_HELP_ARTIFACT_FILE_S3_LINK = "\n\n * artifactFileS3Link: The S3 Link for code JAR that is being updated for the dataset. For example, 's3://sample-artifacts-bucket/sample-functions-1.0-SNAPSHOT.jar'. Either artifactFileS3Link or interfaceECRImagePath is required.'";
    /**
     * The documentation link is built from the base URL that StackUtil gives for the prod stack,
     * computed once when this class is initialized; an exception from that call would fail class
     * initialization.
     */
    public static String OPTION_HELP_ARTIFACT_FILE_S3_LINK_ACCESS_GRANT_ROLE_ARN = "\n\n * artifactFileS3LinkAccessGrantRoleArn: The access grant role arn required to access the code JAR at the S3 link. Required when --artifactFileS3LinkResourceLocation is set to Customer. Optional when --artifactFileS3LinkResourceLocation is set to LetsData. See the AccessGrants documentation to learn how to create a role to allow access to #Lets Data - " + StackUtil.getWebsiteBaseUrl(StackUtil.Stack.prod) + "/docs#accessgrants.";
    public static String OPTION_HELP_ARTIFACT_FILE_S3_LINK_RESOURCE_LOCATION = "\n\n * artifactFileS3LinkResourceLocation: The resourceLocation string for the artifactFileS3Link to specify whether the JAR at S3 link is in Customer account or LetsData account. Valid values are: [\"Customer\", \"LetsData\"]";

    public static String OPTION_HELP_ARTIFACT_FILE_ECR_IMAGE_PATH = "\n\n * interfaceECRImagePath: The ECR Image path for the ECR Image that is being updated for the dataset. For example, '123456789012.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest'. Either artifactFileS3Link or interfaceECRImagePath is required.'";
    public static String OPTION_HELP_ARTIFACT_FILE_ECR_IMAGE_RESOURCE_LOCATION = "\n\n * interfaceECRImageResourceLocation: The resourceLocation string for the interfaceECRImagePath to specify whether the ECR Image is in Customer account or LetsData account. Valid values are: [\"Customer\", \"LetsData\"]";

    public static String OPTION_HELP_COMPUTE_ENGINE_TYPE = "\n\n * computeEngineType: The Compute Engine Type that is being updated. Currently only LAMBDA is supported as the compute engine";
    public static String OPTION_HELP_COMPUTE_ENGINE_CONCURRENCY = "\n\n * concurrency: The dataset's Data Task Lambda function's concurrency";
    /**
     * The memory (512 to 10240 MB) and timeout (5 to 900 seconds) ranges are stated in the help
     * text only; nothing here checks them.
     */
    public static String OPTION_HELP_COMPUTE_ENGINE_MEMORY_LIMIT_IN_MEGABYTES = "\n\n * memoryLimitInMegaBytes: The dataset's Data Task Lambda function's memory limit in MB. Min allowed value: 512, Max Allowed Value: 10240";
    public static String OPTION_HELP_COMPUTE_ENGINE_TIMEOUT_IN_SECONDS = "\n\n * timeoutInSeconds: The dataset's Data Task Lambda function's timeout in seconds. Min allowed value: 5, Max Allowed Value: 900";
    public static String OPTION_HELP_COMPUTE_ENGINE_LOG_LEVEL = "\n\n * logLevel: The log level for emitted logs. Allowed values are 'DEBUG|INFO|WARN|ERROR'";

    /**
     * The supported values are joined from StopTransition.STOP_TRANSITION_VALUE_SET at class
     * initialization, so they follow that set's contents and iteration order; a two-member set {A,
     * B} renders as [A,B] with no space after the comma.
     */
    public static String OPTION_HELP_STOP_TRANSITION = "\n\n * stopTransition: The end state of the stopped tasks. When a dataset is stopped, the stopped tasks can be transitioned to either COMPLETE or ERROR state. Supported values are:  [" + String.join(",", StopTransition.STOP_TRANSITION_VALUE_SET) + "]";

    /**
     * The schema block lists the fields a user file carries and, for userRole, its two allowed
     * values TenantAdmin and TenantUser.
     */
    public static String OPTION_HELP_USER_DATA_FILE = "\n\n * userDataFile: The json file that has the details about the user that needs to be created. This has the following schema:\n" +
            "{\n" +
            "    \"emailAddress\": \"String\"\n" +
            "    \"phone\": \"String\"\n" +
            "    \"fullName\": \"String\"\n" +
            "    \"userRole\": \"TenantAdmin|TenantUser\"\n" +
            "}";
    public static String OPTION_HELP_EMAIL_ADDRESS = "\n\n * emailAddress: The email address of the user that is being updated / deleted";
    /**
     * emailAddress is not among the updatable attributes; it is the separate option that names
     * which user is updated or deleted.
     */
    public static String OPTION_HELP_ATTRIBUTE_TO_UPDATE = "\n\n * attributeToUpdate: The user's attribute that is being updated. Value must be from these attributes that are currently supported for updates: phone, fullName, userRole";
    public static String OPTION_HELP_EXISTING_VALUE = "\n\n * attributeExistingValue: The existing value of the user attribute that is being updated";
    public static String OPTION_HELP_NEW_VALUE = "\n\n * attributeNewValue: The new value of the user attribute that is being updated.";
    /**
     * Same text as OPTION_HELP_NEXT but named as a response item, describing the next field
     * returned in results rather than the option passed in.
     */
    public static String RESPONSE_ITEM_NEXT = "\n\n * next: [Optional] The next token / pagination token to paginate the results. It is possible that the result list is empty but there is a next token. In this case user is expected to use the next token to retrieve the next page. Only when the next token is null, the result set is complete and there are no more results to be retrieved.";

    public static String OPTION_HELP_VPC_ID = "\n\n * vpcId: The vpcId of the dataset's vpc";
    public static String OPTION_HELP_VPC_PEERING_CONNECTION_ID = "\n\n * vpcPeeringConnectionId: The vpcPeeringConnectionId of the VpcPeeringConnection";
    public static String OPTION_HELP_VPC_PEERING_CONNECTION_REQUESTER_VPC_ID = "\n\n * requesterVpcId: The requesterVpcId for the AcceptVpcPeeringConnection request";
    public static String OPTION_HELP_VPC_PEERING_CONNECTION_ACCEPTER_VPC_ID = "\n\n * accepterVpcId: The accepterVpcId for the AcceptVpcPeeringConnection request";
    public static String OPTION_HELP_VPC_PEERING_CONNECTION_LETSDATA_VPC_ID = "\n\n * letsdataVpcId: The letsdataVpcid for the DeleteVpcPeeringConnection request";
    public static String OPTION_HELP_VPC_PEERING_CONNECTION_CUSTOMER_VPC_ID = "\n\n * customerVpcId: The customerVpcId for the DeleteVpcPeeringConnection request";

    /**
     * Omitting dashboardName selects DatasetSummary, the first of the two allowed values.
     */
    public static String OPTION_HELP_DASHBOARD_NAME = "\n\n * dashboardName: [Optional] The metrics dashboard name to get the metrics data. Allowed Values [ DatasetSummary, TaskDetails]. Defaults to DatasetSummary";
}
