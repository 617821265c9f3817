/*
 * Serves the help page for the datasets code command. examplesAndHelp builds one long text block
 * from string literals, the shared option descriptions in CLIConstants and documentation links
 * made from the stack's website base URL. validate accepts only the token triple datasets, code
 * and help with no mandatory values, then passes every argument to the inherited validateCommon
 * together with CLIResource.datasets. execute sends no request of its own and returns the same
 * text that examplesAndHelp builds. No instance state is kept, so stack is the only input that
 * changes the output.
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
 * Command object for the help request on datasets code; it declares no fields, and each of its
 * three overrides depends only on its arguments.
 */
public class HelpDatasetsCodeCommand extends AbstractCliCommand
{
    /**
     * Builds the text by plain concatenation in a fixed section order: title box, summary, syntax
     * line, option help with an example after each option group, the JSON output shape with notes
     * on each field, three worked examples and documentation links. Only stack affects the result,
     * through four StackUtil.getWebsiteBaseUrl calls that each append a fragment such as
     * /docs#sdkinterface; with a base URL B that line reads B/docs#sdkinterface. resource, command
     * and subCommand belong to the overridden signature but do not change the text.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // The box border must match the width of the framed line: "| datasets code |" is 17
        // characters, so the border is a plus, 15 dashes and a plus, that is two dashes more than
        // the 13-character title; keep them in step if the title changes. The space after each
        // closing newline indents the following paragraph by one column, and the option examples
        // are split into literals that each start with a space, so they join into a single-spaced
        // command line.
        return  "\n\n" +
                "+---------------+\n" +
                "| datasets code |\n" +
                "+---------------+\n " +
                "A dataset that in in ERRORED status can be updated with new code artifact - either a JAR File or ECR Image. This is when the user has decided to fix the user data handler code to possibly fix the errors or update the code for different scenarios. This does kick off a Update Dataset Code workflow which will deploy that code as the function's implementation. You can view the progress of a update dataset code workflow by running the dataset code view subcommand.\n\n " +

                "Here is a quick command syntax and example:\n\n " +
                "$ > letsdata dataset code --datasetName 'datasetName' " +
                "[(--interfaceECRImagePath 'ecrImagePath' --interfaceECRImageResourceLocation 'Customer') | " +
                "(--artifactFileS3Link 'artifactFileS3Link' --artifactFileS3LinkResourceLocation 'Customer/LetsData' --artifactFileS3LinkAccessGrantRoleArn 'artifactFileS3LinkAccessGrantRoleArn') --userId 'userId' ]\n\n " +

                "Update a Dataset's JAR File\n " +
                "Example: $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --artifactFileS3Link s3://index-web-crawl-dataset-test/letsdata-index-web-crawl-1.0-SNAPSHOT.jar --artifactFileS3LinkResourceLocation Customer --artifactFileS3LinkAccessGrantRoleArn arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8\n\n " +
                "Update a Dataset's ECR Image\n " +
                "Example: $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --interfaceECRImagePath 123456789012.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest --interfaceECRImageResourceLocation Customer\n\n " +

                "Input Parameters:\n " +
                "----------------" +
                CLIConstants.OPTION_HELP_DATASET_NAME +
                "\n   For example, $ > letsdata datasets delete --datasetName IndexWebCrawlDataDec2022" +

                CLIConstants.OPTION_HELP_ARTIFACT_FILE_S3_LINK +
                CLIConstants.OPTION_HELP_ARTIFACT_FILE_S3_LINK_RESOURCE_LOCATION +
                CLIConstants.OPTION_HELP_ARTIFACT_FILE_S3_LINK_ACCESS_GRANT_ROLE_ARN +
                "\n   For example, $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --artifactFileS3Link s3://index-web-crawl-dataset-test/letsdata-index-web-crawl-1.0-SNAPSHOT.jar --artifactFileS3LinkResourceLocation Customer --artifactFileS3LinkAccessGrantRoleArn arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8" +

                CLIConstants.OPTION_HELP_ARTIFACT_FILE_ECR_IMAGE_PATH +
                CLIConstants.OPTION_HELP_ARTIFACT_FILE_ECR_IMAGE_RESOURCE_LOCATION +
                "\n   For example, $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --interfaceECRImagePath 123456789012.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest --interfaceECRImageResourceLocation Customer" +

                CLIConstants.OPTION_HELP_USER_ID +
                "\n   For example, $ > letsdata datasets code" +
                " --datasetName IndexWebCrawlDataDec2022" +
                " --artifactFileS3Link s3://index-web-crawl-dataset-test/letsdata-index-web-crawl-1.0-SNAPSHOT.jar" +
                " --artifactFileS3LinkResourceLocation Customer" +
                " --artifactFileS3LinkAccessGrantRoleArn arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8" +
                " --userId 11111111-2222-3333-4444-555555555555" +

                "\n\n Output Parameters:\n " +
                "-----------------\n " +
                "The output is a JSON map that has the following sections:\n\t" +
                "    {\n" +
                "\t        \"statusCode\": \"<SUCCESS|ERROR>\",\n" +
                "\t        \"message\": \"String\"\n" +
                "\t        \"updateDatasetCodeRequest\" :{\n" +
                "\t                \"tenantId\": \"String\",\n" +
                "\t                \"userId\": \"String\",\n" +
                "\t                \"datasetName\": \"String\",\n" +
                "\t                \"datasetId\": \"String\",\n" +
                "\t                \"requestType\": \"String\",\n" +
                "\t                \"requestId\": \"String\",\n" +
                "\t                \"requestStatus\": \"String\",\n" +
                "\t                \"createDatetime\": \"Long\",\n" +
                "\t                \"updateDatetime\": \"Long\",\n" +
                "\t                \"artifactFileS3Link\": \"String\",\n" +
                "\t                \"artifactFileS3LinkAccessGrantedRoleArn\": \"String\",\n" +
                "\t                \"artifactFileS3LinkResourceLocation\": \"String\",\n" +
                "\t                \"interfaceECRImagePath\": \"String\",\n" +
                "\t                \"interfaceECRImageResourceLocation\": \"String\",\n" +
                "\t        }\n" +
                "\t    }\n\n" +
                " * statusCode: StatusCode of the request - this can be either SUCCESS or ERROR. In each of these cases, the Message string has additional details about the status.\n\n" +
                " * message: The error / success message that has the details about the status of the request.\n\n" +
                " * updateDatasetCodeRequest: For a success response, an updateDatasetCodeRequest map is returned which has the request details. The important properties in this request map are the requestStatus and the requestId. The requestId can be used to view the status of the update requests. The requestId is essentially the content hash of the artifact which can be used to de-duplicate update dataset code requests.\n   " +
                "View the status of the request using $ > dataset code view --datasetName 'datasetName' --requestId 'requestId'\n\n" +
                "Examples:\n---------\n\n" +

                "\t # Example 1: Update dataset code for dataset 'IndexWebCrawlDataDec2022' where the code is in a bucket 'index-web-crawl-dataset-test', bucket is access controlled and allowed access via ARN 'arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8'\n\n" +
                "\t $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --artifactFileS3Link s3://index-web-crawl-dataset-test/letsdata-index-web-crawl-1.0-SNAPSHOT.jar --artifactFileS3LinkResourceLocation Customer --artifactFileS3LinkAccessGrantRoleArn arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8\n\n" +

                "\t # Example 2: Update dataset code for dataset 'IndexWebCrawlDataDec2022' where the code is an ECR Image '123456789012.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest' in the 'Customer' account\n\n" +
                "\t $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --interfaceECRImagePath 123456789012.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest --interfaceECRImageResourceLocation Customer\n\n" +

                "\t # Example 3: # Logged in as a TenantAdmin, delete dataset 'IndexWebCrawlDataDec2022' that was created by another user (userId: 11111111-2222-3333-4444-555555555555) in the organization. The code is in a bucket 'index-web-crawl-dataset-test' and the bucket is access controlled and allowed access via ARN 'arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8'\n\n" +
                "\t $ > letsdata datasets code --datasetName IndexWebCrawlDataDec2022 --artifactFileS3Link s3://index-web-crawl-dataset-test/letsdata-index-web-crawl-1.0-SNAPSHOT.jar --artifactFileS3LinkResourceLocation Customer  --artifactFileS3LinkAccessGrantRoleArn arn:aws:iam::123456789012:role/LetsData_AccessRole_CommonCrawlDatasetTest8 --userId 11111111-2222-3333-4444-555555555555\n\n" +

                "Docs:\n-----\n " +
                "You can learn about Datasets and their lifecycle at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#" + "datasets" + "\n " +
                "You can learn about S3 Read Connector at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#readconnectors3\n " +
                "You can learn about SDK Interfaces at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#sdkinterface\n " +
                "You can learn about Access Grants at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#accessgrants";
    }

    /**
     * Confirms this class was chosen for the right token triple before the shared checks run. All
     * three string comparisons use equalsIgnoreCase, so DATASETS, Code and HELP also pass, while a
     * null resource, command or subcommand throws NullPointerException at its own comparison
     * before validateAssertCondition is reached.
     */
    @Override
    public void validate(StackUtil.Stack stack,
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser)
            throws ArgumentParserException
    {
        // Each call passes the condition together with a message describing the expected value;
        // the checks run top to bottom, so the resource is tested before the command, the
        // subcommand and the mandatory map.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("code"), "command should be code");
        // Here the help marker arrives as the subcommand, so letsdata datasets code help maps to
        // resource datasets, command code and subcommand help; the resource-level help class
        // instead expects help as the command.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The code help takes no required named parameters, so any entry in mandatoryKeyValues
        // fails this check; optionalKeyValues is not inspected here and is passed to
        // validateCommon unchanged.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // The shared validation inherited from AbstractCliCommand runs after the command-specific
        // checks above, receiving every argument unchanged plus CLIResource.datasets as the
        // resource argument.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    /**
     * Returns the help text as the command result. The tokens and both key-value maps are not
     * passed to examplesAndHelp, so the output depends only on stack and this path makes no remote
     * call.
     */
    @Override
    public Object execute(final StackUtil.Stack stack,
                          final String idToken,
                          final String accessToken,
                          final String resource,
                          final String command,
                          final String subcommand,
                          final Map<String, Object> mandatoryKeyValues,
                          final Map<String, Object> optionalKeyValues,
                          final ArgumentParser parser)
        throws ArgumentParserException
    {
        // Delegating keeps the text in one place, so what execute returns for a given stack comes
        // from the same expression as the help text itself.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
