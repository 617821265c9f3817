/*
 * Implements the dataset create command of the CLI. validate checks the parsed resource, command
 * and subcommand. execute then reads a JSON config file and stamps it with the caller's tenant and
 * user ids from the id token. After the user confirms, it hands the text to createDataset, which
 * posts it to the create endpoint of the stack's web API. examplesAndHelp supplies the sample
 * config and command line shown to users, and the class holds no instance state, so each call
 * works only from its arguments.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.JsonSyntaxException;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.function.Consumer;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateDatasetAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(CreateDatasetAPI.class);

    /**
     * Builds an https URI from the stack's web API host and the create path resolved for that
     * stack, with no query string. It then posts createDatasetJson as application/json with both
     * tokens through the shared HttpUtils instance. The response body is returned as received,
     * without parsing, and execute passes it on as the command's result.
     */
    public String createDataset(StackUtil.Stack stack, String idToken, String accessToken, String createDatasetJson) {
        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/dataset/create");

        final URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath,
        null, null, null);

        String response = null;
        try {
            response = HttpUtils.getInstance().executeHttpPostWithRetries("createDataset", uri, idToken, accessToken, createDatasetJson,
                    ContentType.APPLICATION_JSON, null);
        } catch (Exception ex) {
            // Any failure, checked or not, prints its root-cause trace to standard error, is
            // logged, and is rethrown wrapped in a RuntimeException, so callers never see a
            // checked exception from this method.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("createDataset threw an Exception - ex: ", ex);
            throw new RuntimeException(ex);
        }
        return response;
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        String ret = "      CREATE DATASET\n" +
                "      --------------\n" +
                "      \n" +
                "      # create a dataset\n" +
                "      \n" +
                "      $ > cat IndexWebCrawlDatasetConfig.json\n" +
                "      {\n" +
                "          \"tenantId\": \"00000000-0000-0000-0000-000000000001\",\n" +
                "          \"userId\": \"00000000-0000-0000-0000-000000000002\",\n" +
                "          \"datasetName\": \"CommonCrawlDatasetTest79\",\n" +
                "          \"accessGrantRoleArn\": \"arn:aws:iam::111122223333:role/LetsData_AccessRole_CommonCrawlDatasetTest8\",\n" +
                "          \"customerAccountForAccess\": \"111122223333\",\n" +
                "          \"readConnector\": {\n" +
                "              \"connectorDestination\": \"S3\",\n" +
                "              \"bucketName\": \"example-commoncrawl-bucket\",\n" +
                "              \"s3ReadConnectorBucketIsPublic\": false,\n" +
                "              \"readerType\": \"Multiple File State Machine Reader\",\n" +
                "              \"numberofReaderFiles\": 3,\n" +
                "              \"readerFileTypeSet\": [\n" +
                "                  \"WARC\",\n" +
                "                  \"WAT\",\n" +
                "                  \"WET\"\n" +
                "              ],\n" +
                "              \"readerFileTypeImplementationClassNameMap\": {\n" +
                "                  \"WARC\": \"com.velvonor.saas.data.commoncrawl.parser.WARCFileParser\",\n" +
                "                  \"WAT\": \"com.velvonor.saas.data.commoncrawl.parser.WATFileParser\",\n" +
                "                  \"WET\": \"com.velvonor.saas.data.commoncrawl.parser.WETFileParser\"\n" +
                "              },\n" +
                "              \"multipleFileStateMachineReaderClassName\": \"com.velvonor.saas.data.commoncrawl.reader.CommonCrawlReader\",\n" +
                "              \"singleFileStateMachineReaderClassName\": null,\n" +
                "              \"implementationLanguage\": \"Java\",\n" +
                "              \"artifactFileS3Link\": \"s3://example-commoncrawl-bucket-jar/example-data-common-crawl-1.0-SNAPSHOT.jar\",\n" +
                "              \"s3ReadConnectorImplementationArtifactFileIsPublic\": false\n" +
                "          },\n" +
                "          \"manifestFile\": {\n" +
                "              \"fileTypes\": [\n" +
                "                  \"WARC\",\n" +
                "                  \"WAT\",\n" +
                "                  \"WET\"\n" +
                "              ],\n" +
                "              \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                "              \"readerType\": \"Multiple File State Machine Reader\",\n" +
                "              \"readerManifestFileIsPublic\": false,\n" +
                "              \"manifestText\": null,\n" +
                "              \"manifestFileS3Uri\": \"s3://example-manifest-bucket/example_manifest.txt\"\n" +
                "          },\n" +
                "          \"writeConnector\": {\n" +
                "              \"connectorDestination\": \"Kinesis\",\n" +
                "              \"resourceLocation\": \"letsdata\",\n" +
                "              \"kinesisStreamName\": \"\",\n" +
                "              \"kinesisShardCount\": 15\n" +
                "          },\n" +
                "          \"errorConnector\": {\n" +
                "              \"connectorDestination\": \"S3\",\n" +
                "              \"resourceLocation\": \"letsdata\",\n" +
                "              \"s3BucketName\": \"\"\n" +
                "          },\n" +
                "          \"computeEngine\": {\n" +
                "              \"computeEngineType\": \"Lambda\",\n" +
                "              \"concurrency\": 15\n" +
                "          }\n" +
                "      }\n" +
                "      \n" +
                "      $ > letsdata dataset create --configFile IndexWebCrawlDatasetConfig.json";
        return ret;
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // These specific checks run before validateCommon, so a request routed to the wrong
        // resource or command fails with these messages first; all comparisons ignore case.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "create", "command should be create");
        // Only the EMPTY_SUB_COMMAND placeholder passes, so any real subcommand is rejected here.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);

    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // configFile is the mandatory path of the dataset config; confirm is an optional flag
        // passed through to the confirmation prompt.
        final String filename = (String) mandatoryKeyValues.get("configFile");
        final Boolean confirm = (Boolean) optionalKeyValues.get("confirm");
        StringFunctions.validateStringIsNotBlank(filename, "filename should not be blank");
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filename));
            // Each line is appended without its line terminator, so the lines "{" and
            // "\"concurrency\": 15}" become "{\"concurrency\": 15}"; JSON allows this because raw
            // newlines are only whitespace between tokens.
            br.lines().forEach(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    sb.append(s);
                }
            });
        } catch (IOException ex) {
            logger.warn("IOException in reading contents of the configFile", ex);
            // A missing or unreadable file is reported as an argument error tied to the parser
            // rather than as a runtime failure.
            throw new ArgumentParserException("IOException in reading contents of the configFile", ex, parser);
        } finally {
            try {
                // Close failures are only logged so they cannot replace the read result or an
                // exception already in flight.
                br.close();
            } catch (Exception ex) {
                logger.warn("Error in BufferedReader.close() for filename: " + filename, ex);
            }
        }
        try {
            String createDatasetJson = sb.toString();
            // Syntax is checked on the raw text before the map conversion below.
            validateJSON(createDatasetJson);
            // Convert it to Map and add tenantId and user id
            Map<String, Object> createDatasetJsonMap = null;
            try {
                // The file must hold a JSON object at the top level to fit a Map; a top-level
                // array or scalar fails here.
                createDatasetJsonMap = Main.objectMapper.readValue(createDatasetJson, new TypeReference<Map<String, Object>>() {
                });

                final JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
                final String tenantId = tokenDetails.getTenantId();
                final String userId = tokenDetails.getUserId();
                // put replaces any tenantId or userId already in the file, so the dataset is
                // always created under the token's identity. For example, a file with "userId":
                // "u9" and a token for user u1 is sent with "userId": "u1".
                createDatasetJsonMap.put("tenantId", tenantId);
                createDatasetJsonMap.put("userId", userId);
                createDatasetJson = Main.objectMapper.writeValueAsString(createDatasetJsonMap);
            } catch (Exception ex) {
                throw new ArgumentParserException("Config File could not be deserialized to Map", ex, parser);
            }

            // The prompt shows the final JSON, including the injected ids. On refusal nothing is
            // sent, and the cancellation text becomes the command result.
            if (!confirm("Create New Dataset with the configuration: \n", createDatasetJson, confirm)) {
                return "User cancelled the create dataset request";
            }
            return createDataset(stack, idToken, accessToken, createDatasetJson);
        } catch (JsonSyntaxException ex) {
            // This handler must precede the RuntimeException one because JsonSyntaxException is a
            // RuntimeException subtype, and swapping them would not compile. Both handlers log and
            // rethrow unchanged, while ArgumentParserException, being checked, passes through
            // unlogged.
            logger.error("Syntax errors in json file", ex);
            throw ex;
        } catch (RuntimeException ex) {
            logger.error("CreateDataset threw exception", ex);
            throw ex;
        }
    }
}
