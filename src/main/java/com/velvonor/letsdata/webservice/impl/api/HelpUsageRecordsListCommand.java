/*
 * Answers the help subcommand of the usage-records list command by returning a long, fixed help
 * page instead of fetching any records. validate checks, ignoring case, that the parsed resource,
 * command and subcommand are usagerecords, list and help. It also requires that no mandatory
 * key-values were parsed, then passes the rest to the shared validateCommon with the usagerecords
 * resource enum. execute ignores the tokens and both maps and returns the same text
 * examplesAndHelp builds. The output therefore depends only on the stack, which supplies the
 * website base for the documentation links. execute does no checking of its own, so every argument
 * check lives in validate.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

/**
 * Help handler for the list command on the usagerecords resource. It declares no fields, so
 * repeated calls share no state and each call builds its result from its arguments alone.
 */
public class HelpUsageRecordsListCommand extends AbstractCliCommand {


    /**
     * Builds and returns the help page as one String. resource, command and subCommand are
     * accepted to satisfy the base-class signature but are never read here. Only stack is used: it
     * is passed three times to StackUtil.getWebsiteBaseUrl to prefix the cost-management link
     * (twice) and the billing link (once). Two calls with the same stack therefore yield identical
     * text.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, final String subCommand)
    {
       // The page is one concatenation in a fixed order: banner, syntax line, per-option help,
       // output schema, sample output, cost details and pricing tables, worked examples, then doc
       // links. Option wording comes from the shared CLIConstants strings, each followed by a
       // local usage line. The Input Parameters header and each usage line end without a trailing
       // newline, so the breaks between sections depend on how those constants begin. Likewise,
       // CLIConstants.RESPONSE_ITEM_NEXT is appended directly after the BilledStatus paragraph.
       // The long next token is repeated verbatim as sample text and is never parsed or validated
       // here.
       final String examplesAndHelp = "\n\n" +
        "+-------------------+\n" +
        "| usagerecords list |\n" +
        "+-------------------+\n" +
        " List the usage records created by #Let\'s Data to record the usage of the different AWS resources for the dataset execution. These are then used to determine the costs related to the dataset.\n\n" +
        " Here is a quick command syntax and examples:\n\n" +
        " $ > letsdata usagerecords list --datasetName \'datasetName\' [--userId \'userId\' --limit \'integer_limit\' --next \'nextToken\']\n\n" +
        " Example: $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022\n\n" +
        " Input Parameters:\n ----------------" +
        CLIConstants.OPTION_HELP_DATASET_NAME + 
        "\n For example, $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022" +
        CLIConstants.OPTION_HELP_USER_ID +
        "\n For example, $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad" +
        CLIConstants.OPTION_HELP_LIMIT +
        "\n For example, $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022 --limit 100" +
        CLIConstants.OPTION_HELP_NEXT +
        "\n For example, $ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022 --limit 100 --next 0giCKA5wDO0bENp0wwovRQkeirXcfgr3lhIZydjKIK%2B9Xr4B%2FJYhAXvgOiHBWgei4fDnx2p0oGyuKx0wjqApZlOeYXaijTkAxoaQ4TSXXpsmWtUiKrwcn1R8G%2Byfo7LMydz2pPJXSOjjDxyDD9ZpEfAp9w4EUuGKfO2qhI%2BuIyDxs%2FTn4ioZMEK4YbOj51BnGyIki0%2B0szz98EsxnlQYzb2JOagzz0BLTFAI3raL8v%2BZEZjth7PuMM%2BX0jxh8b9FG7idmwheg9PdbryX7fNo5HCnX54U0i8eidL1SCNblJJh7dPU1fZ8RaLEZECmbtPT7KSFK5A8rhhhSr0fnxnj%2BeraCkT6x7hYa%2B%2FRYsIHQ5V8SRQ4nRpRXCxIsdbqc4TjwKG8ngzVLdSdBEmHk1uBIE4SylptTFOk93bz4C02%2Bw89LjRwBZW3KeFEjKqfHVYzsNRAtwadkvObNKED7YbBP7yO1Su1sMjQa3q%2FH3ZuimGOBHbPxz8PRkdxNNRORHIcy%2BgyHgSbhJ4Lpbtbk5Lx8wEkBPs61VgOMdh3z1z05Ww0qxlVQcTogk5smhAIgVJGwF%2B%2BGwCLfNqzD6keJUBSHvpHWfRee3%2BRcRUaY0itBt5FTpnkSVmLYSlckrG%2Bm3vzvyP3XabMr0f1EgTTkJ%2BBmXGJ55p5I0cku2m6VwQmDgFRWvfn6almx%2FyKnVGlAlNGN5cF%2BTWKdewEq6I4lk7VNQ%3D%3D\n\n" +
        " Output Parameters:\n -----------------\n" +
        " The output is a JSON map that has the following sections:\n" +
        "\t    {\n"+
        "\t        \"usage\": [\n" +
        "\t\t      {\n" +
        "\t\t        ...\n" +
        "\t\t      },\n" +
        "\t\t      {\n" +
        "\t\t        ...\n" +
        "\t\t      },\n" +
        "\t\t      ...\n" +
        "\t        ],\n" +
        "\t        \"next\": \"String\"\n" +
        "\t    }\n\n" +
        " * usage: This is the list of usage records json documents that are returned by the list command. These have the following schema:\n" +
        "    {   \n" +
        "        \"tenantId\": \"String\",\n" +
        "        \"userId\": \"Optional - appears when the usage record is for the user. For any company level resource usage without a user, this is absent\",\n" +
        "        \"datasetName\": \"Optional - appears when the usage record is for the dataset. For any company level / user level resource usage without a dataset, this is absent\",\n" +
        "        \"datasetId\": \"Optional - appears when the usage record is for the dataset. For any company level / user level resource usage without a dataset, this is absent\",\n" +
        "        \"taskId\": \"Optional - appears when the usage record is for the dataset task. For any company level / user level / dataset level resource usage without a task, this is absent\",\n" +
        "        \"meteringDimension\": \"ExecutionTime|StorageShardHour|PutRequests|GetRequests|S3TagStorage|TimedStorage\",\n" +
        "        \"meteringUnit\": \"Seconds|ShardHours|Count|TagHours|ByteHours|...\",\n" +
        "        \"meteringValue\": \"Float\",\n" +
        "        \"resource\": \"Lambda|Kinesis|S3|...\",\n" +
        "        \"resourceType\": \"Dataset|DatasetTask|DatasetWriteConnector|DatasetErrorConnector|...\", \n" +
        "        \"eventStartTime\": \"Long\";\n" +
        "        \"eventEndTime\": \"Long\",\n" +
        "        \"billedStatus\": \"NOT_BILLED|BILLED|INTERNAL_ERROR|...\";\n" +
        "        \"createDatetime\": \"Long\",\n" +
        "        \"updateDatetime\": \"Long\" \n" +
        "    }\n" +
        "     Here is some explanation about the schema:\n\n" +
        "     * Optional attributes: Today, we meter only datasets resources for execution. We initialize the resources for dataset when its created and meter the resources during its lifecycle. This is because we do not have any substantial resources allocated at the user / company level. However, with additional scenarios, we can possibly start metering for company (tenant) resources and user resources. In such cases, the dataset and task related items may not appear in the company / user resource metering records records\n\n" +
        "     * Resource + MeteringDimension + Metering Unit: Each AWS resource (example Kinesis) can be metered on multiple metering dimensions (StorageShardHour, PutRequests, GetRequests) and each of the metering dimensions for the resource has its own unit (ShardHours, Count, Count). See details for detailed list of these mappings\n\n" +
        "     * ResourceType: ResourceType is the mapping of the resource to dataset's components - For example, an AWS S3 resource can be both a write destination and an error destination. (Resource, ResourceType) tuples disambiguates these - For example, (AWS S3, DatasetWriteConnector) and (AWS S3, DatasetErrorConnector)\n\n" +
        "     * BilledStatus: The status of the usage record in the external billing system. NOT BILLED means its not yet been sent. BILLED is when the record has been sent to billing and processed successfully. INTERNAL_ERROR is different edge cases with billing that we are solving / fixing - in these cases we have not billed the usagerecord but we may do corrections etc." + CLIConstants.RESPONSE_ITEM_NEXT + "\n\n" +
        " Actual Example Output:\n" +
        "-----------------------\n" +
        " Here is an actual example output for the command:\n" +
        " {\n" +
        "  \"next\": \"0giCKA5wDO0bENp0wwovRQkeirXcfgr3lhIZydjKIK%2B9Xr4B%2FJYhAXvgOiHBWgei4fDnx2p0oGyuKx0wjqApZlOeYXaijTkAxoaQ4TSXXpsmWtUiKrwcn1R8G%2Byfo7LMydz2pPJXSOjjDxyDD9ZpEfAp9w4EUuGKfO2qhI%2BuIyDxs%2FTn4ioZMEK4YbOj51BnGyIki0%2B0szz98EsxnlQYzb2JOagzz0BLTFAI3raL8v%2BZEZjth7PuMM%2BX0jxh8b9FG7idmwheg9PdbryX7fNo5HCnX54U0i8eidL1SCNblJJh7dPU1fZ8RaLEZECmbtPT7KSFK5A8rhhhSr0fnxnj%2BeraCkT6x7hYa%2B%2FRYsIHQ5V8SRQ4nRpRXCxIsdbqc4TjwKG8ngzVLdSdBEmHk1uBIE4SylptTFOk93bz4C02%2Bw89LjRwBZW3KeFEjKqfHVYzsNRAtwadkvObNKED7YbBP7yO1Su1sMjQa3q%2FH3ZuimGOBHbPxz8PRkdxNNRORHIcy%2BgyHgSbhJ4Lpbtbk5Lx8wEkBPs61VgOMdh3z1z05Ww0qxlVQcTogk5smhAIgVJGwF%2B%2BGwCLfNqzD6keJUBSHvpHWfRee3%2BRcRUaY0itBt5FTpnkSVmLYSlckrG%2Bm3vzvyP3XabMr0f1EgTTkJ%2BBmXGJ55p5I0cku2m6VwQmDgFRWvfn6almx%2FyKnVGlAlNGN5cF%2BTWKdewEq6I4lk7VNQ%3D%3D\",\n" +
        "  \"usage\": [\n" +
        "    {\n" +
        "      \"tenantId\": \"73160a84-4890-4ed9-95d1-f5e8b19658cd\",\n" +
        "      \"userId\": \"078260ed-3124-4de0-8eee-cc5b5025e7ad\",\n" +
        "      \"datasetName\": \"IndexWebCrawlDataDec2022\",\n" +
        "      \"datasetId\": \"d980bd53c402e9bf5ca067675d2a1bfd\",\n" +
        "      \"taskId\": \"343e3d5183e245695ba8e30ad62f5a60\",\n" +
        "      \"meteringDimension\": \"ExecutionTime\",\n" +
        "      \"meteringUnit\": \"Seconds\",\n" +
        "      \"meteringValue\": 309.0,\n" +
        "      \"resource\": \"Lambda\",\n" +
        "      \"resourceType\": \"DatasetTask\",\n" +
        "      \"eventStartTime\": 1672022358453,\n" +
        "      \"eventEndTime\": 1672022668153,\n" +
        "      \"billedStatus\": \"BILLED\",\n" +
        "      \"createDatetime\": 1672022671588,\n" +
        "      \"updateDatetime\": 1672022678107\n" +
        "    },\n" +
        "    {\n" +
        "      \"tenantId\": \"73160a84-4890-4ed9-95d1-f5e8b19658cd\",\n" +
        "      \"userId\": \"078260ed-3124-4de0-8eee-cc5b5025e7ad\",\n" +
        "      \"datasetName\": \"IndexWebCrawlDataDec2022\",\n" +
        "      \"datasetId\": \"d980bd53c402e9bf5ca067675d2a1bfd\",\n" +
        "      \"taskId\": \"343e3d5183e245695ba8e30ad62f5a60\",\n" +
        "      \"meteringDimension\": \"ExecutionTime\",\n" +
        "      \"meteringUnit\": \"Seconds\",\n" +
        "      \"meteringValue\": 309.0,\n" +
        "      \"resource\": \"Lambda\",\n" +
        "      \"resourceType\": \"DatasetTask\",\n" +
        "      \"eventStartTime\": 1672054465443,\n" +
        "      \"eventEndTime\": 1672054775304,\n" +
        "      \"billedStatus\": \"BILLED\",\n" +
        "      \"createDatetime\": 1672054775595,\n" +
        "      \"updateDatetime\": 1672054782009\n" +
        "    },\n" +
        "    {\n" +
        "      \"tenantId\": \"73160a84-4890-4ed9-95d1-f5e8b19658cd\",\n" +
        "      \"userId\": \"078260ed-3124-4de0-8eee-cc5b5025e7ad\",\n" +
        "      \"datasetName\": \"IndexWebCrawlDataDec2022\",\n" +
        "      \"datasetId\": \"d980bd53c402e9bf5ca067675d2a1bfd\",\n" +
        "      \"taskId\": \"343e3d5183e245695ba8e30ad62f5a60\",\n" +
        "      \"meteringDimension\": \"ExecutionTime\",\n" +
        "      \"meteringUnit\": \"Seconds\",\n" +
        "      \"meteringValue\": 310.0,\n" +
        "      \"resource\": \"Lambda\",\n" +
        "      \"resourceType\": \"DatasetTask\",\n" +
        "      \"eventStartTime\": 1672055364964,\n" +
        "      \"eventEndTime\": 1672055675558,\n" +
        "      \"billedStatus\": \"BILLED\",\n" +
        "      \"createDatetime\": 1672055682577,\n" +
        "      \"updateDatetime\": 1672055683397\n" +
        "    }\n" +
        "  ]\n" +
        "}\n"+
        "\n\nDetails:\n-------\n" +
        "#Let\'s Data charges are usage based - there are no upfront fees, hidden costs, recurring charges or service minimums.\n\n" +
        "As the datasets execute, their resource usage is calculated, costed and added to the customer\'s invoice. The invoice is charged at the end of the billing cycle.\n\n" +
        "Cost Types\n" +
        "----------\n" +
        "Datasets execution causes #Let\'s Data to initialize a variety of different AWS resources - these include the write connector (e.g. kinesis stream), the error connectors (e.g. S3 bucket) and different internal components such as queues, database tables, compute resources etc.\n\n" +
        "These resources start accruing costs as soon as they are created. The costs can be classified into two categories: 1./ Use-time cost 2./ Recurring costs\n\n" +
        "* Use-Time Costs: Use-time costs are costs that accrue when the resources are being used. If the resources are not being used, these costs do not add up. For example, Lambda compute duration costs only for the time the lambda function was running. If the function is not running, there would be no costs. Similar examples are Requests per second, Bytes Transferred per second etc.\n" +
        "* Recurring Costs: Recurring costs are costs that keep on adding up as long as the resource remains initialized. For example, a kinesis stream\'s Shard-hours costs are such an example - every hour the kinesis shards size is calculated and costed. Even if the dataset is complete and no data is being written / read from the kinesis stream, the Shard-hours costs keep adding up. Similar examples are S3 Bucket Storage Bytes, Dynamo DB Storage Bytes etc.\n\n" +
        "Usage Types and Pricing\n" +
        "-----------------------\n" +
        "The following service usages are charged for a dataset execution along with their pricing.\n\n" +
        "+---------------------------------------+------------------------------------+------------------------+------------------------+--------------------+\n" +        
        "| Metering Resource                     |     Metering Dimension             |    Metering Unit       |   Price per unit       |  Cost Type         |\n" +
        "+---------------------------------------+------------------------------------+------------------------+------------------------+--------------------+\n" +
        "| Lambda                                |     ExecutionTime                  |    Seconds             |   $ 0.00000333334      |  Use-Time Cost     |\n" +
        "| Lambda                                |     ExecutionRequests              |    Count               |   TBA                  |  Use-Time Cost     |\n" +
        "| Kinesis                               |     PutRequests                    |    Count               |   $ 0.000000028        |  Use-Time Cost     |\n" +
        "| Kinesis                               |     GetRequests                    |    Count               |   TBA                  |  Use-Time Cost     |\n" +
        "| Kinesis                               |     StorageShardHour               |    ShardHours          |   $ 0.03               |  Recurring Costs   |\n" +
        "| S3                                    |     S3TagStorage                   |    TagHours            |   $ 0.000000021        |  Recurring Costs   |\n" +
        "| S3                                    |     TimedStorage                   |    ByteHours           |   $ 0.000000021        |  Recurring Costs   |\n" +
        "| S3                                    |     Requests (All Tiers)           |    Count               |   TBA                  |  Use-Time Cost     |\n" +
        "+---------------------------------------+------------------------------------+------------------------+------------------------+--------------------+\n" +
        "System\'s Internal Usage:\n\n" +
        "+---------------------------------------+------------------------------------+------------------------+------------------------+--------------------+\n" +
        "| Metering Resource                     |     Metering Dimension             |    Metering Unit       |   Price per unit       |  Cost Type         |\n" +
        "+---------------------------------------+------------------------------------+------------------------+------------------------+--------------------+\n" +
        "| DynamoDB                              |     ReadCapacityUnit               |    RCU                 |   TBA                  |  Recurring Costs   |\n" +
        "| DynamoDB                              |     WriteCapacityUnit              |    WCU                 |   TBA                  |  Recurring Costs   |\n" +
        "| DynamoDB                              |     TimedStorage                   |    ByteHours           |   TBA                  |  Recurring Costs   |\n" +
        "| SQS                                   |     Requests                       |    Count               |   TBA                  |  Use-Time Cost     |\n" +
        "| CodeBuild                             |     BuildMinutes                   |    Minutes             |   TBA                  |  Use-Time Cost     |\n" +
        "+---------------------------------------+------------------------------------+------------------------+------------------------+--------------------+\n" +
        "Cost Management\n" +
        "---------------\n" +
        "Considering that our datasets are active for a finite amount of time, it makes sense to reclaim any resources that were initialized for the dataset processing but are not being used anymore since the dataset has COMPLETED /ERRORED. A notable exception to these is data in the write connectors / error connectors that may still be used by the external applications. If these unused resources are not reclaimed, they can easily add up to the costs for the dataset and result in a larger than expected billed amount.\n" + 
        "Learn about Costs Management in #Let\'s Data at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#costsmanagement\n\n\n" + 
        "Examples:\n---------\n\n" +
        "\t# Example 1: " +"View dataset IndexWebCrawlDataDec2022 usage records\n" +
        "\t$ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022\n\n" +
        "\t# Example 2: " + "View usage records for the dataset IndexWebCrawlDataDec2022 created by the user \'078260ed-3124-4de0-8eee-cc5b5025e7ad\'\n"  +
        "\t$ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n\n" +
        "\t# Example 3: " + "View dataset IndexWebCrawlDataDec2022 usage records, limit results to 100 records\n" +
        "\t$ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022 --limit 100\n\n" +
        "\t# Example 4: " + "View dataset IndexWebCrawlDataDec2022 usage records, limit results to 100 records and paginate using next token\n" +
        "\t$ > letsdata usagerecords list --datasetName IndexWebCrawlDataDec2022 --limit 100 --next 0giCKA5wDO0bENp0wwovRQkeirXcfgr3lhIZydjKIK%2B9Xr4B%2FJYhAXvgOiHBWgei4fDnx2p0oGyuKx0wjqApZlOeYXaijTkAxoaQ4TSXXpsmWtUiKrwcn1R8G%2Byfo7LMydz2pPJXSOjjDxyDD9ZpEfAp9w4EUuGKfO2qhI%2BuIyDxs%2FTn4ioZMEK4YbOj51BnGyIki0%2B0szz98EsxnlQYzb2JOagzz0BLTFAI3raL8v%2BZEZjth7PuMM%2BX0jxh8b9FG7idmwheg9PdbryX7fNo5HCnX54U0i8eidL1SCNblJJh7dPU1fZ8RaLEZECmbtPT7KSFK5A8rhhhSr0fnxnj%2BeraCkT6x7hYa%2B%2FRYsIHQ5V8SRQ4nRpRXCxIsdbqc4TjwKG8ngzVLdSdBEmHk1uBIE4SylptTFOk93bz4C02%2Bw89LjRwBZW3KeFEjKqfHVYzsNRAtwadkvObNKED7YbBP7yO1Su1sMjQa3q%2FH3ZuimGOBHbPxz8PRkdxNNRORHIcy%2BgyHgSbhJ4Lpbtbk5Lx8wEkBPs61VgOMdh3z1z05Ww0qxlVQcTogk5smhAIgVJGwF%2B%2BGwCLfNqzD6keJUBSHvpHWfRee3%2BRcRUaY0itBt5FTpnkSVmLYSlckrG%2Bm3vzvyP3XabMr0f1EgTTkJ%2BBmXGJ55p5I0cku2m6VwQmDgFRWvfn6almx%2FyKnVGlAlNGN5cF%2BTWKdewEq6I4lk7VNQ%3D%3D\n\n" +
        "Docs:\n-----\n\n" +
        " You can also learn all about UsageRecords & Billing at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#billing\n\n" +
        " You can also learn about Costs Management in #Let\'s Data at: " + StackUtil.getWebsiteBaseUrl(stack) +  "/docs#costsmanagement\n";

        // The String is rebuilt on every call rather than held in a constant, because three of its
        // pieces come from the stack argument. No copy is cached between calls.
        return examplesAndHelp;
    }


    /**
     * Each assertion runs in order, so the first failing condition decides which message the user
     * sees, and validateCommon runs only after all four pass. resource, command and subcommand are
     * dereferenced directly through equalsIgnoreCase. A null in any of them therefore ends in a
     * NullPointerException before its own validation message is produced. The parser parameter is
     * only forwarded to validateCommon.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, final String subcommand,
                        final Map<String, Object> mandatoryKeyValues,
                        final Map<String, Object> optionalKeyValues,
                        final ArgumentParser parser) throws ArgumentParserException {
        // The match ignores case, so USAGERECORDS or UsageRecords passes just as usagerecords
        // does. Any other resource name fails immediately with the resource message, and the later
        // checks are not evaluated.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("usagerecords"), "resource should be usagerecords");
        // Only the list command is accepted, again ignoring case. A request such as usagerecords
        // get help stops here even though its resource check passed.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("list"), "command should be list");
        // Any subcommand other than help fails at this point, so this class never serves a plain
        // list request. For example, a null or empty subcommand cannot reach execute through a
        // successful validate.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // A help request must carry no required arguments, so any entry in mandatoryKeyValues is
        // rejected, even one the list command itself needs. Optional key-values are not inspected
        // at this step and go unchanged to validateCommon.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // The checks shared with other commands run last, with CLIResource.usagerecords naming the
        // resource. Whatever rules apply to optionalKeyValues, such as userId, limit or next, are
        // the ones validateCommon enforces, since this class adds none of its own.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.usagerecords);
    }

    /**
     * Serves the help request without using idToken, accessToken, mandatoryKeyValues,
     * optionalKeyValues or parser. No authentication or remote call happens, and any tokens,
     * including null ones, give the same result. The declared ArgumentParserException is never
     * thrown by this body.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, final String subcommand,
                          final Map<String, Object> mandatoryKeyValues,
                          final Map<String, Object> optionalKeyValues,
                          final ArgumentParser parser) throws ArgumentParserException {
        // Delegates to examplesAndHelp and returns its String as a plain Object. The subcommand is
        // forwarded only to fit that method's signature, and the method does not read it.
        return examplesAndHelp(stack, resource, command, subcommand);
    }

    
}
