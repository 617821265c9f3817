/*
 * Serves the help page for viewing metrics for one resource: validate checks the resource, command
 * and subcommand, then defers to the shared checks, and execute returns the text built by
 * examplesAndHelp. No other state is shared between these methods. The text covers the command
 * syntax, the iteration and datetime filters, the shape of the returned chart data, the charts in
 * each dashboard, and how to render them.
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
 * Help handler for the "metrics view help" path; it holds no fields, so each call rebuilds its
 * text from the arguments alone.
 */
public class HelpMetricsViewCommand extends AbstractCliCommand {

    /**
     * Only stack changes the output, through the docs base URL inserted twice; resource, command
     * and subCommand are accepted for the common signature but not read, so the same text comes
     * back for any values of them.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The text is one concatenation of literals with shared CLIConstants snippets spliced in,
        // in this order: dataset name, user id, dashboard name, next, iteration, and the response
        // next item. Each snippet is followed by its own "For example" line, so moving a snippet
        // separates it from its example. The datetime JSON appears twice, in the filter section
        // and in Example 4, and the two copies must be edited together. Its windows are epoch
        // milliseconds, so the first spans 1669390555470 - 1669389422030 = 1133440 ms, and the
        // second spans 300000 ms. The dashboard chart lists are literal text, not generated from
        // any chart definitions.
        return "\n\n+--------------+\n" +
                "| metrics view |\n" +
                "+--------------+\n" +
                " Dataset execution comes with some system defined metrics that can be used to monitor the system's " +
                "progress and performance so that issues can be debugged and corrective actions can be taken. The " +
                "system generated metrics by #Let's Data can be viewed by using the view command. \n\n" +
                " We've grouped the different metrics into dashboards. By default, we display the DatasetSummary " +
                "dashboard. View command can be used to view additional dashboards by specifying the " +
                "--dashboardName parameter. \n\n" +
                " The view command by default shows the metrics for all iterations (initial run, redrives) of the " +
                "dataset. Metrics for a specific iteration / datetime can also be viewed.\n\n" +
                " Here is a quick command syntax and examples:\n\n" +
                " $ > letsdata metrics view --datasetName 'datasetName' [--iteration 'iteration_number' " +
                "--viewMetricDatetimeList 'viewMetricDatetimeList.json' --userId 'userId' " +
                "--dashboardName 'DatasetSummary|TaskDetails' --next 'nextToken']\n\n" +
                " Example: $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022"
                +"\n\n Input Parameters:\n" +
                " ----------------" + CLIConstants.OPTION_HELP_DATASET_NAME +
                "\n For example, $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022" +
                CLIConstants.OPTION_HELP_USER_ID +
                "\n For example, $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022 --userId " +
                "11111111-2222-4333-8444-555555555555" +
                CLIConstants.OPTION_HELP_DASHBOARD_NAME +
                "\n For example, $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022 --userId " +
                "11111111-2222-4333-8444-555555555555 --dashboardName TaskDetails" +
                CLIConstants.OPTION_HELP_NEXT +
                "\n\n The metrics view command has a couple of different ways to optionally filter the returned " +
                "metrics - lets look at these different filters:\n\n Filter By Iteration:\n ---------------------" +
                CLIConstants.OPTION_HELP_ITERATION +
                "\n For example, $ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022 --iteration 0" +
                "\n\n Filter By Datetime:\n --------------------\n" +
                " The dataset json has execution logs structure that has the start and end datetime for each " +
                "iteration. User's can specify a start datetime and an end datetime from either these execution " +
                "logs or a different start and end time interval. #Lets Data would query all the metrics in the " +
                "query time intervals and return the results.\n" +
                " For example, \n" +
                "  # get the metrics for dataset for specific datetime\n" +
                "    $ > cat viewMetricDatetimeList.json\n" +
                "    [\n" +
                "        {\n" +
                "            \"startDatetime\":1669389422030,\n" +
                "            \"endDatetime\":1669390555470\n" +
                "        },\n" +
                "        {\n" +
                "            \"startDatetime\":1669390855470,\n" +
                "            \"endDatetime\":1669391155470\n" +
                "        }\n" +
                "    ]\n\n" +
                "    $ > letsdata metrics view --datasetName 'datasetName' --viewMetricDatetimeList viewMetricDatetimeList.json" +
                "\n\n\n Output Parameters:\n" +
                " -----------------\n" +
                " The output is a list of JSON maps that adopts the Charts.js data schema so that the data can be rendered as charts with little modifications. It also has a next token in-case the data size returned is larger than the max allowed return data size." +
                "Each JSON map in the list corresponds to an iteration/datetime in the viewdatetimelist.\n" +
                " Here is a look at the return schema:\n" +
                "{\n" +
                "    \"charts\": [\n" +
                "        {\n" +
                "            \"chartDataList\": {\n" +
                "                \"<ChartName>\": {\n" +
                "                    \"datasets\": [\n" +
                "                        {\n" +
                "                            \"backgroundColor\": \"red\",\n" +
                "                            \"borderColor\": \"red\",\n" +
                "                            \"data\": [data1ValueTimestamp1, data1ValueTimestamp2, data1ValueTimestamp3, ...],\n" +
                "                            \"label\": \"<ChartLabel Y axis>\",\n" +
                "                            \"yAxisID\": \"y\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"backgroundColor\": \"green\",\n" +
                "                            \"borderColor\": \"green\",\n" +
                "                            \"data\": [data2ValueTimestamp1, data2ValueTimestamp2, data2ValueTimestamp3, ...],\n" +
                "                            \"label\": \"<ChartLabel Y1 axis>\",\n" +
                "                            \"yAxisID\": \"y1\"\n" +
                "                        },\n" +
                "                        ...\n" +
                "                    ],\n" +
                "                    \"labels\": [metricTimestamp1, metricTimestamp2, metricTimestamp3, ...]\n" +
                "                },\n" +
                "                ...\n" +
                "            },\n" +
                "            \"endDatetime\": Long - timestamp epoch in millis,\n" +
                "            \"startDatetime\": Long - timestamp epoch in millis,\n" +
                "            \"taskExecutionNumber\": Long - Dataset Execution Iteration\n" +
                "        },\n" +
                "        ...\n" +
                "    ],\n" +
                "    next: \"String\"\n" +
                "}   \n\n" +
                " * charts: The schema is mostly self-explanatory - Each chart's data is a key value pair with the ChartName as the key and the datasets list that has each series' data. If interested in only the data for the series, look at the labels (the x axis timestamps) and the data (the value of the series at the label timestamps).\n" +
                " We currently support the following charts - details of these are in the docs: " +
                StackUtil.getWebsiteBaseUrl(stack) + "/docs#metrics\n\n" +
                " DatasetSummary Dashboard:\n" +
                " --------------------------\n" +
                "\t* Task Checkpoint Success (%) & Latency (avg)\n" +
                "\t* Task Individual Record Latencies (avg) and Number of Samples (count)\n" +
                "\t* Task Kinesis Put Retries (%)\n" +
                "\t* Task Kinesis Put Volume (sum) & Latency (avg)\n" +
                "\t* Task Latency (avg)\n" +
                "\t* Task Records Processed (sum)\n" +
                "\t* Task S3 Bytes Read (sum) & Kinesis Bytes Written (sum)\n" +
                "\t* Task Success (%) & Number of Tasks (sum)\n" +
                "\n TaskDetails Dashboard:\n" +
                " ------------------------\n" +
                "\t* Reader:\n" +
                "\t* -------\n" +
                "\t\t* Message Read Latency (avg) & Number of Messages (sum)\n" +
                "\t\t* Reader Enqueue Message latency (avg)\n" +
                "\t* Compute Engine:\n" +
                "\t* ---------------\n" +
                "\t\t* Message Wait Time in Compute Queue (avg)\n" +
                "\t\t* Compute Queue Message Dequeue Latency (avg)\n" +
                "\t\t* Message Compute Execution Time (avg) & Number of Messages (sum)\n" +
                "\t\t* Compute Invoke Endpoint Latency (avg) and Overhead Latency (avg)\n" +
                "\t\t* Message Enqueue to Writer Queue Latency (avg)\n" +
                "\t\t* Message Total Compute Time (avg) and Number of Messages (sum)\n" +
                "\t\t* Sagemaker Doc Sizes (avg & max)\n" +
                "\t* Writer:\n" +
                "\t* -------\n" +
                "\t\t* Writer Message PreProcessing Latency (avg)\n" +
                "\t\t* Message Wait Time In Write Buffer (avg)\n" +
                "\t\t* Message Write Latency (avg) & Number of Messages (count)\n" +
                "\t* Overall:\n" +
                "\t* --------\n" +
                "\t\t* Message Total Time (avg) & Number of Messages (sum)\n" +
                CLIConstants.RESPONSE_ITEM_NEXT +
                "\n\n CREATING CHARTS FROM DATA:\n --------------------------\n" +
                " (Not the most elegant way but works for now)\n" +
                " * Save the data as a javascript variable (exampleChartsData) in a js file, lets call it chartdata.js" +
                " - For example (exampleChartsData in this js file): https://static-assets.example/javascript/examplecharts.js\n" +
                " * Create an html file - reference the following: \n" +
                "\t * jquery: <script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.5.1/jquery.min.js\"></script>\n" +
                "\t * letsdata default js: <script src=\"https://static-assets.example/javascript/default.js\"></script>\n" +
                "\t * chart.js:     <script src=\"https://cdnjs.cloudflare.com/ajax/libs/Chart.js/3.9.1/chart.min.js\" integrity=\"sha512-ElRFoEQdI5Ht6kZvyzXhYG9NqjtkmlkfYk0wr6wHxU9JEHakS7UJZNeml5ALk+8IKlU6jDgMabC3vkumRokgJA==\" crossorigin=\"anonymous\" referrerpolicy=\"no-referrer\"></script>\n" +
                "\t * chartdata.js: <script src=\"file:///Users/Home/Desktop/chartdata.js\"></script>\n" +
                " * Create a canvas div\n" +
                "         <div class=\"row\">\n" +
                "               <canvas id=\"taskLatency\" width=\"100\" height=\"70\"></canvas>\n" +
                "           </div>\n" +
                " * Call the javascript function to draw the chart:           " +
                "drawChart('taskLatency', exampleChartsData[0].chartDataList[\"Task Latency (avg)\"], \"Task Latency (avg)\");" +
                "\n\n" +
                "\nExamples:\n---------\n" +
                "\n\t\t# Example 1: View dataset IndexWebCrawlDataDec2022 metrics for all iterations" +
                "\n\t\t$ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022" +
                "\n" +
                "\n\t\t# Example 2: View dataset (IndexWebCrawlDataDec2022) mertics, for iteration 0" +
                "\n\t\t$ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022 --iteration 0" +
                "\n" +
                "\n\t\t# Example 3: View dataset IndexWebCrawlDataDec2022's TaskDetails dashboard metrics for iteration 0" +
                "\n\t\t$ > letsdata metrics view --datasetName IndexWebCrawlDataDec2022 --dashboardName TaskDetails --iteration 0" +
                "\n" +
                "\n\t\t# Example 4 get the metrics for dataset for specific datetime" +
                "\n\t\t$ > cat viewMetricDatetimeList.json" +
                "\n\t\t    [" +
                "\n\t\t        {" +
                "\n\t\t            \"startDatetime\":1669389422030," +
                "\n\t\t            \"endDatetime\":1669390555470" +
                "\n\t\t        }," +
                "\n\t\t        {" +
                "\n\t\t            \"startDatetime\":1669390855470," +
                "\n\t\t            \"endDatetime\":1669391155470" +
                "\n\t\t        }" +
                "\n\t\t    ]" +
                "\n\t\t" +
                "\n\t\t$ > letsdata metrics view --datasetName 'datasetName' --viewMetricDatetimeList viewMetricDatetimeList.json\n" +
                "                \n" +
                "\nDocs:\n-----\n" +
                "\n You can also learn all about Metrics at: " +  StackUtil.getWebsiteBaseUrl(stack) + "/docs#metrics" +
                "\n";

    }

    /**
     * Checks run in order, and only once the four command-specific checks are done does
     * validateCommon run; a null resource, command or subcommand throws NullPointerException from
     * equalsIgnoreCase before any message is produced.
     */
    @Override
    public void validate(StackUtil.Stack stack,
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser) throws ArgumentParserException {
        // Compared case-insensitively, so "Metrics" or "METRICS" both pass this check.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("metrics"),
                "resource should be metrics");

        // Here "view" is the command and "help" arrives as the subcommand, unlike the per-resource
        // help handlers, which take "help" as the command.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("view"),
                "command should be view");

        // Only the literal "help", in any letter case, satisfies this check; any other subcommand
        // string fails it with this message.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"),
                "subcommand should be help");

        // The help path accepts no mandatory parameters, so even a dataset name given as mandatory
        // fails this check.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(),
                "mandatoryKeyValues should be empty");

        // The shared checks receive CLIResource.metrics together with the optional key values, so
        // anything they check about the options is scoped to the metrics resource.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.metrics);

    }

    /**
     * Tokens and both key-value maps are ignored; no request is made here, and execute does not
     * call validate itself, so validation depends on the caller running validate first.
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
        // Returns the help String typed as Object, so callers get the same text examplesAndHelp
        // would give for this stack.
        return examplesAndHelp(stack,resource,command,subcommand);
    }
}
