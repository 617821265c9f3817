/*
 * Serves the help page for the datasets list command: it builds one long usage text, checks that
 * the parsed words really name that help page, and returns the text as the command's result.
 * examplesAndHelp assembles the text from fixed literals, option help strings from CLIConstants
 * and a documentation base URL that StackUtil gives for the stack. validate asserts the resource,
 * command and subcommand words and an empty mandatory map, then hands over to validateCommon.
 * execute ignores its tokens and argument maps and returns the examplesAndHelp text. The class
 * holds no fields, so calls share no state and need no particular order.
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
 * Subclass of AbstractCliCommand that overrides three hooks: the help text, the argument checks
 * and the run step. It declares no fields and no constructor, so every instance behaves the same
 * and the output depends only on the stack argument. Concurrent callers cannot affect each other
 * through this class. Changing the words that validate compares against changes which inputs
 * satisfy its assertions, so such an edit has to match the words typed on the command line.
 */
public class HelpDatasetsListCommand extends AbstractCliCommand {
    /**
     * Builds the help text on each call by joining string literals with CLIConstants option help
     * strings and two calls to StackUtil.getWebsiteBaseUrl(stack). The resource, command and
     * subCommand parameters are never read, so the words passed in do not change the text. Only
     * stack changes it, and only in the two documentation links. Because the expression contains
     * method calls, Java cannot fold it into a single compile-time constant, so the whole string
     * is rebuilt on every call. The result is a plain String with embedded newlines and tabs, laid
     * out to be printed as is.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The sections come in a fixed order: banner, summary, syntax, input parameters, output
        // shape, a sample response, numbered examples and a docs link. Each input parameter's
        // example line is followed directly by the CLIConstants help string for the next
        // parameter, and no separator is added here, so the line breaks between them depend on the
        // content of those constants. The output section ends with CLIConstants.RESPONSE_ITEM_NEXT
        // in the same way. The sample JSON is only literal text and is never parsed or checked, so
        // editing a field name in it does not change real responses.
        return "\n\n+---------------+\n" +
                "| datasets list |\n" +
                "+---------------+\n" +
                " The listing of the datasets created by the user can be obtained by using the datasets list command. This returns a list of the dataset configuration details json and an optional next token to paginate the next page. The list command also supports a few different useful filters that can be used to filter the results. We'd look at these in 'Input Parameters' section. \n\n" +
                " Here is a quick command syntax and examples:\n\n" +
                " $ > letsdata datasets list [--datasetNamePrefix 'datasetNamePrefix' --datasetStatus 'datasetStatus' --userId 'userId' --limit 'integer_limit' --next 'next_token' --forward 'true|false']\n\n" +
                " Example: $ > letsdata datasets list --datasetNamePrefix IndexWebCrawlData\n\n" +
                " Input Parameters:\n" +
                " ----------------\n\n" +
                " * datasetNamePrefix: [Optional] Filter the results by returning datasets whose datasetName is equal to the CLI input datasetNamePrefix. \n" +
                "   For example, $ > letsdata datasets list --datasetNamePrefix IndexWebCrawlData" + CLIConstants.OPTION_HELP_DATASET_STATUS + "\n" +
                "   For example, $ > letsdata datasets list --datasetStatus COMPLETED" + CLIConstants.OPTION_HELP_USER_ID + "\n" +
                "   For example, $ > letsdata datasets list --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad" + CLIConstants.OPTION_HELP_LIMIT + "\n" +
                "   For example, $ > letsdata datasets list --limit 100" + CLIConstants.OPTION_HELP_NEXT + "\n" +
                "   For example, $ > letsdata datasets list --next x3m2D9SduUj6ajaL9WTrxpOgRq7Zk3E%2Fncp0sAIWVlj67IujfcI2i85ynFCdzqVN0kGWL9Aziw5KzK5EfxsEffv9E2cbYvMzBDnN11%2FWj9h3%2F0e69LcEapFeoC%2FenpSpemgn%2FvsPWE2%2FaBYoDrKgl%2BzguIF3cGmnqLT6DFzSjMaw9QkosIuF3lkEbBBwNosurzepNMQfwawjoF%2BizWHHrJA7ZK77S%2BSXZeMYvqntTHCgZOpBt52QDkT0aRmdhgdhrzR7S1aAtni5Ayn3TJbb1IsO%2B4DBhMFjyzMK5%2Bqy1ZVqirwM%2FjBbEiaDwyCXpUv4tNcam1MHWPbCQuMksLgQUMqmUXUJ8J0VtMs3CIJ%2FfOgC5eJbkX1MokLNqCs3IMwxdEcoRx%2Fk%2BUG5mvkEcztfxiPRdcnQ%2FeLcPYSp0YLimhciK4Qu%2BrLvKwxQxrTRZtQJBM%2B6Y%2FTTiPLe9U9tU6lLv9HDJqx6yEOFUhGaP5P4a08LIUmU4ctvGhNr8h%2Bxnk094nF81uPWs%2BnIGjMC3xcETeYORwTo%2BXxKvZJctb6WgVXRPfw5Xk4r60UOks54ff4d" + CLIConstants.OPTION_HELP_FORWARD + "\n" +
                "   For example, $ > letsdata datasets list --forward false --next x3m2D9SduUj6ajaL9WTrxpOgRq7Zk3E%2Fncp0sAIWVlj67IujfcI2i85ynFCdzqVN0kGWL9Aziw5KzK5EfxsEffv9E2cbYvMzBDnN11%2FWj9h3%2F0e69LcEapFeoC%2FenpSpemgn%2FvsPWE2%2FaBYoDrKgl%2BzguIF3cGmnqLT6DFzSjMaw9QkosIuF3lkEbBBwNosurzepNMQfwawjoF%2BizWHHrJA7ZK77S%2BSXZeMYvqntTHCgZOpBt52QDkT0aRmdhgdhrzR7S1aAtni5Ayn3TJbb1IsO%2B4DBhMFjyzMK5%2Bqy1ZVqirwM%2FjBbEiaDwyCXpUv4tNcam1MHWPbCQuMksLgQUMqmUXUJ8J0VtMs3CIJ%2FfOgC5eJbkX1MokLNqCs3IMwxdEcoRx%2Fk%2BUG5mvkEcztfxiPRdcnQ%2FeLcPYSp0YLimhciK4Qu%2BrLvKwxQxrTRZtQJBM%2B6Y%2FTTiPLe9U9tU6lLv9HDJqx6yEOFUhGaP5P4a08LIUmU4ctvGhNr8h%2Bxnk094nF81uPWs%2BnIGjMC3xcETeYORwTo%2BXxKvZJctb6WgVXRPfw5Xk4r60UOks54ff4d\n\n" +
                " Output Parameters:\n" +
                " -----------------\n" +
                " The output is a JSON map that has the following sections:\n" +
                "\t    {\n" +
                "\t        \"datasets\": [\n" +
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
                " * datasets: This is the list of dataset json documents that are returned by the list command. These have details about the read, write and error connectors, the manifest file, the compute engine, access grants and system's internal details about the datasetStatus, progress and execution logs. Details about Datasets can be found at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#datasets" + CLIConstants.RESPONSE_ITEM_NEXT + "\n\n" +
                " Actual Example Output:\n" +
                "-----------------------\n" +
                " Here is an actual example output for the command:\n" +
                "    {\n" +
                "        \"datasets\": [\n" +
                "            {\n" +
                "                \"accessGrantRoleArn\": \"arn:aws:iam::151166716410:role/LetsData_AccessRole_IndexWebCrawlDataOct2022\",\n" +
                "                \"computeEngine\": {\n" +
                "                    \"computeEngineType\": \"LAMBDA\",\n" +
                "                    \"concurrency\": 500,\n" +
                "                    \"memoryLimitInMegabytes\": 10240,\n" +
                "                    \"timeoutInSeconds\": 300\n" +
                "                },\n" +
                "                \"createDatetime\": 1670016520269,\n" +
                "                \"customerAccountForAccess\": null,\n" +
                "                \"datasetId\": \"68d2ab6251a55b1264d90cb68f64be2a\",\n" +
                "                \"datasetName\": \"IndexWebCrawlDataOct2022\",\n" +
                "                \"region\": \"us-east-1\",\n" +
                "                \"datasetProgress\": {\n" +
                "                    \"completedTasks\": 69675,\n" +
                "                    \"errorTasks\": 3545,\n" +
                "                    \"totalTasks\": 80000\n" +
                "                },\n" +
                "                \"datasetStatus\": \"PROCESSING\",\n" +
                "                \"errorConnector\": {\n" +
                "                    \"bucketName\": \"tldec3cf80d1c22e77d5c03355b732766ccb5\",\n" +
                "                    \"connectorDestination\": \"S3\",\n" +
                "                    \"resourceLocation\": \"LetsData\"\n" +
                "                },\n" +
                "                \"executionLogs\": [\n" +
                "                    {\n" +
                "                        \"endDatetime\": null,\n" +
                "                        \"startDatetime\": 1670018366085\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"manifestFile\": {\n" +
                "                    \"fileTypes\": [\n" +
                "                        \"WARC\",\n" +
                "                        \"WET\",\n" +
                "                        \"WAT\"\n" +
                "                    ],\n" +
                "                    \"manifestFileS3Uri\": \"s3://resonancemanifestfile/resonance_manifest_full.txt\",\n" +
                "                    \"manifestFileS3UriIsPublic\": false,\n" +
                "                    \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                "                },\n" +
                "                \"readConnector\": {\n" +
                "                    \"artifactFileS3Link\": \"s3://indexwebcrawl-jar/index-web-crawl-1.0-SNAPSHOT.jar\",\n" +
                "                    \"artifactFileS3LinkIsPublic\": false,\n" +
                "                    \"bucketName\": \"commoncrawl\",\n" +
                "                    \"connectorDestination\": \"S3\",\n" +
                "                    \"implementationLanguage\": \"JAVA\",\n" +
                "                    \"isBucketPublic\": true,\n" +
                "                    \"numberOfReaderFileTypes\": 3,\n" +
                "                    \"readerFileTypeImplementationClassNameMap\": {\n" +
                "                        \"WARC\": \"com.indexwebcrawl.parser.WARCFileParser\",\n" +
                "                        \"WAT\": \"com.indexwebcrawl.parser.WATFileParser\",\n" +
                "                        \"WET\": \"com.indexwebcrawl.parser.WETFileParser\"\n" +
                "                    },\n" +
                "                    \"readerFileTypeSet\": [\n" +
                "                        \"WARC\",\n" +
                "                        \"WET\",\n" +
                "                        \"WAT\"\n" +
                "                    ],\n" +
                "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                "                },\n" +
                "                \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n" +
                "                \"updateDatetime\": 1670193359009,\n" +
                "                \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\",\n" +
                "                \"writeConnector\": {\n" +
                "                    \"connectorDestination\": \"KINESIS\",\n" +
                "                    \"kinesisShardCount\": 100,\n" +
                "                    \"kinesisStreamName\": \"tldwc3cf80d1c22e77d5c03355b732766ccb5\",\n" +
                "                    \"resourceLocation\": \"LetsData\"\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessGrantRoleArn\": \"arn:aws:iam::151166716410:role/LetsData_AccessRole_IndexWebCrawlDataOct2022\",\n" +
                "                \"computeEngine\": {\n" +
                "                    \"computeEngineType\": \"LAMBDA\",\n" +
                "                    \"concurrency\": 15,\n" +
                "                    \"memoryLimitInMegabytes\": 10240,\n" +
                "                    \"timeoutInSeconds\": 300\n" +
                "                },\n" +
                "                \"createDatetime\": 1670011188150,\n" +
                "                \"customerAccountForAccess\": null,\n" +
                "                \"datasetId\": \"2dadaa24bb08026a4451bb995ffaafcf\",\n" +
                "                \"datasetName\": \"IndexWebCrawlDataOct2022Subset1\",\n" +
                "                \"region\": \"us-east-1\",\n" +
                "                \"datasetProgress\": {\n" +
                "                    \"completedTasks\": 5,\n" +
                "                    \"errorTasks\": 0,\n" +
                "                    \"totalTasks\": 5\n" +
                "                },\n" +
                "                \"datasetStatus\": \"FROZEN\",\n" +
                "                \"errorConnector\": {\n" +
                "                    \"bucketName\": \"tldec60927c5ba114ca1b520a4950e9734b68\",\n" +
                "                    \"connectorDestination\": \"S3\",\n" +
                "                    \"resourceLocation\": \"LetsData\"\n" +
                "                },\n" +
                "                \"executionLogs\": [\n" +
                "                    {\n" +
                "                        \"endDatetime\": 1670011747951,\n" +
                "                        \"startDatetime\": 1670011459087\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"manifestFile\": {\n" +
                "                    \"fileTypes\": [\n" +
                "                        \"WARC\",\n" +
                "                        \"WET\",\n" +
                "                        \"WAT\"\n" +
                "                    ],\n" +
                "                    \"manifestFileS3Uri\": \"s3://resonancemanifestfile/resonance_manifest_full_test.txt\",\n" +
                "                    \"manifestFileS3UriIsPublic\": false,\n" +
                "                    \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                "                },\n" +
                "                \"readConnector\": {\n" +
                "                    \"artifactFileS3Link\": \"s3://indexwebcrawl-jar/index-web-crawl-1.0-SNAPSHOT.jar\",\n" +
                "                    \"artifactFileS3LinkIsPublic\": false,\n" +
                "                    \"bucketName\": \"commoncrawl\",\n" +
                "                    \"connectorDestination\": \"S3\",\n" +
                "                    \"implementationLanguage\": \"JAVA\",\n" +
                "                    \"isBucketPublic\": true,\n" +
                "                    \"numberOfReaderFileTypes\": 3,\n" +
                "                    \"readerFileTypeImplementationClassNameMap\": {\n" +
                "                        \"WARC\": \"com.indexwebcrawl.parser.WARCFileParser\",\n" +
                "                        \"WAT\": \"com.indexwebcrawl.parser.WATFileParser\",\n" +
                "                        \"WET\": \"com.indexwebcrawl.parser.WETFileParser\"\n" +
                "                    },\n" +
                "                    \"readerFileTypeSet\": [\n" +
                "                        \"WARC\",\n" +
                "                        \"WET\",\n" +
                "                        \"WAT\"\n" +
                "                    ],\n" +
                "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                "                },\n" +
                "                \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n" +
                "                \"updateDatetime\": 1670193360077,\n" +
                "                \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\",\n" +
                "                \"writeConnector\": {\n" +
                "                    \"connectorDestination\": \"KINESIS\",\n" +
                "                    \"kinesisShardCount\": 15,\n" +
                "                    \"kinesisStreamName\": \"tldwc60927c5ba114ca1b520a4950e9734b68\",\n" +
                "                    \"resourceLocation\": \"LetsData\"\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessGrantRoleArn\": \"arn:aws:iam::151166716410:role/LetsData_AccessRole_IndexWebCrawlDataOct2022\",\n" +
                "                \"computeEngine\": {\n" +
                "                    \"computeEngineType\": \"LAMBDA\",\n" +
                "                    \"concurrency\": 15,\n" +
                "                    \"memoryLimitInMegabytes\": 10240,\n" +
                "                    \"timeoutInSeconds\": 300\n" +
                "                },\n" +
                "                \"createDatetime\": 1670015188207,\n" +
                "                \"customerAccountForAccess\": null,\n" +
                "                \"datasetId\": \"1c74dc1b534ae72eb6fa50b4610ea1cf\",\n" +
                "                \"datasetName\": \"IndexWebCrawlDataOct2022Subset2\",\n" +
                "                \"region\": \"us-east-1\",\n" +
                "                \"datasetProgress\": {\n" +
                "                    \"completedTasks\": 5,\n" +
                "                    \"errorTasks\": 0,\n" +
                "                    \"totalTasks\": 5\n" +
                "                },\n" +
                "                \"datasetStatus\": \"FROZEN\",\n" +
                "                \"errorConnector\": {\n" +
                "                    \"bucketName\": \"tldec9eecbb2c573fc89a9a542debd6cba628\",\n" +
                "                    \"connectorDestination\": \"S3\",\n" +
                "                    \"resourceLocation\": \"LetsData\"\n" +
                "                },\n" +
                "                \"executionLogs\": [\n" +
                "                    {\n" +
                "                        \"endDatetime\": 1670015738199,\n" +
                "                        \"startDatetime\": 1670015445978\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"manifestFile\": {\n" +
                "                    \"fileTypes\": [\n" +
                "                        \"WARC\",\n" +
                "                        \"WET\",\n" +
                "                        \"WAT\"\n" +
                "                    ],\n" +
                "                    \"manifestFileS3Uri\": \"s3://resonancemanifestfile/resonance_manifest_full_test.txt\",\n" +
                "                    \"manifestFileS3UriIsPublic\": false,\n" +
                "                    \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                "                },\n" +
                "                \"readConnector\": {\n" +
                "                    \"artifactFileS3Link\": \"s3://indexwebcrawl-jar/index-web-crawl-1.0-SNAPSHOT.jar\",\n" +
                "                    \"artifactFileS3LinkIsPublic\": false,\n" +
                "                    \"bucketName\": \"commoncrawl\",\n" +
                "                    \"connectorDestination\": \"S3\",\n" +
                "                    \"implementationLanguage\": \"JAVA\",\n" +
                "                    \"isBucketPublic\": true,\n" +
                "                    \"numberOfReaderFileTypes\": 3,\n" +
                "                    \"readerFileTypeImplementationClassNameMap\": {\n" +
                "                        \"WARC\": \"com.indexwebcrawl.parser.WARCFileParser\",\n" +
                "                        \"WAT\": \"com.indexwebcrawl.parser.WATFileParser\",\n" +
                "                        \"WET\": \"com.indexwebcrawl.parser.WETFileParser\"\n" +
                "                    },\n" +
                "                    \"readerFileTypeSet\": [\n" +
                "                        \"WARC\",\n" +
                "                        \"WET\",\n" +
                "                        \"WAT\"\n" +
                "                    ],\n" +
                "                    \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                "                },\n" +
                "                \"tenantId\": \"e7148bad-2415-4a61-9189-7ad14ea5a212\",\n" +
                "                \"updateDatetime\": 1670193344107,\n" +
                "                \"userId\": \"aa072857-ef58-4703-97e1-4c1f455e2c0c\",\n" +
                "                \"writeConnector\": {\n" +
                "                    \"connectorDestination\": \"KINESIS\",\n" +
                "                    \"kinesisShardCount\": 15,\n" +
                "                    \"kinesisStreamName\": \"tldwc9eecbb2c573fc89a9a542debd6cba628\",\n" +
                "                    \"resourceLocation\": \"LetsData\"\n" +
                "                }\n" +
                "            }\n" +
                "        ],\n" +
                "        \"next\": \"x3m2D9SduUj6ajaL9WTrxpOgRq7Zk3E%2Fncp0sAIWVlj67IujfcI2i85ynFCdzqVN0kGWL9Aziw5KzK5EfxsEffv9E2cbYvMzBDnN11%2FWj9h3%2F0e69LcEapFeoC%2FenpSpemgn%2FvsPWE2%2FaBYoDrKgl%2BzguIF3cGmnqLT6DFzSjMaw9QkosIuF3lkEbBBwNosurzepNMQfwawjoF%2BizWHHrJA7ZK77S%2BSXZeMYvqntTHCgZOpBt52QDkT0aRmdhgdhrzR7S1aAtni5Ayn3TJbb1IsO%2B4DBhMFjyzMK5%2Bqy1ZVqirwM%2FjBbEiaDwyCXpUv4tNcam1MHWPbCQuMksLgQUMFQtgyXFKqqRlZo9AXEHLnUVVt7mZ1fwkYvjoy2YyvZeHjrlN0aBO5PaXXEi7kb28d%2FADy28Kpdyh%2FFPudobOg6J90a0hSIAoVTLqW2yB0iZEhfd%2BZ9XjXcmBZO6%2BvwGMmrmPjLcJUyVgZUS7MDAMWlqhD2QLGaVo%2FttORqEAx0f5HccOMYo6B%2F1sr6qKxW77%2FJ0jzzJZHki5hLsxdglHk%3D\"\n" +
                "    }\n\n" +
                "Examples:\n" +
                "---------\n\n" +
                "\t # Example 1: list all datasets for the logged in user\n" +
                "\n" +
                "\t $ > letsdata datasets list\n" +
                "\n" +
                "\t # Example 2: # Logged in as a TenantAdmin, list all datasets that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n" +
                "\n" +
                "\t $ > letsdata datasets list --userId '078260ed-3124-4de0-8eee-cc5b5025e7ad'\n" +
                "\n" +
                "\t # Example 3: # list datasets filtering by datasetName prefix 'IndexWebCrawlData'\n" +
                "\n" +
                "\t $ > letsdata datasets list --datasetNamePrefix 'IndexWebCrawlData'\n" +
                "\n" +
                "\t # Example 4: # list datasets filtering by datasetStatus 'ERRORED'\n" +
                "\n" +
                "\t $ > letsdata datasets list --datasetStatus 'ERRORED'\n" +
                "\n" +
                "\t # Example 5: # list datasets, paginate using the next token from prior call and limit the next page results by specifying limit\n" +
                "\n" +
                "\t $ > letsdata datasets list --limit 100 --next x3m2D9SduUj6ajaL9WTrxpOgRq7Zk3E%2Fncp0sAIWVlj67IujfcI2i85ynFCdzqVN0kGWL9Aziw5KzK5EfxsEffv9E2cbYvMzBDnN11%2FWj9h3%2F0e69LcEapFeoC%2FenpSpemgn%2FvsPWE2%2FaBYoDrKgl%2BzguIF3cGmnqLT6DFzSjMaw9QkosIuF3lkEbBBwNosurzepNMQfwawjoF%2BizWHHrJA7ZK77S%2BSXZeMYvqntTHCgZOpBt52QDkT0aRmdhgdhrzR7S1aAtni5Ayn3TJbb1IsO%2B4DBhMFjyzMK5%2Bqy1ZVqirwM%2FjBbEiaDwyCXpUv4tNcam1MHWPbCQuMksLgQUMFQtgyXFKqqRlZo9AXEHLnUVVt7mZ1fwkYvjoy2YyvZeHjrlN0aBO5PaXXEi7kb28d%2FADy28Kpdyh%2FFPudobOg6J90a0hSIAoVTLqW2yB0iZEhfd%2BZ9XjXcmBZO6%2BvwGMmrmPjLcJUyVgZUS7MDAMWlqhD2QLGaVo%2FttORqEAx0f5HccOMYo6B%2F1sr6qKxW77%2FJ0jzzJZHki5hLsxdglHk%3D\n" +
                "\n" +
                "\t # Example 6: # list datasets, paginate backwards using the pagination token and limit the results by specifying limit\n" +
                "\n" +
                "\t $ > letsdata datasets list --limit 100 --forward false --next x3m2D9SduUj6ajaL9WTrxpOgRq7Zk3E%2Fncp0sAIWVlj67IujfcI2i85ynFCdzqVN0kGWL9Aziw5KzK5EfxsEffv9E2cbYvMzBDnN11%2FWj9h3%2F0e69LcEapFeoC%2FenpSpemgn%2FvsPWE2%2FaBYoDrKgl%2BzguIF3cGmnqLT6DFzSjMaw9QkosIuF3lkEbBBwNosurzepNMQfwawjoF%2BizWHHrJA7ZK77S%2BSXZeMYvqntTHCgZOpBt52QDkT0aRmdhgdhrzR7S1aAtni5Ayn3TJbb1IsO%2B4DBhMFjyzMK5%2Bqy1ZVqirwM%2FjBbEiaDwyCXpUv4tNcam1MHWPbCQuMksLgQUMFQtgyXFKqqRlZo9AXEHLnUVVt7mZ1fwkYvjoy2YyvZeHjrlN0aBO5PaXXEi7kb28d%2FADy28Kpdyh%2FFPudobOg6J90a0hSIAoVTLqW2yB0iZEhfd%2BZ9XjXcmBZO6%2BvwGMmrmPjLcJUyVgZUS7MDAMWlqhD2QLGaVo%2FttORqEAx0f5HccOMYo6B%2F1sr6qKxW77%2FJ0jzzJZHki5hLsxdglHk%3D\n" +
                "\n" +
                "\t # Example 7: # list datasets that are for 'IndexWebCrawlData' usecase, filtering by 'ERRORED' datasets, limiting the results to 100 datasets\n" +
                "\n" +
                "\t $ > letsdata datasets list --datasetNamePrefix 'IndexWebCrawlData' --datasetStatus 'ERRORED' --limit 100\n" +
                "\n" +
                "Docs:\n" +
                "-----\n" +
                " You can learn about Datasets at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#datasets";
    }

    /**
     * Checks that the parsed words and arguments match this help page before the shared checks
     * run. The four command-specific assertions come first, and each passes a boolean and a
     * message to ValidationUtils.validateAssertCondition. validateCommon then runs with
     * CLIResource.datasets. The words are compared with equalsIgnoreCase, so DATASETS LIST HELP
     * produces the same conditions as the lowercase form. A null resource, command or subcommand
     * throws NullPointerException at the first method call on it, before its message can be used.
     * optionalKeyValues is not examined here and is only passed on to validateCommon.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand,
                         Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {
        // The input string is the receiver of equalsIgnoreCase, not the literal, which is why a
        // null resource raises NullPointerException instead of giving a false condition. With a
        // resource of datasetz, for example, the condition is false and the message names the
        // expected resource.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        // Uses the same pattern for the command word. list in any letter case, such as List, gives
        // a true condition. A word such as get gives a false condition, which is reported with the
        // message shown.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("list"), "command should be list");
        // Requires the subcommand word help. This check is what separates the help page from the
        // listing itself, whose filters, such as datasetNamePrefix and limit, appear only as text
        // in the page. Both Help and HELP pass, while any other subcommand makes the condition
        // false.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help page takes no required arguments, so the mandatory map must hold zero entries.
        // A single key, whatever its value, makes the condition false. An empty map passes, while
        // a null map throws NullPointerException from isEmpty before any message is produced.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs last and receives every original argument plus CLIResource.datasets as the resource
        // value. This class does not declare validateCommon, so it is inherited from the
        // superclass chain, and any shared rules it applies, for example to optionalKeyValues, are
        // defined there. Nothing runs after it, so this method returns normally exactly when
        // validateCommon does.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Produces the command's result without using the credentials or arguments it receives.
     * idToken, accessToken, resource, command, subcommand, both key-value maps and parser are all
     * ignored. The return type is Object, but the value is always the String from examplesAndHelp
     * for the given stack. An override can only declare checked exceptions the overridden method
     * allows, and nothing in this body throws ArgumentParserException. This method does not repeat
     * the checks in validate. Called directly with other words, it still returns the same text.
     */
    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command,
                          String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues,
                          ArgumentParser parser)
            throws ArgumentParserException {
        // Passes on the same four arguments that examplesAndHelp takes, although only stack
        // affects the text. For a given stack, a call with the words datasets and list returns
        // exactly the same output as a call with any other words.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
