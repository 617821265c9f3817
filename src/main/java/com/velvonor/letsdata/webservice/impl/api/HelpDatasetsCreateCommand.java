package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.ValidationUtils;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;

public class HelpDatasetsCreateCommand extends AbstractCliCommand {

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {

        return StringUtils.join(new String[]{
                "\n\n+-----------------+\n" +
                        "| datasets create |" +
                        "\n+-----------------+\n\n" +
                        " The datasets create command creates a new dataset on #Let's Data for processing using the dataset configuration json.\n\n" +
                        " Here is a quick command syntax and examples:\n\n" +
                        " $ > letsdata datasets create --configFile 'dataset configuration json file' [ --confirm --prettyPrint ]\n\n" +
                        " Example: \n" +
                        " # create a dataset\n\n" +
                        " $ > cat targetUriExtractorConfig.json\n\n" +
                        " {\n" +
                        "        \"datasetName\": \"TargetUriExtractorDataset\",\n" +
                        "        \"region\": \"us-east-1\",\n\n" +
                        "        \"accessGrantRoleArn\": \"arn:aws:iam::308240606591:role/LetsData_AccessRole_TargetUriExtractor\",\n" +
                        "        \"customerAccountForAccess\": \"308240606591\",\n" +
                        "        \"readConnector\": {\n\n" +
                        "              \"artifactImplementationLanguage\": \"Java\",      \n" +
                        "              \"artifactFileS3LinkResourceLocation\": \"Customer\",\n" +
                        "              \"artifactFileS3Link\": \"s3://targeturiextractorjar/target-uri-extractor-1.0-SNAPSHOT-jar-with-dependencies.jar\",     \n" +
                        "              \"connectorDestination\": \"S3\",\n" +
                        "              \"readerType\": \"Single File Reader\",\n" +
                        "              \"bucketName\": \"commoncrawl\",\n" +
                        "              \"bucketResourceLocation\": \"LetsData\",\n" +
                        "              \"singleFileParserImplementationClassName\": \"com.letsdata.example.TargetUriExtractor\"\n" +
                        "        },\n" +
                        "        \"writeConnector\": {\n" +
                        "              \"connectorDestination\": \"Kinesis\",\n" +
                        "              \"resourceLocation\": \"letsdata\",\n" +
                        "              \"kinesisShardCount\": 15\n" +
                        "        },\n" +
                        "        \"errorConnector\": {\n" +
                        "              \"connectorDestination\": \"S3\",\n" +
                        "              \"resourceLocation\": \"letsdata\"\n" +
                        "        },\n" +
                        "        \"computeEngine\": {\n" +
                        "            \"computeEngineType\": \"Lambda\",\n" +
                        "            \"concurrency\": 15\n" +
                        "        },\n" +
                        "        \"manifestFile\": {\n" +
                        "            \"fileContents\": \"crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00000.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00001.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00002.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00003.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00004.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00005.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00006.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00007.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00008.warc.gz\\n" +
                        "crawl-data/CC-MAIN-2022-21/segments/1652662509990.19/warc/CC-MAIN-20220516041337-20220516071337-00009.warc.gz\",\n" +
                        "            \"manifestType\": \"S3ReaderTextManifestFile\",    \n" +
                        "            \"readerType\": \"SINGLEFILEREADER\"\n" +
                        "       }\n" +
                        " }\n\n" +

                        " $ > letsdata datasets create --configFile targetUriExtractorConfig.json\n\n" +

                        " ----------------\n" +
                        " Input Parameters:\n" +
                        " ----------------\n\n" +
                        " * configFile: The dataset configuration details json file that has the configuration for the dataset that needs to be created.\n\n" +
                        " The configuration details are different for different usecases, for example, a dataset that reads data from S3 has different configuration from a dataset that reads data from Kinesis.\n\n" +
                        " Here is a high level schema:\n\n" +
                        "    {\n" +
                        "        \"datasetName\": \"String\",\n" +
                        "        \"region\": \"String\",\n" +
                        "        \"accessGrantRoleArn\": \"String\",\n" +
                        "        \"customerAccountForAccess\": \"String\",\n" +
                        "        \"readConnector\": {\n" +
                        "            ...\n" +
                        "        },\n" +
                        "        \"writeConnector\": {\n" +
                        "            ...\n" +
                        "        },\n" +
                        "        \"errorConnector\": {\n" +
                        "            ...\n" +
                        "        },\n" +
                        "        \"computeEngine\": {\n" +
                        "            ...\n" +
                        "        },\n" +
                        "        \"manifestFile\": {\n" +
                        "            ...\n" +
                        "        }\n" +
                        "    }\n\n" +
                        " The schema above has the following configuration sections (datasetName, accessGrantRoleArn, customerAccountForAccess, readConnector, writeConnector, errorConnector, computeEngine, manifestFile) that need to be specified. Lets look at these individually:\n\n" +
                        "\t * datasetName: \n" +
                        "\t   ------------\n" +
                        "\t   You need to specify a unique name for the dataset. This is alphanumeric and cannot have any special characters (- _ . : | etc. are disallowed)\n\n" +
                        "\t * region: \n" +
                        "\t   ---------\n" +
                        "\t   The AWS region for the dataset. LetsData supported AWS regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]\n\n" +
                        "\t * accessGrantRoleArn: \n" +
                        "\t   --------------------\n" +
                        "\t   You need to specify an AWS IAM role that has access to the resources external to #Let's Data that would be used in the dataset. " +
                        "For example, if the read connector S3 bucket is not public, you'll need to add access for the #Let's Data AWS account. See the Access Grants docs for details around these: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs#accessgrants \n\n" +
                        "\t * customerAccountForAccess: \n" +
                        "\t   --------------------------\n" +
                        "\t   If #Let's Data is creating any resources automatically in the dataset, then to access these resources, we need to grant your AWS account access. We'll be granting this AWS account access to these #Let's Data managed resources. (For example, these could be the error file S3 buckets or the write connector kinesis stream)\n\n" +
                        "\t   ---------------\n" +
                        "\t   * readConnector: \n" +
                        "\t   ---------------\n\n" +
                        "\t   This is the read connector configuration. The read connector configuration can be different for different read destinations - for example, reading from S3 requires different configuration than reading from SQS. The different read connectors have the following common configuration elements which are in the schema across all read connectors. \n" +
                        "\t \n" +
                        "\t   * region: (Optional) The optional read connector region and is set to dataset's region if unspecified. The read connector region tells LetsData a couple of things - 1./ what region is the read destination (S3 Bucket, SQS queue) located in 2./ the region that the user data handler artifact jar is located in. LetsData will create clients for this region to connect to these buckets / queues etc. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]. As of now, we require the artifact and the read connector to be in the same region - this is purely beacause we havent separated this configuration yet. Ideally, artifact should have its own region and read connector its own separate region. However, this is a minor issue that we will fix in our upcoming releases\n" +
                        "\t   * connectorDestination: The data destination for the connector. This can be S3, SQS or any of the supported read connector destinations.\n" +
                        "\t   *  artifactImplementationLanguage: The read connector implementation of the #Let's Data interface is called the artifact and is implemented in either Java, Python or Javascript. When the implementation is in Java, the artifact is essentially a JAR file with the implementation of the #Let's Data data interface. For Python and Javascript, the artifact is an ECR Image with the #LetsData interface implementation.\n" +
                        "\t      -----------\n" +
                        "\t      * JAR File\n" +
                        "\t      -----------\n" +
                        "\t          * artifactFileS3Link: The S3 link of the artifact - the JAR file that implements the required interfaces mentioned above.\n" +
                        "\t          * artifactFileS3LinkResourceLocation: #Let's Data needs to know how to access the artifactFileS3Link. If it is in the customer account, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access this JAR file. Otherwise, we'll use #Let's Data account to access. You'll need to add access to this JAR file in the IAM role's policy document.\n" +
                        "\t      -----------\n" +
                        "\t      * ECR Image\n" +
                        "\t      -----------\n" +
                        "\t          * interfaceECRImagePath: The ECR image path of the artifact that implements the #LetsData interfaces in either python or javascript. For example, 151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_javascript_functions:latest\n" +
                        "\t          * interfaceECRImageResourceLocation: #Let's Data needs to know how to access the ECR image at the interfaceECRImagePath. If it is in the customer account (interfaceECRImageResourceLocation: Customer), we'll use the LetsData Lambda function IAM Role to access he ECR Image. You'll need to add arn:aws:lambda:us-east-1:956943252347:function:* to the ECR Repo access. Otherwise (interfaceECRImageResourceLocation: LetsData), we'll use #Let's Data account to access. See  Access Grants Docs for details.\n" +
                        "\t \n" +
                        "\t   There are some specific configuration elements for each read connector destination. Let's look at the configuration required for the different supported connector destinations.\n\n" +
                        "\t       -------------------\n" +
                        "\t       * S3 Read Connector\n" +
                        "\t       -------------------\n\n" +
                        "\t       The S3 read connector implements the following different types of readers for different usecases, and each reader has slightly different config.\n" +
                        "\t       The configuration elements common across all the S3 readers are as follows. The reader type specific config are mentioned with the schema.\n" +
                        "\t\n" +
                        "\t       * readerType: The data records in s3 files can be in a single file or contained across multiple files. The reader type configuration tells the read connector on how to read the s3 files to extract the documents. Allowed Values: 'Single File Reader', 'Single File State Machine Reader', 'Multiple File State Machine Reader'\n" +
                        "\t       * bucketName: An S3 read connector requires the bucket name which has the files that will be read.\n" +
                        "\t       * bucketResourceLocation: The bucket's resource location - i.e. the bucket owner AWS account. Set this to 'Customer' if the bucket is public / in customer account. Set this to 'Let's Data' if the bucket was created by Let's Data. #Let's Data will use these to determine how to access the files in the S3 bucket. If resourceLocation is Customer, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the S3 Files in the bucket. You'll need to add access to the s3 files in the IAM role's policy document. Otherwise, we'll use #Let's Data account to access.\n" +
                        "\t\n" +
                        "\t       Here are the different supported reader type use cases, the configuration schema and examples.\n\n" +
                        "\t           ---------------------\n" +
                        "\t           * Single File Reader:\n" +
                        "\t           ---------------------\n\n" +
                        "\t             * This reader is used when each data document to be extracted is completely contained in a single file and created from a single data record in the file. Simple example is a log file where each line is a data record and the extracted document is transformed from each data record (line in the file)\n" +
                        "\t             * For example, if the s3 bucket which has the data has the following 3 files with the record structure as shown, then 3 \"Single File Reader\" Datatasks would be created, one for each file (Datatask s3file_1.gz, Datatask s3file_2.gz, Datatask s3file_1.gz). They may or may not run concurrently depending on the available concurrency.\n\n" +
                        "\t                   +---------------------+---------------------+---------------------+\n" +
                        "\t                   | s3file_1.gz         | s3file_2.gz         | s3file_3.gz         |\n" +
                        "\t                   +---------------------+---------------------+---------------------+\n" +
                        "\t                   | <record_1>          | <record_n>          | <record_m>          |\n" +
                        "\t                   | <record_2>          | <record_n+1>        | <record_m+1>        |\n" +
                        "\t                   | <record_3>          | <record_n+2>        | <record_m+2>        |\n" +
                        "\t                   | <record_4>          | <record_n+3>        | <record_m+3>        |\n" +
                        "\t                   | ...                 | ...                 | ...                 |\n" +
                        "\t                   +---------------------+---------------------+---------------------+\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # S3 Single File Reader Configuration Schema\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                       \"connectorDestination\": \"S3\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java|Python|Javascript\",\n\n" +
                        "\t                       # Artifact File details, only required when artifactImplementationLanguage is Java\n" +
                        "\t                       \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "\t                       \"singleFileParserImplementationClassName\": \"<Fully Qualified Class Name of the 'SingleFileParser' in the artifact JAR - required only when implementation language is Java>\",\n\n" +
                        "\t                       # ECR Image details, only required when artifactImplementationLanguage is Python or Javascript\n" +
                        "\t                       \"interfaceECRImageResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "\t                       \"interfaceECRImagePath\": \"<The ECR Image path that implements the 'SingleFileParser'>\",\n" +
                        "\t\n" +
                        "\t                       # S3 Single File Reader configuration\n" +
                        "\t                       \"readerType\": \"Single File Reader\",\n" +
                        "\t                       \"bucketName\": \"<S3 Bucket Name>\",\n" +
                        "\t                       \"bucketResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "\t                       \"singleFileParserImplementationClassName\": \"<Fully Qualified Class Name of the 'SingleFileParser' in the artifact JAR>\"\n" +
                        "\t                   }\n\n" +
                        "\t               * readerType: For the Single File Reader case, set this to 'Single File Reader'. This will read single type of records from a single file.\n" +
                        "\t               * singleFileParserImplementationClassName: The user data handler needs to implement the 'SingleFileParser' interface on how to parse records from the S3 files. Set this to the fully qualified class names of the implementation of the 'SingleFileParser' interface.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t               # Example S3 Single File Reader Configuration\n" +
                        "\t               # Java example\n" +
                        "\t               \"readConnector\": {\n\n" +
                        "\t                   # Configuration common to read connectors\n" +
                        "\t                   \"region\": \"us-east-1\",\n" +
                        "\t                   \"connectorDestination\": \"S3\",\n" +
                        "\t                   \"artifactImplementationLanguage\": \"Java\",\n" +
                        "\t                   \"artifactFileS3Link\": \"s3://targeturiextractorjar/target-uri-extractor-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "\t                   \"artifactFileS3LinkResourceLocation\": \"Customer\"\n\n" +
                        "\t                   # S3 Single File Reader configuration\n" +
                        "\t                   \"readerType\": \"Single File Reader\",\n" +
                        "\t                   \"bucketName\": \"commoncrawl\",\n" +
                        "\t                   \"bucketResourceLocation\": \"Customer\",\n" +
                        "\t                   \"singleFileParserImplementationClassName\": \"com.letsdata.example.TargetUriExtractor\"\n" +
                        "\t               }\n\n" +
                        "\t               # Python example\n" +
                        "\t               \"readConnector\": {\n" +
                        "\t                   \"region\": \"us-east-1\",\n" +
                        "\t                   \"connectorDestination\": \"S3\",\n" +
                        "\t                   \"artifactImplementationLanguage\": \"python\",\n" +
                        "\t                   \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "\t                   \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest\",\n" +
                        "\t                   \n" +
                        "\t                   # S3 Single File Reader configuration\n" +
                        "\t                   \"readerType\": \"Single File Reader\",\n" +
                        "\t                   \"bucketName\": \"commoncrawl\",\n" +
                        "\t                   \"bucketResourceLocation\": \"Customer\"\n" +
                        "\t               }\n\n" +
                        "\t               # Javascript example\n" +
                        "\t               \"readConnector\": {\n" +
                        "\t                   # Configuration common to read connectors\n" +
                        "\t                   \"region\": \"us-east-1\",\n" +
                        "\t                   \"connectorDestination\": \"S3\",\n" +
                        "\t                   \"artifactImplementationLanguage\": \"javascript\",\n" +
                        "\t                   \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "\t                   \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_javascript_functions:latest\",\n" +
                        "\t                   \n" +
                        "\t                   # S3 Single File Reader configuration\n" +
                        "\t                   \"readerType\": \"Single File Reader\",\n" +
                        "\t                   \"bucketName\": \"commoncrawl\",\n" +
                        "\t                   \"bucketResourceLocation\": \"Customer\"\n" +
                        "\t               }\n" +
                        "\t             ------------------\n" +
                        "\t             * S3 Spark Reader:\n" +
                        "\t             ------------------\n\n" +
                        "\t             * Spark Reader is used to read data from S3 Files using Apache Spark. The reader uses  Spark SQL's DataFrameReader class to read different file formats as a Spark dataframe. You can write your custom transformation code using Spark SQL to transform the data according to the requirements. We currently support text, json, csv and parquet formats.\n" +
                        "\t             * SparkReader works in conjunction with Spark Compute Engine and Spark Writer. For additional details, do look into the Spark Compute Engine Docs.\n" +
                        "\t             * Here is an abbreviated example, to read data from text file, you can specify the end record delimiter to convert the data in the text file into a spark dataframe. You can further parse the data into different columns and run transformations such as filters, aggregations and joins. Here is an example of a file that we parse using spark with some sample spark code.\n" +
                        "\t                 S3 File Contents\n" +
                        "\t                 ----------------\n" +
                        "\t                 WARC/1.0\n" +
                        "\t                 WARC-Type: conversion\n" +
                        "\t                 WARC-Target-URI: https://www.cnn.com/about.html\n" +
                        "\t                 WARC-Date: 2023-11-28T11:16:20Z\n" +
                        "\t                 WARC-Record-ID: <urn:uuid:0a84e025-b237-45b9-83f0-ff5bc3d93127>\n" +
                        "\t                 WARC-Refers-To: <urn:uuid:70be544f-98e7-4b14-8cf8-ddf28279aa92>\n" +
                        "\t                 WARC-Block-Digest: sha1:FYPDL4PT4EULBPD7NPZVC3Z3AHE6IGYP\n" +
                        "\t                 WARC-Identified-Content-Language: eng\n" +
                        "\t                 Content-Type: text/plain\n" +
                        "\t                 Content-Length: 1719\n\n" +
                        "\t                 CNN Digital is the world leader in online news and information and seeks to inform, engage and empower the world. Staffed 24 hours, seven days a week by a dedicated team in CNN bureaus around the world, CNN’s digital platforms deliver news from almost 4,000 journalists in every corner of the globe.\n\n\n" +
                        "\t                 WARC/1.0\n" +
                        "\t                 ...\n\n" +
                        "\t                 LetsData Spark Configuration\n" +
                        "\t                 ----------------------------\n" +
                        "\t                 \"readConnector\": {\n" +
                        "\t                   ...\n" +
                        "\t                   \"readerType\": \"SPARKREADER\",\n" +
                        "\t                   \"bucketName\": \"commoncrawl\",\n" +
                        "\t                   \"sparkFileFormat\": \"text\",\n" +
                        "\t                   \"sparkReadOptions\": {\n" +
                        "\t                     \"lineSep\": \"\\n\\r\\n\\r\\n\"\n" +
                        "\t                   }\n" +
                        "\t                 },\n" +
                        "\t                 \"writeConnector\": {\n\n" +
                        "\t                   ...\n\n" +
                        "\t                   \"writerType\": \"Spark\",\n\n" +
                        "\t                   \"sparkFileFormat\": \"json\",\n\n" +
                        "\t                   \"sparkWriteOptions\": {\"compression\":\"gzip\"}\n\n" +
                        "\t                 },\n\n" +
                        "\t                 \"computeEngine\": {\n\n" +
                        "\t                   \"computeEngineType\": \"LAMBDA_AND_SPARK\",\n\n" +
                        "\t                   \"runSparkInterfaces\": \"MAPPER_AND_REDUCER\",\n\n" +
                        "\t                   ...\n\n" +
                        "\t                 },\n\n" +
                        "\t\n\n" +
                        "\t                 --------------------\n" +
                        "\t                 LetsData Spark Code\n" +
                        "\t                 --------------------\n" +
                        "\t                 // Default LetsData Credentials Implementations\n" +
                        "\t                 AWSSessionCredentials readCredentials = getReadDestinationCredentials(gson, System.getenv(\"AWS_REGION\"), sparkCredentialsSecretArn);\n" +
                        "\t                 AWSSessionCredentials writeCredentials = getWriteDestinationCredentials(gson, System.getenv(\"AWS_REGION\"), sparkCredentialsSecretArn);\n\n" +
                        "\t                 // Default LetsData Session and Read Functions\n" +
                        "\t                 SparkSession spark = SparkUtils.createSparkSession(appName, readDestination, writeDestination, readUri, writeUri, readCredentials, writeCredentials);\n" +
                        "\t                 Dataset<Row> df = SparkUtils.readSparkDataframe(spark, readDestination, readUri, readFormat, readOptions);\n\n" +
                        "\t                 // Trim whitespaces, not just spaces\n" +
                        "\t                 df = df.select(regexp_replace(df.col(\"value\"), \"^\\\\s+|\\\\s+$\", \"\").alias(\"value\"));\n\n" +
                        "\t                 // Split string into header and payload columns\n\n" +
                        "\t                 df = df.select(split(df.col(\"value\"), \"\\r\\n\\r\\n\").alias(\"s\"))\n" +
                        "\t                 .withColumn(\"header\", expr(\"s[0]\"))\n" +
                        "\t                 .withColumn(\"payload\", expr(\"s[1]\"))\n" +
                        "\t                 .select(col(\"header\"), col(\"payload\"));\n\n" +
                        "\t                 // additional transformations omitted for brevity\n\n" +
                        "\t                 // Default LetsData write code\n" +
                        "\t                 SparkUtils.writeSparkDataframe(spark, writeDestination, writeUri, writeFormat, writeMode, writeOptions, df);    \n\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                 # S3 Spark Reader Configuration Schema\n" +
                        "\t                 \"readConnector\": {\n\n" +
                        "\t                   # Configuration common to read connectors\n" +
                        "\t                   \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                   \"connectorDestination\": \"S3\",\n" +
                        "\t                   \"artifactImplementationLanguage\": \"Java|Python\",\n\n" +
                        "\t                   # Artifact File details, only required when artifactImplementationLanguage is Java\n" +
                        "\t                   \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "\t                   \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"        \n\n" +
                        "\t                   # ECR Image details, only required when artifactImplementationLanguage is Python\n\n" +
                        "\t                   \"interfaceECRImageResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "\t                   \"interfaceECRImagePath\": \"<The ECR Image path that implements the 'SparkMapperInterface' / 'SparkReducerInterface'>\",        \n\n" +
                        "\t                   # S3 Spark Reader configuration\n" +
                        "\t                   \"readerType\": \"SPARKREADER\",\n" +
                        "\t                   \"bucketName\": \"<S3 Bucket Name>\",\n" +
                        "\t                   \"bucketResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "\t                   \"sparkFileFormat\": \"json|parquet|csv|text\",\n" +
                        "\t                   \"sparkReadOptions\": \"Map<String, Object> - the spark read option keys and values, for example { \"lineSep\": \"\\n\\r\\n\\r\\n\" }\"\n" +
                        "\t                 }            \n" +
                        "\t               * readerType: The data records in s3 files can be in a single file or contained across multiple files. The reader type configuration tells the read connector on how to read the s3 files to extract the documents.For the Spark Reader case, set this to 'SPARKREADER'. This will read the S3 file using spark.\n" +
                        "\t               * bucketName: An S3 read connector requires the bucket name which has the files that will be read.\n" +
                        "\t               * bucketResourceLocation: The bucket's resource location - i.e. the bucket owner AWS account. Set this to Customer if the bucket is public / in customer account. Set this to LetsData if the bucket was created by Let's Data. #Let's Data will use these to determine how to access the files in the S3 bucket. If resourceLocation is Customer, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the S3 Files in the bucket. You'll need to add access to the s3 files in the IAM role's policy document. Otherwise, we'll use #Let's Data account to access. See  Access Grants Docs for details.\n" +
                        "\t               * sparkFileFormat: Spark Reader is used to read data from S3 Files using Apache Spark. We currently support json, parquet, csv and text formats. Set this attribute to one of these values.\n" +
                        "\t               * sparkReadOptions: Each spark file format comes has its set of options that can be specified during read. These can be specified as a <String, String> map using this attribute. For example, when reading text files, the record separator can be specified as {\"lineSep\": \"\\n\\r\\n\\r\\n\" }\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                 # Example S3 Spark Reader Configurations\n\n" +
                        "\t                 # Java example\n" +
                        "\t                 \"readConnector\": {\n" +
                        "\t                   \"region\": \"us-east-1\",\n" +
                        "\t                   \"connectorDestination\": \"S3\",\n" +
                        "\t                   \"artifactImplementationLanguage\": \"java\",\n" +
                        "\t                   \"artifactFileS3LinkResourceLocation\": \"Customer\",\n" +
                        "\t                   \"artifactFileS3Link\": \"s3://resonancecommoncrawl-jar/letsdata-common-crawl-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "\t                   \"readerType\": \"SPARKREADER\",\n" +
                        "\t                   \"bucketName\": \"commoncrawl\",\n" +
                        "\t                   \"bucketResourceLocation\": \"Customer\",\n" +
                        "\t                   \"sparkFileFormat\": \"text\",\n" +
                        "\t                   \"sparkReadOptions\": {\n" +
                        "\t                     \"lineSep\": \"\\n\\r\\n\\r\\n\"\n" +
                        "\t                   }\n" +
                        "\t                 }\n\n" +
                        "\t                 # Python example\n" +
                        "\t                 \"readConnector\": {\n" +
                        "\t                   \"region\": \"us-east-1\",\n" +
                        "\t                   \"connectorDestination\": \"S3\",\n" +
                        "\t                   \"artifactImplementationLanguage\": \"python\",\n" +
                        "\t                   \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "\t                   \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest\",\n" +
                        "\t                   \"readerType\": \"SPARKREADER\",\n" +
                        "\t                   \"bucketName\": \"commoncrawl\",\n" +
                        "\t                   \"bucketResourceLocation\": \"Customer\",\n" +
                        "\t                   \"sparkFileFormat\": \"text\",\n" +
                        "\t                   \"sparkReadOptions\": {\n" +
                        "\t                     \"lineSep\": \"\\n\\r\\n\\r\\n\"\n" +
                        "\t                   }\n" +
                        "\t                 }            \n\n" +
                        "\t             -----------------------------------\n" +
                        "\t             * Single File State Machine Reader:\n" +
                        "\t             -----------------------------------\n\n" +
                        "\t             * This reader is available for Java language implementations only.\n" +
                        "\t             * This reader is used when each data document to be extracted is completely contained in a single file but created from multiple data record in the file.\n" +
                        "\t             * Use \"Single File State Machine Reader\" when records in the file follow a finite state machine. Simple example is a data file where a record's metadata and data are written sequentially as two separate records.\n" +
                        "\t             * For example, if the s3 bucket which has the data has the following 3 files with the record structure as shown, then 3 \"Single File State Machine Reader\" tasks would be created, one for each file (task s3file_1.gz, task s3file_2.gz, task s3file_3.gz). They may or may not run concurrently depending on the available concurrency.\n" +
                        "\t                   +-----------------------+---------------------------+---------------------------+\n" +
                        "\t                   | s3file_1.gz           | s3file_2.gz               | s3file_3.gz               |\n" +
                        "\t                   +-----------------------+---------------------------+---------------------------+\n" +
                        "\t                   | <metadata_record_1>   | <metadata_record_n>       | <metadata_record_m>       |\n" +
                        "\t                   | <data_record_1>       | <data_record_n>           | <data_record_m>           |\n" +
                        "\t                   | <metadata_record_2>   | <metadata_record_n+1>     | <metadata_record_m+1>     |\n" +
                        "\t                   | <data_record_2>       | <data_record_n+1>         | <data_record_m+1>         |\n" +
                        "\t                   | ...                   | ...                       | ...                       |\n" +
                        "\t                   +-----------------------+---------------------------+---------------------------+\n\n" +
                        "\t             * The record state machine is simple in this case:\n" +
                        "\t                   +----------+                   +------+\n" +
                        "\t                   | Metadata | -------->-------- | Data | -->----+\n" +
                        "\t                   +----------+                   +------+        |\n" +
                        "\t                   ^                                              V\n" +
                        "\t                   |                                              |\n" +
                        "\t                   +--------<----------------------<--------------+\n" +
                        "\t                           Example:  S3 File State Machine\n\n" +
                        "\t             * Each task will sequentially process its file, and send each record to the user's task handler which would transform the record to an extracted document.\n" +
                        "\t             * The user's data task handler maintains the state machine, validates that the incoming record is of the correct type (metadata, data) and returns extracted documents.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # S3 Single File State Machine Reader Configuration Schema\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                       \"connectorDestination\": \"S3\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java\",\n" +
                        "\t                       \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n\n" +
                        "\t                       # S3 Single File Reader configuration\n" +
                        "\t                       \"readerType\": \"Single File State Machine Reader\",\n" +
                        "\t                       \"bucketName\": \"<S3 Bucket Name>\",\n" +
                        "\t                       \"bucketResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "\t                       \"singleFileStateMachineParserImplementationClassName\": \"<Fully Qualified Class Name of the 'SingleFileStateMachineParser' interface implementation in the artifact JAR>\",\n" +
                        "\t                       \"singleFileStateMachineReaderImplementationClassName\": \"<Fully Qualified Class Name of the 'SingleFileStateMachineReader' interface implementation in the artifact JAR>\"\n" +
                        "\t                   }\n" +
                        "\t               * readerType: For the Single File State Machine Reader case, set this to 'Single File State Machine Reader'. This will read single type of records from a single file using the state machine readers and parsers.\n" +
                        "\t               * singleFileStateMachineParserImplementationClassName: The user data handler needs to implement the 'SingleFileStateMachineParser' interface on how to parse records from the S3 files. Set this to the fully qualified class names of the implementation of the 'SingleFileStateMachineParser' interface.\n" +
                        "\t               * singleFileStateMachineReaderImplementationClassName: The user data handler needs to implement the 'SingleFileStateMachineReader' interface on how to create an output document from the records. Set this to the fully qualified class names of the implementation of the 'SingleFileStateMachineReader' interface.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # Example S3 Single File State Machine Reader Configuration\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": \"us-east-1\"\n" +
                        "\t                       \"connectorDestination\": \"S3\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java\",\n" +
                        "\t                       \"artifactFileS3Link\": \"s3://logfilerecordextractorjar/logfile-record-extractor-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"Customer\"\n\n" +
                        "\t                       # S3 Single File State Machine Reader configuration\n" +
                        "\t                       \"readerType\": \"Single File State Machine Reader\",\n" +
                        "\t                       \"bucketName\": \"commoncrawl\",\n" +
                        "\t                       \"bucketResourceLocation\": \"Customer\",\n" +
                        "\t                       \"singleFileStateMachineParserImplementationClassName\": \"com.letsdata.example.LogFileParser\"\n" +
                        "\t                       \"singleFileStateMachineReaderImplementationClassName\": \"com.letsdata.example.LogFileReader\"\n" +
                        "\t                   }\n\n" +
                        "\t             -------------------------------------\n" +
                        "\t           * Multiple File State Machine Reader:\n" +
                        "\t             -------------------------------------\n\n" +
                        "\t             * This reader is available for Java language implementations only.\n" +
                        "\t             * This reader is used when each data document to be extracted is contained across multiple files.\n" +
                        "\t             * Use \"Multiple File State Machine Reader\" when records in the files follow a finite state machine across these files.\n" +
                        "\t             * Simple example is group of two types data files - The metadata files: [metadata_file1.gz,metadata_file2.gz,...] and the data files: [data_file1.gz, data_file2.gz, ...]. The metadata_file1.gz file has structure { {metadata_rec_1}, {metadata_rec_2}, ... }. The data_file1.gz file has structure { {data_rec_1}, {data_rec_2}, ... }.\n\n" +
                        "\t                   +--------------------+--------------------+    +-----------------+-----------------+\n" +
                        "\t                   | metadata_file1.gz  | metadata_file2.gz  |    | data_file1.gz   | data_file2.gz   |\n" +
                        "\t                   +--------------------+--------------------+    +-----------------+-----------------+\n" +
                        "\t                   | <metadata_rec_1>   | <metadata_rec_n>   |    | <data_rec_1>    | <data_rec_n>    |\n" +
                        "\t                   | <metadata_rec_2>   | <metadata_rec_n+1> |    | <data_rec_2>    | <data_rec_n+1>  |\n" +
                        "\t                   | <metadata_rec_3>   | <metadata_rec_n+2> |    | <data_rec_3>    | <data_rec_n+2>  |\n" +
                        "\t                   | <metadata_rec_4>   | <metadata_rec_n+3> |    | <data_rec_4>    | <data_rec_n+3>  |\n" +
                        "\t                   | ...                | ...                |    | ...             | ...             |\n" +
                        "\t                   +--------------------+--------------------+    +-----------------+-----------------+\n\n" +
                        "\t             * task 1 initializes readers for metadata_file1.gz and data_file1.gz and extracts the {metadata_rec_X, data_rec_X} and sends them to the user's data handler. Similarly, a task 2 is created for files metadata_file2.gz and data_file2.gz.\n" +
                        "\t             * The user's data task handler maintains the state machine, validates that the incoming record is of the correct type (metadata, data) and returns extracted documents.\n" +
                        "\t             * The record state machine is similar to earlier in this case but is being maintained across two types of files:\n" +
                        "\t                   +------------------------------+                   +----------------------+\n" +
                        "\t                   | metadata_file:metadata_rec_X | -------->-------- | data_file:data_rec_X | ----->----+\n" +
                        "\t                   +------------------------------+                   +----------------------+           |\n" +
                        "\t                   ^                                                                                     V\n" +
                        "\t                   |                                                                                     |\n" +
                        "\t                   +--------<----------------------<--------------<-------------------<------------<-----+\n" +
                        "\t                   Example:  S3 File State Machine\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # S3 Multiple File State Machine Reader Configuration Schema\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                       \"connectorDestination\": \"S3\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java\",\n" +
                        "\t                       \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "\t                       # S3 Multiple File State Machine Reader configuration\n" +
                        "\t                       \"readerType\": \"Multiple File State Machine Reader\",\n" +
                        "\t                       \"bucketName\": \"<S3 Bucket Name>\",\n" +
                        "\t                       \"bucketResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "\t                       \"singleFileStateMachineParserImplementationClassNameMap\": {\n" +
                        "\t                           \"fileType1\": \"<Fully Qualified Class Name of the 'SingleFileStateMachineParser' interface implementation for fileType1 in the artifact JAR>\",\n" +
                        "\t                           \"fileType2\": \"<Fully Qualified Class Name of the 'SingleFileStateMachineParser' interface implementation for fileType2 in the artifact JAR>\",\n" +
                        "\t                           \"fileType3\": \"<Fully Qualified Class Name of the 'SingleFileStateMachineParser' interface implementation for fileType3 in the artifact JAR>\"\n" +
                        "\t                       },\n" +
                        "\t                       \"multipleFileStateMachineReaderClassName\": \"<Fully Qualified Class Name of the 'MultipleFileStateMachineReader' interface implementation in the artifact JAR>\"\n" +
                        "\t                   }\n" +
                        "\t               * readerType: For the Multiple File State Machine Reader case, set this to 'Multiple File State Machine Reader'. This will read single type of records from a single file using the state machine readers and parsers.\n" +
                        "\t               * singleFileStateMachineParserImplementationClassNameMap: The user data handler needs to implement the 'SingleFileStateMachineParser' interfaces for the different file types that will be parsed from S3. For example, the 'SingleFileStateMachineParser' interface implementations for the metadata file and the data files used in the example.\n" +
                        "\t                   * fileTypes:The read connector would be reading the different files in the S3 bucket. The connector would need to know how to read records from the files and other details about the files. For this reason, we assign a logical name to each filetype. This would be used to define configuration and details for the read connector.For example, The files can be named METADATALOGFILE and DATALOGFILE since each of these contain metadata and data records respectively. The 'SingleFileStateMachineParser' implementations for the METADATALOGFILE should return this as the filetype and the implementation of the DATALOGFILE should return DATALOGFILE as the fileType. The names actually do not matter, whatever names we define here should be consistent with the fileType returned by the parser implementations.\n" +
                        "\t               * multipleFileStateMachineReaderClassName: The user data handler needs to implement the 'MultipleFileStateMachineReader' interface on how to create an output document from the records obtained from each file. Set this to the fully qualified class names of the implementation of the 'MultipleFileStateMachineReader' interface.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # Example S3 Multiple File State Machine Reader Configuration\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": \"us-east-1\"\n" +
                        "\t                       \"connectorDestination\": \"S3\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java\",\n" +
                        "\t                       \"artifactFileS3Link\": \"s3://commoncrawlwebextractorjar/commoncrawl-web-extractor-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"Customer\"\n" +
                        "\t                       # S3 Multiple File State Machine Reader configuration\n" +
                        "\t                       \"readerType\": \"Multiple File State Machine Reader\",\n" +
                        "\t                       \"bucketName\": \"commoncrawl\",\n" +
                        "\t                       \"bucketResourceLocation\": \"Customer\",\n" +
                        "\t                       \"singleFileStateMachineParserImplementationClassNameMap\": {\n" +
                        "\t                           \"WARC\": \"com.letsdata.commoncrawl.interfaces.implementations.parser.WARCFileParser\",\n" +
                        "\t                           \"WAT\": \"com.letsdata.commoncrawl.interfaces.implementations.parser.WATFileParser\",\n" +
                        "\t                           \"WET\": \"com.letsdata.commoncrawl.interfaces.implementations.parser.WETFileParser\"\n" +
                        "\t                       },\n" +
                        "\t                       \"multipleFileStateMachineReaderClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.reader.CommonCrawlReader\",\n" +
                        "\t                   }\n\n" +
                        "\t       --------------------\n" +
                        "\t       * SQS Read Connector\n" +
                        "\t       --------------------\n\n" +
                        "\t       The SQS Read Connector reads from the AWS SQS queues. It currently supports a single reader type - SQS Queue Reader (omitted from the configuration for simplicity). The SQS Queue Reader is used to read queue messages from the AWS SQS read destination. The SQS read connector configuration has details about the SQS queue, the receive message batch size and on dealing with failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # SQS Queue Reader Configuration Schema\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                       \"connectorDestination\": \"SQS\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java|Python|Javascript\",\n" +
                        "\t                       \n" +
                        "\t                       # Artifact File details, only required when artifactImplementationLanguage is Java\n" +
                        "\t                       \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "\t                       \"queueMessageReaderClassName\": \"<Fully Qualified Class Name of the 'QueueMessageReader' interface implementation in the artifact JAR>\",\n" +
                        "\t                       \n" +
                        "\t                       # ECR Image details, only required when artifactImplementationLanguage is Python or Javascript\n" +
                        "\t                       \"interfaceECRImageResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "\t                       \"interfaceECRImagePath\": \"<The ECR Image path that implements the 'QueueMessageReader'>\",\n" +
                        "\t                       \n" +
                        "\t                       # SQS Queue Reader configuration\n" +
                        "\t                       \"queueName\": \"\",\n" +
                        "\t                       \"resourceLocation\": \"\",\n" +
                        "\t                       \"queueAccountId\": \"\",\n" +
                        "\t                       \"queueMessageReaderClassName\": \"\",\n" +
                        "\t                       \"throwOnMessageReadFail\": boolean,\n" +
                        "\t                       \"queueMaxNumberOfMessagesInSinglePoll\": integer,\n" +
                        "\t                   }\n" +
                        "\t               * queueName: An SQS read connector requires the queue name which has the messages that will be read.\n" +
                        "\t               * resourceLocation: The queue's resource location - i.e. the queue's AWS account. Set this to 'Customer' if the queue is in customer account. Set this to 'Let's Data' if the queueName is public or was created by Let's Data. #Let's Data will use these to determine how to access the files in the SQS queue. If resourceLocation is Customer, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the S3 Queue. You'll need to add access to the sqs queue in the IAM role's policy document. Otherwise, we'll use #Let's Data account to access.\n" +
                        "\t               * queueAccountId: The queue's AWS accountId. This is needed when the resourceLocation is 'Customer', not needed when resourceLocation is #Let's Data - we'll automatically add the #Let's Data system accountId.\n" +
                        "\t               * queueMessageReaderClassName: The user data handler needs to implement the 'QueueMessageReader' interface on how to parse records from the SQS messages. Set this to the fully qualified class names of the implementation of the 'QueueMessageReader' interface.\n" +
                        "\t               * throwOnMessageReadFail: Optional - boolean value. Defaults to false. When this is set to true, #Let's Data will fail the tasks for any errors in # Let's Data SQS Reader or when error docs being returned by the user data handler. When this is false, such errors will be written to the write destination and #Let's Data SQS reader will continue and process next messages. This is useful to set in scenarios where the subsequent messages are dependent on earlier messages and skipping an earlier message with an error will cause an inconsistency in the system. SQS Queues can be ordered (FIFO) which would allow for such an ordered message stream, so it might make sense to fail the task on errors in such cases.\n" +
                        "\t               * queueMaxNumberOfMessagesInSinglePoll: Optional - integer. Defaults to 10. The #Let's Data reader calls the SQS's receiveMessage API to poll the messages from SQS. In any call, it can poll a maximum of 10 messages. This allows for batched execution that can be a little more performant that polling each message from the queue. Set this between 1-10.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                   # Example SQS Queue Reader Configuration\n" +
                        "\t                   # Java Example\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": \"us-east-1\",\n" +
                        "\t                       \"connectorDestination\": \"SQS\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"Java\",\n" +
                        "\t                       \"artifactFileS3Link\": \"s3://resonancecommoncrawl-jar/letsdata-common-crawl-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "\t                       \"artifactFileS3LinkResourceLocation\": \"Customer\",\n\n" +
                        "\t                       # S3 Single File Reader configuration\n" +
                        "\t                       \"queueName\": \"tldwcb43ff8df2f97d863e2cb55255e9e0cf0.fifo\",\n" +
                        "\t                       \"resourceLocation\": \"LetsData\",\n" +
                        "\t                       \"queueMessageReaderClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.sqsqueuereader.CommonCrawlQueueReader\",\n" +
                        "\t                   }\n\n" +
                        "\t                   # Python Example\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": \"us-east-1\",\n" +
                        "\t                       \"connectorDestination\": \"SQS\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"python\",\n" +
                        "\t                       \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "\t                       \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest\",\n\n" +
                        "\t                       # S3 Single File Reader configuration\n" +
                        "\t                       \"queueName\": \"tldwcb43ff8df2f97d863e2cb55255e9e0cf0.fifo\",\n" +
                        "\t                       \"resourceLocation\": \"LetsData\"\n" +
                        "\t                   }\n\n" +
                        "\t                   # Javascript Example\n" +
                        "\t                   \"readConnector\": {\n" +
                        "\t                       # Configuration common to read connectors\n" +
                        "\t                       \"region\": \"us-east-1\",\n" +
                        "\t                       \"connectorDestination\": \"SQS\",\n" +
                        "\t                       \"artifactImplementationLanguage\": \"javascript\",\n" +
                        "\t                       \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "\t                       \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_javascript_functions:latest\",\n\n" +
                        "\t                       # S3 Single File Reader configuration\n" +
                        "\t                       \"queueName\": \"tldwcb43ff8df2f97d863e2cb55255e9e0cf0.fifo\",\n" +
                        "\t                       \"resourceLocation\": \"LetsData\"\n" +
                        "\t                   }",
                        "\n\n" +
                        "            --------------------------------\n" +
                        "            * Kinesis Stream Read Connector\n" +
                        "            --------------------------------\n" +
                        "            \n" +
                        "            The Kinesis Stream Read Connector reads from the AWS Kinesis Streams. The Kinesis Stream Reader is used to read stream records from the AWS Kinesis read destination. The Kinesis Stream read connector configuration has details about the Kinesis stream and dealing with failures.\n" +
                        "            \n" +
                        "                    ------------------\n" +
                        "                    * Config - Schema:\n" +
                        "                    ------------------\n" +
                        "            \n" +
                        "                        # Kinesis Stream Reader Configuration Schema\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "                            \"connectorDestination\": \"KINESIS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Java|Python|Javascript\",\n" +
                        "                            \n" +
                        "                            # Artifact File details, only required when artifactImplementationLanguage is Java\n" +
                        "                            \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "                            \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "                            \"streamReaderClassName\": \"<Fully Qualified Class Name of the 'StreamRecordReader' interface implementation in the artifact JAR>\",\n" +
                        "                            \n" +
                        "                            # ECR Image details, only required when artifactImplementationLanguage is Python or Javascript\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "                            \"interfaceECRImagePath\": \"<The ECR Image path that implements the 'StreamRecordReader'>\",\n" +
                        "                            \n" +
                        "                            # Kinesis Stream Reader configuration\n" +
                        "                            \"streamArn\": \"<Kinesis Stream ARN>\",\n" +
                        "                            \"resourceLocation\": \"<Customer|LetsData>\",\n" +
                        "                            \"throwOnMessageReadFail\": boolean\n" +
                        "                        }\n" +
                        "            \n" +
                        "                    * streamArn: A kinesis read connector requires a stream Arn for the kinesis stream which has the records that will be read.\n" +
                        "                    * resourceLocation: The stream's resource location - i.e. the stream's AWS account. Set this to 'Customer' if the Kinesis stream is in customer account. Set this to 'LetsData' if the Kinesis stream is public or was created by Let's Data. #Let's Data will use these to determine how to access the Kinesis stream. If resourceLocation is Customer, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the Kinesis stream. You'll need to add access to the Kinesis stream in the IAM role's policy document. Otherwise, we'll use #Let's Data account to access the stream.\n" +
                        "                    * streamReaderClassName: The user data handler needs to implement the 'StreamRecordReader' interface on how to parse records from the Kinesis stream. Set this to the fully qualified class name of the 'StreamRecordReader' interface implementation. Not required when ECR Image is being used (Python / Javascript)\n" +
                        "                    * throwOnMessageReadFail: Optional - boolean value. Defaults to false. When this is set to true, #Let's Data will fail the tasks for any errors in the Kinesis Reader or when error docs being returned by the user data handler. When this is false, such errors will be written to the error destination and the Kinesis reader will continue and process next messages. This is useful to set when processing ordered messages (for example, scenarios where the subsequent messages are dependent on earlier messages and skipping an earlier message with an error will cause an inconsistency in the system). Kinesis stream records are ordered, so it might make sense to fail the task on errors.\n" +
                        "                    \n" +
                        "                    ------------------\n" +
                        "                    * Config - Example:\n" +
                        "                    ------------------\n" +
                        "            \n" +
                        "                        # Example Kinesis Stream Reader Configuration\n" +
                        "                    \n" +
                        "                        # Java Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"region\": \"us-east-1\",\n" +
                        "                            \"connectorDestination\": \"KINESIS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Java\",\n" +
                        "                            \"artifactFileS3Link\": \"s3://resonancecommoncrawl-jar/letsdata-common-crawl-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "                            \"artifactFileS3LinkResourceLocation\": \"Customer\"\n" +
                        "                    \n" +
                        "                            # S3 Single File Reader configuration\n" +
                        "                            \"streamArn\": \"arn:aws:kinesis:us-east-1:223413462631:stream/tldwcdb1b213527c66bc96c209b60c9045e60\",\n" +
                        "                            \"resourceLocation\": \"LetsData\",\n" +
                        "                            \"streamReaderClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.kinesisstreamreader.CommonCrawlStreamReader\",\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Python Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"connectorDestination\": \"KINESIS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Python\",\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "                            \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest\",\n" +
                        "                    \n" +
                        "                            \"streamArn\": \"arn:aws:kinesis:us-east-1:223413462631:stream/tldwcdb1b213527c66bc96c209b60c9045e60\",\n" +
                        "                            \"resourceLocation\": \"LetsData\"\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Javascript Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"connectorDestination\": \"KINESIS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Javascript\",\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "                            \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_javascript_functions:latest\",\n" +
                        "                    \n" +
                        "                            \"streamArn\": \"arn:aws:kinesis:us-east-1:223413462631:stream/tldwcdb1b213527c66bc96c209b60c9045e60\",\n" +
                        "                            \"resourceLocation\": \"LetsData\"\n" +
                        "                        }\n" +
                        "\n" +
                        "            ---------------------------------\n" +
                        "            * DynamoDB Streams Read Connector\n" +
                        "            ---------------------------------\n" +
                        "            \n" +
                        "            The DynamoDB Stream Read Connector reads from the AWS DynamoDB Streams. The DynamoDB Stream Reader is used to read stream records from the AWS DynamoDB Streams read destination. The DynamoDB Stream read connector configuration has details about the DynamoDB stream and dealing with failures.\n" +
                        "            \n" +
                        "                    ------------------\n" +
                        "                    * Config - Schema:\n" +
                        "                    ------------------\n" +
                        "            \n" +
                        "                        # DynamoDB Streams Reader Configuration Schema\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "                            \"connectorDestination\": \"DYNAMODBSTREAMS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Java|Python|Javascript\",\n" +
                        "                            \n" +
                        "                            # Artifact File details, only required when artifactImplementationLanguage is Java\n" +
                        "                            \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "                            \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "                            \"streamReaderClassName\": \"<Fully Qualified Class Name of the 'DynamoDBStreamsRecordReader' interface implementation in the artifact JAR>\",\n" +
                        "                            \n" +
                        "                            # ECR Image details, only required when artifactImplementationLanguage is Python or Javascript\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "                            \"interfaceECRImagePath\": \"<The ECR Image path that implements the 'DynamoDBStreamsRecordReader'>\",\n" +
                        "                            \n" +
                        "                            # DynamoDB Streams Reader configuration\n" +
                        "                            \"streamArn\": \"<DynamoDB Streams ARN>\",\n" +
                        "                            \"resourceLocation\": \"<Customer|LetsData>\",\n" +
                        "                            \"throwOnMessageReadFail\": boolean\n" +
                        "                        }\n" +
                        "                                \n" +
                        "            \n" +
                        "                    * streamArn: A DynamoDB Streams read connector requires a stream Arn for the dynamoDB stream which has the records that will be read.\n" +
                        "                    * resourceLocation: The stream's resource location - i.e. the stream's AWS account. Set this to 'Customer' if the DynamoDB stream is in customer account. Set this to 'LetsData' if the DynamoDB stream is public or was created by Let's Data. #Let's Data will use these to determine how to access the DynamoDB stream. If resourceLocation is Customer, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the DynamoDB stream. You'll need to add access to the DynamoDB stream in the IAM role's policy document. Otherwise, we'll use #Let's Data account to access the stream.\n" +
                        "                    * streamReaderClassName: The user data handler needs to implement the 'StreamRecordReader' interface on how to parse records from the DynamoDB stream. Set this to the fully qualified class name of the 'DynamoDBStreamsRecordReader' interface implementation. Not required when ECR Image is being used (Python / Javascript)\n" +
                        "                    * throwOnMessageReadFail: Optional - boolean value. Defaults to false. When this is set to true, #Let's Data will fail the tasks for any errors in the DynamoDB Streams Reader or when error docs being returned by the user data handler. When this is false, such errors will be written to the error destination and the DynamoDB reader will continue and process next messages. This is useful to set when processing ordered messages (for example, scenarios where the subsequent messages are dependent on earlier messages and skipping an earlier message with an error will cause an inconsistency in the system). DynamoDB stream records are ordered, so it might make sense to fail the task on errors.\n" +
                        "            \n" +
                        "                    ------------------\n" +
                        "                    * Config - Example:\n" +
                        "                    ------------------\n" +
                        "                        \n" +
                        "                        # Example DynamoDB Streams Reader Configuration\n" +
                        "                    \n" +
                        "                        # Java Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"region\": \"us-east-1\",\n" +
                        "                            \"connectorDestination\": \"DYNAMODBSTREAMS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Java\",\n" +
                        "                            \"artifactFileS3Link\": \"s3://resonancecommoncrawl-jar/letsdata-common-crawl-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "                            \"artifactFileS3LinkResourceLocation\": \"Customer\"\n" +
                        "                    \n" +
                        "                            # S3 Single File Reader configuration\n" +
                        "                            \"streamArn\": \"arn:aws:dynamodb:us-east-1:956943252347:table/pldwc4d931827266aebd8e898bb1aebf62976/stream/2023-12-20T22:23:42.236\",\n" +
                        "                            \"resourceLocation\": \"LetsData\",\n" +
                        "                            \"streamReaderClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.dynamodbstreams.CommonCrawlDDBStreamReader\",\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Python Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"connectorDestination\": \"DYNAMODBSTREAMS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Python\",\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "                            \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest\",\n" +
                        "                    \n" +
                        "                            \"streamArn\": \"arn:aws:dynamodb:us-east-1:956943252347:table/pldwc4d931827266aebd8e898bb1aebf62976/stream/2023-12-20T22:23:42.236\",\n" +
                        "                            \"resourceLocation\": \"LetsData\"\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Javascript Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"connectorDestination\": \"DYNAMODBSTREAMS\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Javascript\",\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "                            \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_javascript_functions:latest\",\n" +
                        "                    \n" +
                        "                            \"streamArn\": \"arn:aws:dynamodb:us-east-1:956943252347:table/pldwc4d931827266aebd8e898bb1aebf62976/stream/2023-12-20T22:23:42.236\",\n" +
                        "                            \"resourceLocation\": \"LetsData\"\n" +
                        "                        }                                \n" +
                        "                \n" +
                        "            --------------------------------\n" +
                        "            * DynamoDB Table Read Connector\n" +
                        "            --------------------------------\n" +
                        "            \n" +
                        "            The DynamoDB Table Read Connector reads from the AWS DynamoDB Table. The DynamoDB Table Reader is used to read items from the AWS DynamoDB read destination. The DynamoDB Table read connector configuration has details about the DynamoDB table and dealing with failures.\n" +
                        "            \n" +
                        "                    ------------------\n" +
                        "                    * Config - Schema:\n" +
                        "                    ------------------\n" +
                        "                        \n" +
                        "                        # DynamoDB Table Reader Configuration Schema\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"region\": Optional -  The optional read connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "                            \"connectorDestination\": \"DYNAMODB\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Java|Python|Javascript\",\n" +
                        "                            \n" +
                        "                            # Artifact File details, only required when artifactImplementationLanguage is Java\n" +
                        "                            \"artifactFileS3Link\": \"<S3 Link for the Implementation Jar File>\",\n" +
                        "                            \"artifactFileS3LinkResourceLocation\": \"<Customer|LetsData>\"\n" +
                        "                            \"tableReaderClassName\": \"<Fully Qualified Class Name of the 'DynamoDBTableItemReader' interface implementation in the artifact JAR>\",\n" +
                        "                            \n" +
                        "                            # ECR Image details, only required when artifactImplementationLanguage is Python or Javascript\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"<Customer|LetsData>\",\n" +
                        "                            \"interfaceECRImagePath\": \"<The ECR Image path that implements the 'DynamoDBTableItemReader'>\",\n" +
                        "                            \n" +
                        "                            # DynamoDB Streams Reader configuration\n" +
                        "                            \"tableName\": \"<DynamoDB Table Name>\",\n" +
                        "                            \"resourceLocation\": \"<Customer|LetsData>\",\n" +
                        "                            \"throwOnMessageReadFail\": boolean\n" +
                        "                        }\n" +
                        "                            \n" +
                        "                    * tableName: A DynamoDB Table read connector requires a tableName for the dynamoDB table which has the items that will be read.\n" +
                        "                    * resourceLocation: The table's resource location - i.e. the table's AWS account. Set this to 'Customer' if the DynamoDB table is in customer account. Set this to 'LetsData' if the DynamoDB table is public or was created by Let's Data. #Let's Data will use these to determine how to access the DynamoDB table. If resourceLocation is Customer, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the DynamoDB table. You'll need to add access to the DynamoDB table in the IAM role's policy document. Otherwise, we'll use #Let's Data account to access the table.\n" +
                        "                    * tableReaderClassName: The user data handler needs to implement the 'DynamoDBTableItemReader' interface on how to parse records from the DynamoDB table. Set this to the fully qualified class name of the 'DynamoDBTableItemReader' interface implementation. Not required when ECR Image is being used (Python / Javascript)\n" +
                        "                    * throwOnMessageReadFail: Optional - boolean value. Defaults to false. When this is set to true, #Let's Data will fail the tasks for any errors in the DynamoDB Table Reader or when error docs being returned by the user data handler. When this is false, such errors will be written to the error destination and the DynamoDB reader will continue and process next messages. This is useful to set when processing ordered messages (for example, scenarios where the subsequent messages are dependent on earlier messages and skipping an earlier message with an error will cause an inconsistency in the system). DynamoDB Table reader isn't necessarily ordered, however, so it might make sense to fail the task on errors for data quality.\n" +
                        "            \n" +
                        "            \n" +
                        "                    ------------------\n" +
                        "                    * Config - Example:\n" +
                        "                    ------------------\n" +
                        "                                \n" +
                        "                        # Example DynamoDB Table Reader Configuration\n" +
                        "                    \n" +
                        "                        # Java Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"region\": \"us-east-1\",\n" +
                        "                            \"connectorDestination\": \"DYNAMODB\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Java\",\n" +
                        "                            \"artifactFileS3Link\": \"s3://resonancecommoncrawl-jar/letsdata-common-crawl-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "                            \"artifactFileS3LinkResourceLocation\": \"Customer\"\n" +
                        "                    \n" +
                        "                            # S3 Single File Reader configuration\n" +
                        "                            \"tableName\": \"pldwc4d931827266aebd8e898bb1aebf62976\",\n" +
                        "                            \"resourceLocation\": \"LetsData\",\n" +
                        "                            \"tableReaderClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.dynamodb.CommonCrawlDDBItemReader\",\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Python Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"connectorDestination\": \"DYNAMODB\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Python\",\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "                            \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_python_functions:latest\",\n" +
                        "                    \n" +
                        "                            \"tableName\": \"pldwc4d931827266aebd8e898bb1aebf62976\",\n" +
                        "                            \"resourceLocation\": \"LetsData\"\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Javascript Example\n" +
                        "                        \"readConnector\": {\n" +
                        "                            # Configuration common to read connectors\n" +
                        "                            \"connectorDestination\": \"DYNAMODB\",\n" +
                        "                            \"artifactImplementationLanguage\": \"Javascript\",\n" +
                        "                            \"interfaceECRImageResourceLocation\": \"Customer\",\n" +
                        "                            \"interfaceECRImagePath\": \"151166716410.dkr.ecr.us-east-1.amazonaws.com/letsdata_javascript_functions:latest\",\n" +
                        "                    \n" +
                        "                            \"tableName\": \"pldwc4d931827266aebd8e898bb1aebf62976\",\n" +
                        "                            \"resourceLocation\": \"LetsData\"\n" +
                        "                        }\n" +
                        "                        "
                ,
                "\n\n" +
                        "\t * manifestFile: \n" +
                        "\t   --------------\n" +
                        "\t   The manifest file defines the amount of work for a dataset - how the read data source and the reader type is mapped to #Let's Data tasks and any additional details around the read destination's execution environment. Detailed Docs are here: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs#readconnectormanifestfile\n" +
                        "\t   Every read connector destination has a different manifest file configuration schema. The different supported manifest files are as follows:\n" +
                        "\t       -----------------------------\n" +
                        "\t       * S3 Read Connector Manifest\n" +
                        "\t       -----------------------------\n\n" +
                        "\t       The S3 Read Connector manifest file would define:\n\n" +
                        "\t           * what files in the S3 bucket need to be read as part of this dataset\n" +
                        "\t           * each file's filetype\n" +
                        "\t           * the mapping of different filetypes (for example, metadata_file1.gz maps to data_file1.gz, metadata_file2.gz maps to data_file2.gz etc)\n" +
                        "\t       In this example, we create a manifest file that specifies each file that needs to be read and its file types. This manifest file becomes the complete list of data in the dataset that would be processed by the read connector. Each line in the manifest file will become a task.\n\n" +
                        "\t       A manifest file can be specified in two different ways:\n" +
                        "\t           * inline as text in the dataset json\n" +
                        "\t           * as a text file in an S3 bucket with the link to the S3 file in the dataset json\n" +
                        "\t       Here are the details of the manifest file formats and the configuration schema and examples for different S3 reader type use cases for specifying manifest file inline and as an S3 link.\n\n" +
                        "\t           -----------------------------------------------------------------\n" +
                        "\t           * SingleFileReader / SparkReader / SingleFileStateMachineReader: \n" +
                        "\t           ----------------------------------------------------------------\n\n" +
                        "\t           Since their is only a single file being read, the fileTypes are not specified in the manifest file. The manifest file is simply the fileNames (one per line) that need to be read by the tasks.\n\n" +
                        "\t               FILE FORMAT:\n" +
                        "\t               ------------\n" +
                        "\t                   <Filepath relative to bucket root>\\n\n" +
                        "\t                   <Filepath relative to bucket root>\\n\n" +
                        "\t                   ...\n\n" +
                        "\t                   Things to note:\n" +
                        "\t                   \\n is the task delimiter (one task per line)\n\n" +
                        "\t               EXAMPLE:\n" +
                        "\t               --------\n" +
                        "\t                   Nov22/logfile_1.gz\n" +
                        "\t                   Nov22/logfile_2.gz\n" +
                        "\t                   Nov22/logfile_3.gz\n\n" +
                        "\t                 * Since there is a single file type, the manifest lists only the log file names (not the FileType:FileName format that we use for multiple file reader)\n" +
                        "\t                 * The S3 bucket may have many folders and files and we only need to process November's logfile data as part of the dataset. We add the relative path (Nov22/) from the bucket root to each individual file.\n" +
                        "\t                 * This dataset contains 3 files that would be read. Each file would be a Datatask that would run independently and would log its progress separately.\n\n" +
                        "\t               ------------------------\n" +
                        "\t               * S3 Text Manifest File: \n" +
                        "\t               ------------------------\n\n" +
                        "\t               Here is how to specify the SingleFileReader / SingleFileStateMachineReader manifest in the dataset configuration json as inline text - Here are the schema attributes:\n" +
                        "\t               * region: (Optional) The optional manifest file region and is set to dataset's region if unspecified. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]. \n" +
                        "\t               * fileContents: The text contents of the manifest, each set of files is specified on a single line\n" +
                        "\t               * manifestType: The manifest type, since this is the inline text manifest definition, we'll specify S3ReaderTextManifestFile\n" +
                        "\t               * readerType: The reader type, copied from the read connector. Set this to SINGLEFILEREADER, SPARKREADER or SINGLEFILESTATEMACHINEREADER\n\n" +
                        "\t               Example:\n" +
                        "\t                   \"manifestFile\": {\n" +
                        "\t                       \"region\": \"us-east-1\"\n" +
                        "\t                       \"fileContents\": \"warc/CC-MAIN-00007.warc.gz\\r\\nwarc/CC-MAIN-00004.warc.gz\\r\\n\",\n" +
                        "\t                       \"manifestType\": \"S3ReaderTextManifestFile\",\n" +
                        "\t                       \"readerType\": \"SINGLEFILEREADER\"\n" +
                        "\t                   }\n\n" +
                        "\t               ------------------------\n" +
                        "\t               * S3 Link Manifest File: \n" +
                        "\t               ------------------------\n\n" +
                        "\t               Here is how to specify the SingleFileReader / SingleFileStateMachineReader manifest in the dataset configuration json as an S3 Link - Here are the schema attributes:\n" +
                        "\t               * region: (Optional) The optional manifest file region and is set to dataset's region if unspecified. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]. \n" +
                        "\t               * manifestFileS3Uri: The S3 URI for the manifest file in S3\n" +
                        "\t               * manifestType: The manifest type, since this is the link to a text file in S3, we'll specify S3ReaderS3LinkManifestFile\n" +
                        "\t               * readerType: The reader type, copied from the read connector. Set this to SINGLEFILEREADER, SPARKREADER or SINGLEFILESTATEMACHINEREADER\n" +
                        "\t               * readerManifestResourceLocation: Access description of the linked S3 File whether it is in Customer account or in LetsData account. Customer resourceLocation requires access policy to be added in the dataset's access grant IAM role\n\n" +
                        "\t               Example:\n" +
                        "\t                   \"manifestFile\": {\n" +
                        "\t                       \"region\": \"us-east-1\"\n" +
                        "\t                       \"manifestFileS3Uri\": \"s3://resonancemanifestfile/resonance_manifest.txt\",\n" +
                        "\t                       \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                        "\t                       \"readerType\": \"SINGLEFILEREADER\",\n" +
                        "\t                       \"readerManifestResourceLocation\": \"Customer\"\n" +
                        "\t                   }\n\n" +
                        "\t           ---------------------------------\n" +
                        "\t           * MultipleFileStateMachineReader: \n" +
                        "\t           ---------------------------------\n\n" +
                        "\t           Since the reader is parsing different file types, each task defines the fileType-fileName mapping for the task's readers/parsers.\n\n" +
                        "\t               FILE FORMAT:\n" +
                        "\t               ------------\n" +
                        "\t               <Filetype1>:<Filetype1 Filepath relative to bucket root>|<Filetype2>:<Filetype2 Filepath relative to bucket root>|...\\n\n" +
                        "\t               <Filetype1>:<Filetype1 Filepath relative to bucket root>|<Filetype2>:<Filetype2 Filepath relative to bucket root>|...\\n\n" +
                        "\t               ...\n\n" +
                        "\t               Things to note:\n" +
                        "\t               : is the filetype filename delimiter\n" +
                        "\t               | is the delimiter for additional file type\n" +
                        "\t               \\n is the task delimiter (one task per line)\n\n" +
                        "\t               EXAMPLE:\n" +
                        "\t               --------\n" +
                        "\t                   METADATALOGFILE:June2022/metadata/metadata_file1.gz|DATALOGFILE:June2022/data/data_file1.gz\n" +
                        "\t                   METADATALOGFILE:June2022/metadata/metadata_file2.gz|DATALOGFILE:June2022/data/data_file2.gz\n" +
                        "\t                   METADATALOGFILE:June2022/metadata/metadata_file3.gz|DATALOGFILE:June2022/data/data_file3.gz\n\n" +
                        "\t                 * We're reusing the reader filetypes (logical name) that we had defined earlier\n" +
                        "\t                 * The S3 bucket may have many folders and files - we only need to process June's metadata and data as part of the dataset. We add the relative path (June2022/metadata) and (June2022/data) to each metadata and data file.\n" +
                        "\t                 * Each line implicitly specifies the mapping of each metadata file to its corresponding data file [{metadata_file1, data_file1}, {metadata_file2, data_file2}, {metadata_file3, data_file3}] . The reader would use this implicit mapping to extract documents from these files.\n" +
                        "\t                 * This dataset contains 6 files that would be read. Each file pair would be a Datatask (3 tasks in total) that would run independently and would log its progress separately.\n\n" +
                        "\t               ------------------------\n" +
                        "\t               * S3 Text Manifest File: \n" +
                        "\t               ------------------------\n\n" +
                        "\t               Here is how to specify the MultipleFileStateMachineReader manifest in the dataset configuration json as inline text - Here are the schema attributes:\n" +
                        "\t               * region: (Optional) The optional manifest file region and is set to dataset's region if unspecified. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]. \n" +
                        "\t               * fileContents: The text contents of the manifest, each set of files is specified on a single line\n" +
                        "\t               * fileTypes: The set of file types defined in the reader connector file parser implementation class name map, copied from the read connector\n" +
                        "\t               * manifestType: The manifest type, since this is the inline text manifest definition, we'll specify S3ReaderTextManifestFile\n" +
                        "\t               * readerType: The reader type, copied from the read connector. Set this to MULTIPLEFILESTATEMACHINEREADER\n\n" +
                        "\t               Example:\n" +
                        "\t               \"manifestFile\": {\n" +
                        "\t                   \"region\": \"us-east-1\"\n" +
                        "\t                   \"fileContents\": \"WARC:warc/CC-MAIN-00007.warc.gz|WAT:wat/CC-MAIN-00007.warc.wat.gz|WET:wet/CC-MAIN-00007.warc.wet.gz\\r\\nWARC:warc/CC-MAIN-00004.warc.gz|WAT:wat/CC-MAIN-00004.warc.wat.gz|WET:wet/CC-MAIN-00004.warc.wet.gz\\r\\n\",\n" +
                        "\t                   \"fileTypes\": [\"WARC\",\"WAT\",\"WET\"],\n" +
                        "\t                   \"manifestType\": \"S3ReaderTextManifestFile\",\n" +
                        "\t                   \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\"\n" +
                        "\t               }\n\n" +
                        "\t               ------------------------\n" +
                        "\t               * S3 Link Manifest File: \n" +
                        "\t               ------------------------\n\n" +
                        "\t               Here is how to specify the MultipleFileStateMachineReader manifest in the dataset configuration json as an S3 Link - Here are the schema attributes:\n" +
                        "\t               * region: (Optional) The optional manifest file region and is set to dataset's region if unspecified. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]. \n" +
                        "\t               * manifestFileS3Uri: The S3 URI for the manifest file in S3\n" +
                        "\t               * manifestType: The manifest type, since this is the link to a text file in S3, we'll specify S3ReaderS3LinkManifestFile\n" +
                        "\t               * readerType: The reader type, copied from the read connector. Set this to SINGLEFILEREADER or SINGLEFILESTATEMACHINEREADER\n" +
                        "\t               * readerManifestResourceLocation: Access description of the linked S3 File whether it is in Customer account or in LetsData account. Customer resourceLocation requires access policy to be added in the dataset's access grant IAM role\n\n" +
                        "\t               Example:\n" +
                        "\t               \"manifestFile\": {\n" +
                        "\t                   \"region\": \"us-east-1\"\n" +
                        "\t                   \"fileTypes\": [\"WARC\",\"WAT\",\"WET\"],\n" +
                        "\t                   \"manifestFileS3Uri\": \"s3://resonancemanifestfile/resonance_manifest.txt\",\n" +
                        "\t                   \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                        "\t                   \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\",\n" +
                        "\t                   \"readerManifestResourceLocation\": \"Customer\"\n" +
                        "\t               }\n\n\n" +
                        "\t       ------------------------------\n" +
                        "\t       * SQS Read Connector Manifest\n" +
                        "\t       ------------------------------\n\n" +
                        "\t       The SQS Reader Manifest defines the execution parameters for the SQS reader:\n" +
                        "\t           * # of concurrent tasks to run: We could specify concurrency in the manifest and #Let's Data will create these many tasks to read from the SQS Queues. However, as of now, the concurrency is set internally by default to the computeEngine Lambda concurrency. This means there would be 1 task for each Lambda function concurrent invocation.\n" +
                        "\t           * Task stop conditions: SQS Queues unlike the Files do not have an end of data marker and even if the queue is empty, new data can arrive before the next SQS queue poll. Therefore we rely on the user to tell us when we've reached the end of the queue so that the SQS queue reader tasks can complete. We've defined a couple of modes:\n" +
                        "\t               * DrainQueues: In this mode, the tasks keep running until the queue becomes empty. The tasks will then complete when they poll empty queue consecutively for a defined threshold. ('sqsReaderTaskStopAfterConsecutiveEmptyReceives'). Here is an example:\n" +
                        "\t                   \"manifestFile\": {\n" +
                        "\t                       \"sqsReaderTaskStopCondition\": \"DrainQueues\",\n" +
                        "\t                       \"sqsReaderTaskStopAfterConsecutiveEmptyReceives\": 10\n" +
                        "\t                   }\n\n" +
                        "\t               * Continuous: Tasks will continue to process, until explicitly stopped by the user. The wait between consecutive polls can be configured to be fixed ('Poll at fixed intervals (10 sec)') or can be configured as exponential delay ('Poll with exponential frequency (max 1 min)'). Here is an example:\n" +
                        "\t                   \"manifestFile\": {\n" +
                        "\t                       \"sqsReaderTaskStopCondition\": \"Continuous\",\n" +
                        "\t                       \"sqsReaderTaskContinuousPollFrequency\": \"Poll at fixed intervals (10 sec) | Poll with exponential frequency (max 1 min)\"\n" +
                        "\t                   }"
                ,
                "\n                ---------------------------------\n" +
                        "                * Kinesis Read Connector Manifest\n" +
                        "                ---------------------------------\n" +
                        "                \n" +
                        "                The Kinesis Reader Manifest defines the execution parameters for the Kinesis reader:\n" +
                        "                \n" +
                        "                * Task Start From conditions: The reader tasks can start processing the stream from anywhere in the Kinesis stream. The user can specify whether to start reading the stream from the Earliest record or from the Latest record. (We currently do not support reading from a specific sequence number yet for simplicity, however, internally, when tasks are rerun, they continue from the last checkpointed sequence number. We can add this support if needed, let us know).\n" +
                        "                * Task stop conditions: Kinesis streams do not have an end of data marker and even if the stream is empty, new data can arrive before the next stream reader poll. Therefore we rely on the user to tell us when we've reached the end of the stream so that the Kinesis stream reader tasks can complete. We've defined a few different modes:\n" +
                        "                    * StopWhenNoData: In this mode, the tasks keep running until the stream becomes empty. The tasks will then complete when they poll empty stream consecutively for a defined threshold. (kinesisReaderTaskStopAfterConsecutiveEmptyReceives). Here is an example:\n" +
                        "                \n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"kinesisReaderTaskStopCondition\": \"StopWhenNoData\",\n" +
                        "                            \"kinesisReaderTaskStopAfterConsecutiveEmptyReceives\": 10\n" +
                        "                        }\n" +
                        "                                \n" +
                        "                    * Continuous: Tasks will continue to process, until explicitly stopped by the user. The wait between consecutive polls can be configured to be fixed (Poll at fixed intervals (10 sec)) or can be configured as exponential delay (Poll with exponential frequency (max 1 min)). Here is an example:\n" +
                        "                \n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"kinesisReaderTaskStopCondition\": \"Continuous\",\n" +
                        "                            \"kinesisReaderTaskContinuousPollFrequency\": \"Poll at fixed intervals (10 sec) | Poll with exponential frequency (max 1 min)\"\n" +
                        "                        }\n" +
                        "                                \n" +
                        "                \n" +
                        "                    ------------------\n" +
                        "                    * Config - Schema:\n" +
                        "                    ------------------\n" +
                        "                        \n" +
                        "                        # Kinesis Stream Reader Manifest Schema\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"manifestType\": \"'KinesisStreamReaderManifest' - the manifest type, set this to 'KinesisStreamReaderManifest'\",\n" +
                        "                            \"kinesisReaderTaskStartFromCondition\": \"Earliest|Latest\",\n" +
                        "                            \"kinesisReaderTaskStopCondition\": \"Continuous|StopWhenNoData\",\n" +
                        "                            \"kinesisReaderTaskStopAfterConsecutiveEmptyReceives\": int - required when stopCondition is StopWhenNoData - allowed values: [1, 30],\n" +
                        "                            \"kinesisReaderTaskContinuousPollFrequency\": \"'Poll at fixed intervals (10 sec) | Poll with exponential frequency (max 1 min)' - required when stopCondition is Continuous\"        \n" +
                        "                        }\n" +
                        "                \n" +
                        "                    ------------------\n" +
                        "                    * Config - Example:\n" +
                        "                    ------------------\n" +
                        "                                        \n" +
                        "                        # Example Kinesis Stream Reader Manifest\n" +
                        "                    \n" +
                        "                        # Example - stopCondition 'Continous'\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"kinesisReaderTaskStopCondition\": \"Continuous\",\n" +
                        "                            \"kinesisReaderTaskStartFromCondition\": \"Earliest\",\n" +
                        "                            \"kinesisReaderTaskContinuousPollFrequency\": \"Poll with exponential frequency (max 1 min)\",\n" +
                        "                            \"manifestType\": \"KinesisStreamReaderManifest\"\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Example - stopCondition 'StopWhenNoData'\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"kinesisReaderTaskStopCondition\": \"StopWhenNoData\",\n" +
                        "                            \"kinesisReaderTaskStartFromCondition\": \"Latest\",\n" +
                        "                            \"kinesisReaderTaskStopAfterConsecutiveEmptyReceives\": 30,\n" +
                        "                            \"manifestType\": \"KinesisStreamReaderManifest\"\n" +
                        "                        }\n" +
                        "                                \n" +
                        "                -------------------------------------------\n" +
                        "                * Dynamo DB Streams Read Connector Manifest\n" +
                        "                -------------------------------------------\n\n" +
                        "                The DynamoDB Stream Reader Manifest defines the execution parameters for the DynamoDB stream read connector and are as follows. Do note that the number of tasks would equal the number of shards(Each DynamoDB stream will get its own task):\n\n" +
                        "                * Task Start From conditions: The reader tasks can start processing the stream from anywhere in the DynamoDB stream. The user can specify whether to start reading the stream from the Earliest record or from the Latest record. (We currently do not support reading from a specific sequence number yet for simplicity, however, internally, when tasks are rerun, they continue from the last checkpointed sequence number. We can add this support if needed, let us know).\n" +
                        "                * Task stop conditions: DynamoDB streams do not have an end of data marker and even if the stream is empty, new data can arrive before the next stream reader poll. Therefore we rely on the user to tell us when we've reached the end of the stream so that the DynamoDB stream reader tasks can complete. We've defined a few different modes:\n" +
                        "                    * StopWhenNoData: In this mode, the tasks keep running until the stream becomes empty. The tasks will then complete when they poll empty stream consecutively for a defined threshold. (dynamoDBStreamReaderTaskStopAfterConsecutiveEmptyReceives). Here is an example:\n\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"StopWhenNoData\",\n" +
                        "                            \"dynamoDBReaderTaskStopAfterConsecutiveEmptyReceives\": 10\n" +
                        "                        }\n" +
                        "                                \n" +
                        "                    * Continuous: Tasks will continue to process, until explicitly stopped by the user. The wait between consecutive polls can be configured to be fixed (Poll at fixed intervals (10 sec)) or can be configured as exponential delay (Poll with exponential frequency (max 1 min)). Here is an example:\n\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"Continuous\",\n" +
                        "                            \"dynamoDBReaderTaskContinuousPollFrequency\": \"Poll at fixed intervals (10 sec) | Poll with exponential frequency (max 1 min)\"\n" +
                        "                        }\n" +
                        "                                \n\n" +
                        "                    ------------------\n" +
                        "                    * Config - Schema:\n" +
                        "                    ------------------\n" +
                        "                                \n" +
                        "                        # DynamoDB Stream Reader Manifest Schema\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"manifestType\": \"'DynamoDBStreamReaderManifest' - the manifest type, set this to 'DynamoDBStreamReaderManifest'\",\n" +
                        "                            \"dynamoDBReaderTaskStartFromCondition\": \"Earliest|Latest\",\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"Continuous|StopWhenNoData\",\n" +
                        "                            \"dynamoDBReaderTaskStopAfterConsecutiveEmptyReceives\": int - required when stopCondition is StopWhenNoData - allowed values: [1, 30],\n" +
                        "                            \"dynamoDBReaderTaskContinuousPollFrequency\": \"'Poll at fixed intervals (10 sec) | Poll with exponential frequency (max 1 min)' - required when stopCondition is Continuous\"        \n" +
                        "                        }\n" +
                        "                                \n\n" +
                        "                    ------------------\n" +
                        "                    * Config - Example:\n" +
                        "                    ------------------\n" +
                        "                        \n" +
                        "                        # Example DynamoDB Stream Reader Manifest\n" +
                        "                    \n" +
                        "                        # Example - stopCondition 'Continous'\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"Continuous\",\n" +
                        "                            \"dynamoDBReaderTaskStartFromCondition\": \"Earliest\",\n" +
                        "                            \"dynamoDBReaderTaskContinuousPollFrequency\": \"Poll with exponential frequency (max 1 min)\",\n" +
                        "                            \"manifestType\": \"DynamoDBStreamReaderManifest\"\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Example - stopCondition 'StopWhenNoData'\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"StopWhenNoData\",\n" +
                        "                            \"dynamoDBReaderTaskStartFromCondition\": \"Latest\",\n" +
                        "                            \"dynamoDBReaderTaskStopAfterConsecutiveEmptyReceives\": 30,\n" +
                        "                            \"manifestType\": \"DynamoDBStreamReaderManifest\"\n" +
                        "                        }\n" +
                        "                -------------------------------------------\n" +
                        "                * Dynamo DB Table Read Connector Manifest\n" +
                        "                -------------------------------------------\n" +
                        "                \n" +
                        "                The DynamoDB Table Reader Manifest defines the execution parameters for the DynamoDB Table read connector reader:\n" +
                        "                \n" +
                        "                * numReaderTasks: DynamoDB Table read connector scans the table using the configured parallel tasks. Allowed values: [1-1000000]\n" +
                        "                    * By specifying the number of reader tasks in conjunction with the lambda concurrency, you can effectively control the scanning speed.\n" +
                        "                        * Aggresive Scanning: For example, with 1000 lambda concurrency and 1000 numReaderTasks, there would be 1000 parallel tasks scanning the table and the table should be adequately scaled for such read throughput\n" +
                        "                        * Low Priority Scans: With lambda concurrency 1 and 1 numReaderTasks, you effectively have a single task scanning the table which is essentially simulating a lower priority scan\n" +
                        "                        * Low Priority - Parallel Scan: With lambda concurrency 1, task timeout 60 seconds and 1000 numReaderTasks, you effectively have low priority parallel scan, where you know all parts of the table will be scanned within a given timeframe. We've not built any task scheduling yet (same tasks could get scheduled again and again) so there are no guarantees against starvation\n" +
                        "                    * Number of Items For Each Scan: Each scan call fetches at most 30 items (fixed in code). We can make this configurable as well in case customers would like such control\n" +
                        "                    * Delay between Scan calls: We've been also thinking about maybe adding some fixed / exponential delay between scan calls and allow users to configure this. These would essentially allow customers to control the scanning speed. Let us know if such configuration would be desirable\n" +
                        "                * dynamoDBReaderTaskStopCondition: DynamoDB Table read connector scans the table using the configured parallel tasks. The dynamoDBReaderTaskStopCondition tells #LetsData on when to complete these scan. For example, dynamoDBReaderTaskStopCondition: \"SingleTableScan\" completes the tasks after a single full table scan. With dynamoDBReaderTaskStopCondition: \"Continuous\", the tasks keep scanning continuosly until explicitly stopped (or errors are encountered). Allowed values: SingleTableScan, Continuous\n" +
                        "                * readerFilterExpression: [Optional] String - the DynamoDB scan filter expression. If null, all items in the table will be returned, if not null, items meeting the filter criteria would be returned. To learn more about DynamoDB Filter Expressions, see the  AWS Docs - Filter Expression. Examples, docLanguage = :languageAttrVal would filter items that have an attribute docLanguage with value equal to the value in :languageAttrVal\n" +
                        "                * readerFilterExpressionAttributeNames: [Optional] Map<String, String> is the attribute name substitution map for the readerFilterExpression. For example, to create an expression views >= :num, you'd specify the expression as #v >= :num since views is a reserved word in DynamoDB. Youll specify {\"#v\": \"Views\"} as the readerFilterExpressionAttributeNames. To learn more about Expressions attribute names, see the  AWS Docs - Expression Attribute Names.\n" +
                        "                * readerFilterExpressionAttributeValues: [Optional] \"Map<String, Object> is the attribute value substitution map for the readerFilterExpression. Examples, docLanguage = :languageAttrVal would require \":c\": { \"S\": \"Black\" } as the readerFilterExpressionAttributeValues. To learn more about DynamoDB Expressions attribute values, see the  AWS Docs - Expression Attribute Values with the difference that you can specify the value as an object (String, Number, Boolean etc.) instead of specifying it as a Dynamo DB AttributeValue\n" +
                        "                \n" +
                        "                    ------------------\n" +
                        "                    * Config - Schema:\n" +
                        "                    ------------------\n" +
                        "                        \n" +
                        "                        # DynamoDB Table Reader Manifest Schema\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"manifestType\": \"'DynamoDBTableReaderManifest' - the manifest type, set this to 'DynamoDBTableReaderManifest'\",\n" +
                        "                            \"numReaderTasks\": [Required] int - number of reader stasks that should scan the table in parallel - allowed values: [1, 1000000],\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": [Required] \"SingleTableScan|Continuous\",\n" +
                        "                            \"readerFilterExpression\": [Optional] \"String - the DynamoDB scan filter expression. If null, all items in the table will be returned, if not null, items meeting the filter criteria would be returned\",\n" +
                        "                            \"readerFilterExpressionAttributeNames\": [Optional] \"Map<String, String> - the attribute name substitution map for the readerFilterExpression\",\n" +
                        "                            \"readerFilterExpressionAttributeValues\": [Optional] \"Map<String, Object> - the attribute value substitution map for the readerFilterExpression\"\n" +
                        "                            # To learn more about DynamoDB Filter Expressions, see the AWS Docs: https://docs.aws.amazon.com/amazondynamodb/latest/developerguide/Query.FilterExpression.html\n" +
                        "                        }\n" +
                        "                            \n" +
                        "                    ------------------\n" +
                        "                    * Config - Example:\n" +
                        "                    ------------------\n" +
                        "                        \n" +
                        "                        # Example DynamoDB Table Reader Manifest\n" +
                        "                    \n" +
                        "                        # Example - Scan the table once with 3 parallel tasks without any filter expressions\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"manifestType\": \"DynamoDBTableReaderManifest\",\n" +
                        "                            \"numReaderTasks\": 3,\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"SingleTableScan\"\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Example - filter items where 'language' attribute is 'eng', scan the table once with 3 parallel tasks\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"manifestType\": \"DynamoDBTableReaderManifest\",\n" +
                        "                            \"numReaderTasks\": 3,\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"SingleTableScan\",\n" +
                        "                            \"readerFilterExpression\": \"#languageAttrName = :languageAttrVal\",\n" +
                        "                            \"readerFilterExpressionAttributeNames\": {\n" +
                        "                                \"#languageAttrName\": \"language\"\n" +
                        "                            },\n" +
                        "                            \"readerFilterExpressionAttributeValues\": {\n" +
                        "                                \":languageAttrVal\": \"eng\"\n" +
                        "                            }\n" +
                        "                        }\n" +
                        "                    \n" +
                        "                        # Example - Scan the table continuously with 3 parallel tasks without any filter expressions\n" +
                        "                        \"manifestFile\": {\n" +
                        "                            \"manifestType\": \"DynamoDBTableReaderManifest\",\n" +
                        "                            \"numReaderTasks\": 3,\n" +
                        "                            \"dynamoDBReaderTaskStopCondition\": \"Continuous\"\n" +
                        "                        }\n\n"
                ,
                "\n\n" +
                        "\t   ----------------\n" +
                        "\t * writeConnector: \n" +
                        "\t   ----------------\n" +
                        "\t   This is the write connector configuration. The write connector configuration can be different for different write destinations - for example, writing to S3 requires different configuration than writing to Kinesis. However, the following writeConnector configuration is common to all writeConnector implementations:\n" +
                        "\t   (docs: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs#writeconnectors)\n\n" +
                        "\t   * region: (Optional) The optional write connector region and is set to dataset's region if unspecified. The write connector region is where the write destination (queue, table, stream, index, bucket, cluster etc) is located. When the dataset starts writing, it will create clients for the write connector region to connect to these write destinations. Specify an incorrect region and LetsData won't be able to connect. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]\n" +
                        "\t   * connectorDestination: The data destination for the connector. This can be S3, SQS or any of the supported write connector destinations.\n" +
                        "\t   * resourceLocation: In terms of access, the different resources that are written to can be divided into two groups:\"\n\t        " +
                        "1./ Customer: Resources that are located in external accounts. Resources that are not located in #Let's Data but are used in the write connector can either be public or access limited by the owner. In these cases, #Let's Data requires that the owner adds #Let's Data to the access lists. Docs: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs#accessgrants\"\n\t        " +
                        "2./ LetsData: Resources that located in #Let's Data account. Resources that are located in #Let's Data are managed completely by #Let's Data - we'll grant the customer account access to these resources to read, write and manage them.\n" +
                        "\t   Set this to 'letsdata' if you'd like #Let'sData to create the write destination resource (kinesis stream, dynamo db table etc) and grant the customer account access. Set this to 'customer' if #Let's Data should write errors to an existing kinesis stream (we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access the write destination).\n\n" +
                        "\t   There are some specific configuration elements for each write connector destination. Let's look at the configuration required for the different supported connector destinations.\n\n" +
                        "\t       -------------------------\n" +
                        "\t       * Kinesis Write Connector\n" +
                        "\t       -------------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS Kinesis. At a high level, here are some notable implementation details:\n" +
                        "\t       * Partitioning: Uses the document's partition key to write the data to the relevant shard.\n" +
                        "\t       * Batching: The write connector writes to Kinesis when it has buffered 475 records in memory or 5 MB of record size. It does a batch write for these records. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t       Here are the details about the Kinesis write connector JSON configuration that can be used to create new datasets to use Kinesis Write Connector\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Kinesis Single File Reader Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"Kinesis\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n" +
                        "\t                         # Kinesis write connector configuration\n" +
                        "\t                         \"kinesisStreamName\": \"NULL when resourceLocation == letsdata | Valid Kinesis stream name when resourceLocation == customer\",\n" +
                        "\t                         \"kinesisShardCount\": Integer - (Optional) the # of Shards. It specifies the # of shards the AWS Kinesis stream should be scaled to.\n" +
                        "\t                     }\n\n" +
                        "\t                     * kinesisStreamName: String - a valid Kinesis stream name. This is required when the resourceLocation is 'customer' as this means data is being written to an existing Kinesis stream. When resource is 'letsdata', this needs to be null. #Let's Data will generate a unique Kinesis stream name so that it does not collide with other stream names in the same account.\n" +
                        "\t                     * kinesisShardCount: Integer - (Optional) Optionally specify the number of shards for the Kinesis stream. It is the # of shards the AWS Kinesis stream should be scaled to. If the stream exists and the # of shards for the existing stream are different from the specified # of shards, then the stream would be updated to the specified # of shards. If # of shards is not specified, we'll automatically try and determine the # of shards that might be required by looking at the # of concurrent tasks that have been configured in the Compute configuration\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example Kinesis Write Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"Kinesis\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # Kinesis write connector configuration\n" +
                        "\t                         \"kinesisShardCount\": 15\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example Kinesis Write Connector Configuration - resourceLocation == customer\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"Kinesis\",\n" +
                        "\t                         \"resourceLocation\": \"customer\",\n\n" +
                        "\t                         # Kinesis write connector configuration\n" +
                        "\t                         \"kinesisStreamName\": \"CommonCrawlKinesisStream\",\n" +
                        "\t                         \"kinesisShardCount\": 15\n" +
                        "\t                     }\n\n" +
                        "\t       ---------------------------\n" +
                        "\t       * DynamoDB Write Connector\n" +
                        "\t       ---------------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS Dynamo DB. At a high level, here are some notable implementation details:\n" +
                        "\t       * Schema Support: The write connector supports writing to 'Partition Key' tables and to 'Partition Key and Sort Key' tables. The write connector currently only supports 'String' type key tables.\n" +
                        "\t       * Data Formats: The write connector supports the Dynamo DB JSON format as well as the regular JSON for the documents that are being written to Dynamo DB.\n" +
                        "\t       * Failure Modes: The connector supports conditional writes to allow / disallow overwrites to existing data. The write connector supports fail-stop and fail-continue failure modes.\n" +
                        "\t       * Batching: The write connector writes to Dynamo DB when it has buffered 100 records in memory. It does a conditional write for each record using 10 concurrent threads. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t       Here are the details about the Dynamo DB write connector JSON configuration that can be used to create new datasets to use Dynamo DB Write Connector\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Dynamo DB Single File Reader Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"DYNAMODB\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # DynamoDB write connector configuration\n" +
                        "\t                         \"dynamoDBTableName\": \"NULL when resourceLocation == letsdata | Valid DynamoDB table name when resourceLocation == customer\",\n" +
                        "\t                         \"dynamoDBReadCapacityUnits\": Integer - (Optional) RCUs for the dynamoDBTable,\n" +
                        "\t                         \"dynamoDBWriteCapacityUnits\": Integer - (Optional) WCUs for the dynamoDBTable,\n" +
                        "\t                         \"dynamoDBPartitionKey\": \"String - the dynamoDBTable partitionKey attribute name\",\n" +
                        "\t                         \"dynamoDBSortKey\": \"String - (Optional) The dynamoDBTable partitionKey attribute name\",\n" +
                        "\t                         \"isDynamoDBJson\": \"Boolean - (Optional) true when item is Dynamo DB JSON, false if item is regular JSON - defaults to null\",\n" +
                        "\t                         \"allowOverwriteExistingItems\": \"Boolean - (Optional) when true, item will overwrite existing items in the table. When false items will not be overwritten. Defaults to false.\",\n" +
                        "\t                         \"throwOnItemExists\": \"Boolean - (Optional) when true, an existing item in the table will fail the task. When false, item exists will be handled as allowOverwriteExistingItems setting and the task will continue. Defaults to false.\"\n" +
                        "\t                     }\n\n" +
                        "\t                     * dynamoDBTableName: String - a valid DynamoDB table name. This is required when the resourceLocation is 'customer' as this means data is being written to an existing DynamoDB table. When resource is 'letsdata', this needs to be null. #Let's Data will generate a unique table name so that it does not collide with other table names in the same account.\n" +
                        "\t                     * dynamoDBReadCapacityUnits: Integer - (Optional) Optionally specify the RCUs for the Dynamo DB Table. For a table created by #Let's Data, these RCUs would be used. If not specified, Dynamo DB would calculate the RCUs based on the lambda concurrency and amount of work (# of expected tasks). For an existing table (resourceLocation: customer), #Lets Data will scale the table to the specified RCUs. (TODO: To Be Implemented)\n" +
                        "\t                     * dynamoDBWriteCapacityUnits: Integer - (Optional) Optionally specify the WCUs for the Dynamo DB Table. For a table created by #Let's Data, these WCUs would be used. If not specified, Dynamo DB would calculate the WCUs based on the lambda concurrency and amount of work (# of expected tasks). For an existing table (resourceLocation: customer), #Lets Data will scale the table to the specified WCUs. (TODO: To Be Implemented)\n" +
                        "\t                     * dynamoDBPartitionKey: String - Required - The Dynamo DB table's partition key attribute. This is used in 1./ Table Creation when #Let's Data creates the table 2./ By the Put Item call, it extracts the key value from the JSON document and writes the document for that partition key. Currently, we support only 'String' type Dynamo DB partition key ('Number' and 'Binary' keys are not supported).\n" +
                        "\t                     * dynamoDBSortKey: String - Optional - The Dynamo DB table's sort key attribute. This is used in 1./ Table Creation when #Let's Data creates the table 2./ By the Put Item call, it extracts the key value from the JSON document and writes the document for that sort key. Currently, we support only 'String' type Dynamo DB sort key ('Number' and 'Binary' keys are not supported).\n" +
                        "\t                     * isDynamoDBJson: Boolean - Optional - Dynamo DB items can be specified in the Dynamo DB JSON format (that has the type information) or in normal JSON. Set this to true when the read connector output docs are Dynamo DB JSON and set this to false when read connector output docs are regular JSON. Defaults to false (regular JSON).\n" +
                        "\t                     * allowOverwriteExistingItems: Boolean - (Optional) - Specifies whether existing items in Dynamo DB should be overwritten or not. When true, item will overwrite existing items in the table. When false items will not be overwritten. Defaults to false.\n" +
                        "\t                     * throwOnItemExists: Boolean - (Optional) - Specifies what the task should do when the task finds an existing item. When true, an existing item in the table will fail the task. When false, item exists will be handled as allowOverwriteExistingItems setting - if allowOverwriteExistingItems is true, task will overwrite and continue. If allowOverwriteExistingItems is false, task will continue to the next document. Defaults to false.(TODO: create error record?).\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example Dynamo DB Single File Reader Configuration\n" +
                        "\t                     \"readConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"DYNAMODB\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n" +
                        "\t                         # DynamoDB write connector configuration\n" +
                        "\t                         \"dynamoDBPartitionKey\": \"url\",\n" +
                        "\t                         \"dynamoDBReadCapacityUnits\": 500,\n" +
                        "\t                         \"dynamoDBWriteCapacityUnits\": 2500\n" +
                        "\t                     }\n\n" +
                        "\t       ---------------------\n" +
                        "\t       * S3 Write Connector\n" +
                        "\t       ---------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS S3. At a high level, here are some notable implementation details:\n" +
                        "\t       * Prefix Key: The write connector creates the prefix key for each record using this scheme:\n" +
                        "\t           * if docId.length < 256: writeConnector.folderName/partitionKey.firstChar()/docId\n" +
                        "\t           * if docId.length >= 256: writeConnector.folderName/partitionKey.firstChar()/md5Hash(docId)\n" +
                        "\t           * if writeConnector.folderName == null, remove the folderName from prefix key => partitionKey.firstChar()/docId\n" +
                        "\t           * if writeConnector.compressFiles == true: append filename with '.gz' extension\n" +
                        "\t       * Write Modes: The connector supports allowing / disallowing overwrites to existing data.\n" +
                        "\t       * Batching: The write connector writes to S3 when it has buffered 100 records in memory. It does a get and a put for each record using 10 concurrent threads. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     #  S3 Write Connector Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"Customer|LetsData\",\n\n" +
                        "\t                         # S3 write connector configuration\n" +
                        "\t                         \"bucketName\": \"String - NULL when resourceLocation == letsdata | Valid S3 bucket name when resourceLocation == customer\",\n" +
                        "\t                         \"folderName\": \"String - (Optional) the prefix folderName for the files that would be written to S3 by the write connector\",\n" +
                        "\t                         \"allowOverwrites\": Boolean - (Optional) when true, document will overwrite existing s3 file. When false existing S3 files will not be overwritten. Defaults to false.\n" +
                        "\t                         \"compressFiles\": Boolean - (Optional) when true, write a compressed gzip file. When false, write an uncompressed file. Defaults to false.\n" +
                        "\t                         \"addToCatalog\": Boolean - (Optional) Available for resourceLocation: LetsData only. When true, run AWS Glue Crawlers on the S3 output data to automatically catalog the data in the AWS Glue Data Catalog \n\n" +
                        "\t                     }\n" +
                        "\n" +
                        "\t                     * bucketName: String - a valid S3 bucket name. This is required when the resourceLocation is 'customer' as this means data is being written to an existing s3 bucket. When resource is 'letsdata', this needs to be null. #Let's Data will generate a unique S3 bucket name so that it does not collide with other bucket names in the same account.\n" +
                        "\t                     * folderName: String - (Optional) Optionally specify the prefix folderName for the files that would be written to S3 by the write connector\n" +
                        "\t                     * allowOverwrites: Boolean - (Optional) when true, document will overwrite existing s3 file. When false existing S3 files will not be overwritten. Defaults to false\n" +
                        "\t                     * compressFiles: (Optional) when true, write a compressed gzip file. When false, write an uncompressed file. Defaults to false.\n" +
                        "\t                     * addToCatalog: Boolean - (Optional) Available for resourceLocation: LetsData only. When true, run AWS Glue Crawlers on the S3 output data to automatically catalog the data in the AWS Glue Data Catalog.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example S3 Write Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"LetsData\",\n\n" +
                        "\t                         # S3 write connector configuration\n" +
                        "\t                        \"folderName\": \"letsdata-commoncrawl-test\",\n" +
                        "\t                        \"compressFiles\": true,\n" +
                        "\t                        \"addToCatalog\": true\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example S3 Write Connector Configuration - resourceLocation == customer\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"Customer\",\n\n" +
                        "\t                         # S3 write connector configuration\n" +
                        "\t                         \"bucketName\": \"letsdata-common-crawl\",\n" +
                        "\t                         \"folderName\": \"letsdata-commoncrawl-test\",\n" +
                        "\t                         \"compressFiles\": true\n" +
                        "\t                     }\n\n" +
                        "\t       ---------------------\n" +
                        "\t       * S3 Aggregate File\n" +
                        "\t       ---------------------\n\n" +
                        "\t       #Let's Data's write connector for writing aggregate files to AWS S3. At a high level, here are some notable implementation details:\n" +
                        "\t       * Filenames: The write connector creates 1 or multiple files for each task and they are named as \"<DatasetName>_<TaskId>_<SequentialInt>.gz\".\n" +
                        "\t       * Batching: The write connector writes to a temporary file locally when it has buffered 30 records in memory. These local writes are ephemeral (not durable) and are not yet checkpointed. This file is uploaded to S3 when:\n" +
                        "\t           * this file reaches the size > aggregateFileSizeInMB OR\n" +
                        "\t           * the task is stopped / rerun / completed\n" +
                        "\t       On a successful upload to S3, a checkpoint is created in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     #  S3 Aggregate File Write Connector Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"Customer|LetsData\",\n\n" +
                        "\t                         # S3 aggregate file write connector configuration\n" +
                        "\t                         \"writerType\": \"S3AggregateFile - Set the writerType to 'S3AggregateFile' tells #LetsData that this is an S3 Aggregate File write connector\",\n" +
                        "\t                         \"bucketName\": \"String - NULL when resourceLocation == letsdata | Valid S3 bucket name when resourceLocation == customer\",\n" +
                        "\t                         \"folderName\": \"String - (Optional) the prefix folderName for the files that would be written to S3 by the write connector\"\n" +
                        "\t                         \"aggregateFileSizeInMB\": Integer - (Optional) aggregateFileSizeInMB is the write connector's output file size in MB in S3. Allowed values: [10-128]. Defaults to 128 MB.\n" +
                        "\t                         \"fileRecordsSeparator\": \"String - (Required) The string delimiter to separate the records in the file. For example, \"\\n\"\"\n" +
                        "\t                         \"addToCatalog\": Boolean - (Optional) Available for resourceLocation: LetsData only. When true, run AWS Glue Crawlers on the S3 output data to automatically catalog the data in the AWS Glue Data Catalog \n\n" +
                        "\t                     }\n\n" +
                        "\t                     * writerType: Set the writerType to 'S3AggregateFile' tells #LetsData that this is an S3 Aggregate File write connector\n" +
                        "\t                     * bucketName: String - a valid S3 bucket name. This is required when the resourceLocation is Customer as this means data is being written to an existing s3 bucket. When resource is LetsData, this needs to be null. #Let's Data will generate a unique S3 bucket name so that it does not collide with other bucket names in the same account.\n" +
                        "\t                     * folderName: String - (Optional) Optionally specify the prefix folderName for the files that would be written to S3 by the write connector\n" +
                        "\t                     * fileRecordsSeparator: String - (Required) The string delimiter to separate the records in the file. For example, \"\\n\".\n" +
                        "\t                     * aggregateFileSizeInMB: Integer - (Optional) aggregateFileSizeInMB is the write connector's output file size in MB in S3. Allowed values: [10-128]. Defaults to 128 MB.\n" +
                        "\t                     * addToCatalog: Boolean - (Optional) Available for resourceLocation: LetsData only. When true, run AWS Glue Crawlers on the S3 output data to automatically catalog the data in the AWS Glue Data Catalog.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example S3 Aggregate File Write Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"LetsData\",\n\n" +
                        "\t                        # S3 spark write connector configuration\n" +
                        "\t                        \"writerType\": \"S3AggregateFile\",\n" +
                        "\t                        \"folderName\": \"letsdata-commoncrawl-test\",\n" +
                        "\t                        \"fileRecordsSeparator\": \"\\n\",\n" +
                        "\t                        \"aggregateFileSizeInMB\": 128,\n" +
                        "\t                        \"addToCatalog\": true\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example S3 Aggregate File Write Connector Configuration - resourceLocation == customer\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"Customer\",\n\n" +
                        "\t                        # S3 spark write connector configuration\n" +
                        "\t                        \"writerType\": \"S3AggregateFile\",\n" +
                        "\t                        \"bucketName\": \"letsdata-common-crawl\",\n" +
                        "\t                        \"folderName\": \"letsdata-commoncrawl-test\",\n" +
                        "\t                        \"fileRecordsSeparator\": \"\\n\",\n" +
                        "\t                        \"aggregateFileSizeInMB\": 128\n" +
                        "\t                     }\n\n" +
                        "\t       ---------------------\n" +
                        "\t       * S3 Spark Connector\n" +
                        "\t       ---------------------\n\n" +
                        "\t       #Let's Data's write connector for writing spark dataframes to AWS S3 when using Spark Compute Engine. At a high level, here are some notable implementation details:\n" +
                        "\t       * Filenames: Each call to Spark DataFrameWriter's save method will create files in the specified bucket/folder.\n" +
                        "\t       * Spark File Format: The write connector currently supports writing files in json, parquet, csv and text formats. You can specify different options to customize how the files are written using the sparkWriteOptions.\n" +
                        "\t       * The compute engine docs have additional details around how the spark dataset works and how each different tasks (mapper / reducer) write output files.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     #  S3 Spark Write Connector Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"Customer|LetsData\",\n\n" +
                        "\t                         # S3 spark write connector configuration\n" +
                        "\t                         \"writerType\": \"Spark - Set the writerType to 'Spark' tells #LetsData that this is an S3 Spark write connector\",\n" +
                        "\t                         \"bucketName\": \"String - NULL when resourceLocation == letsdata | Valid S3 bucket name when resourceLocation == customer\",\n" +
                        "\t                         \"folderName\": \"String - (Optional) the prefix folderName for the files that would be written to S3 by the write connector\"\n" +
                        "\t                         \"sparkFileFormat\": \"String - Spark Writer is used to write data to S3 Files using Apache Spark. We currently support json, parquet, csv and text formats. Set this attribute to one of these values. Allowed Values: [json, parquet, csv, text]\"\n" +
                        "\t                         \"sparkWriteOptions\": Each spark file format comes has its set of options that can be specified for writing. These can be specified as a <String, String> map using this attribute. For example, when writing files, you can enable compression using {\"compression\":\"gzip\"}\n" +
                        "\t                         \"addToCatalog\": Boolean - (Optional) Available for resourceLocation: LetsData only. When true, run AWS Glue Crawlers on the S3 output data to automatically catalog the data in the AWS Glue Data Catalog \n\n" +
                        "\t                     }\n\n" +
                        "\t                     * writerType: Set the writerType to 'Spark' tells #LetsData that this is an S3 Spark write connector\n" +
                        "\t                     * bucketName: String - a valid S3 bucket name. This is required when the resourceLocation is Customer as this means data is being written to an existing s3 bucket. When resource is LetsData, this needs to be null. #Let's Data will generate a unique S3 bucket name so that it does not collide with other bucket names in the same account.\n" +
                        "\t                     * folderName: String - (Optional) Optionally specify the prefix folderName for the files that would be written to S3 by the write connector\n" +
                        "\t                     * sparkFileFormat: Spark Writer is used to write data to S3 Files using Apache Spark. We currently support json, parquet, csv and text formats. Set this attribute to one of these values. Allowed Values: [json, parquet, csv, text]\n" +
                        "\t                     * sparkWriteOptions: Each spark file format comes has its set of options that can be specified for writing. These can be specified as a <String, String> map using this attribute. For example, when writing files, you can enable compression using {\"compression\":\"gzip\"}. You can read about  Spark's DataFrameWriter (https://spark.apache.org/docs/latest/api/java/org/apache/spark/sql/DataFrameWriter.html) and the different options at Spark Sql docs\n" +
                        "\t                     * addToCatalog: Boolean - (Optional) Available for resourceLocation: LetsData only. When true, run AWS Glue Crawlers on the S3 output data to automatically catalog the data in the AWS Glue Data Catalog.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example S3 Spark Write Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"LetsData\",\n\n" +
                        "\t                        # S3 spark write connector configuration\n" +
                        "\t                        \"writerType\": \"spark\",\n" +
                        "\t                        \"sparkFileFormat\": \"json\",\n" +
                        "\t                        \"sparkWriteOptions\": {\"compression\":\"gzip\"},\n" +
                        "\t                        \"addToCatalog\": true\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example S3 Write Connector Configuration - resourceLocation == customer\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"S3\",\n" +
                        "\t                         \"resourceLocation\": \"Customer\",\n\n" +
                        "\t                        # S3 spark write connector configuration\n" +
                        "\t                        \"writerType\": \"spark\",\n" +
                        "\t                        \"bucketName\": \"letsdata-common-crawl\",\n" +
                        "\t                        \"folderName\": \"letsdata-commoncrawl-test\",\n" +
                        "\t                        \"sparkFileFormat\": \"json\",\n" +
                        "\t                        \"sparkWriteOptions\": {\"compression\":\"gzip\"}\n" +
                        "\t                     }\n\n" +
                        "\t       --------------------------------\n" +
                        "\t       * SQS FIFO Queue Write Connector\n" +
                        "\t       --------------------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS SQS FIFO Queues. At a high level, here are some notable implementation details:\n" +
                        "\t       * Ordering and Deduplication: The write connector supports FIFO ordered message delivery and deduplication using the messageDuplicationId\n" +
                        "\t       * Failure Modes: The connector supports conditional writes to allow / disallow overwrites to existing data. The write connector supports fail-stop and fail-continue failure modes.\n" +
                        "\t       * Batching: The write connector writes to SQS when it has buffered 475 records in memory or 1 MiB of record size. It does a batch send message using 10 concurrent threads. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                    # SQS FIFO Single File Reader Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"SQS\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # SQS write connector queue configuration\n" +
                        "\t                         \"queueName\": \"String - NULL when resourceLocation == letsdata | Valid SQS queue name when resourceLocation == customer\",\n" +
                        "\t                         \"queueAccountId\": \"String - NULL when resourceLocation == letsdata | Valid SQS queue's AWS Account Id when resourceLocation == customer\",\n" +
                        "\t                         \"messageIdAttributeName\": \"String - the attribute in the document JSON that needs to be used as the messageId attribute in the SQS message\",\n" +
                        "\t                         \"throwOnMessageSendFail\": \"Boolean - (Optional) when true, an message send failure will halt (fail) the task. When false, a message send failure will create an error record in the error destination and continue to next records. Defaults to false.\",\n" +
                        "\t                         \"queueRetentionInSecs\": Integer - (Optional) the sqs queue's message retention duration in seconds. If resourceLocation == letsdata, SQS queue would be created with this value as the queue retention duration. If resourceLocation == customer, the queue's retention would be updated to this value. Defaults to 14 days. (TODO customer resourceLocation impl)\n" +
                        "\t                         \"queueVisibilityTimeout\": Boolean - (Optional) the visibility timeout in seconds i.e. how long a received message stays invisible until it is available for retries. Defaults to 5 minutes.\n" +
                        "\t                         \"queueMaxReceiveCount\": Integer - (Optional) how many times a message can be polled before being discarded / sent to DLQ. Defaults to Integer.MAX_VALUE\n\n" +
                        "\t                         # SQS write connector queue FIFO configuration\n" +
                        "\t                         \"messageGroupIdAttributeName\": \"String - the attribute in the document JSON that needs to be used as the messageGroupId attribute in the SQS message\",\n" +
                        "\t                         \"messageDeduplicationIdAttributeName\": \"String - the attribute in the document JSON that needs to be used as the messageDeduplicationId attribute in the SQS message\",\n" +
                        "\t                         \"queueEnableDeduplication\": \"Boolean - Must be set to true to enable this queue as a FIFO queue. SQS queue deduplication is enabled.\",\n" +
                        "\t                         \"queueDeduplicationScope\": \"String - Specifies the deduplication scope for the queue. Supported values are 'messageGroup' or 'queue'\",\n" +
                        "\t                         \"queueFifoThroughputLimit\": \"String - Specifies the FIFO throughput limit queue. Supported values are 'perQueue' or 'perMessageGroupId'\"\n" +
                        "\t                     }\n\n" +
                        "\t                     * queueName: String - a valid SQS queue name. This is required when the resourceLocation is 'customer' as this means data is being written to an existing SQS queue. When resource is 'letsdata', this needs to be null. #Let's Data will generate a unique SQS queue name so that it does not collide with other bucket names in the same account.\n" +
                        "\t                     * queueAccountId: String - the queue's AWS Account Id. This is required when the resourceLocation is 'customer' as this means data is being written to an existing SQS queue - and that queue's AWS Account Id is used. When resource is 'letsdata', this needs to be null. #Let's Data will set this to the #Let's Data system AWS Account Id which will be creating the new SQS queue.\n" +
                        "\t                     * messageIdAttributeName: String - the attribute in the document JSON that needs to be used as the messageId attribute in the SQS message\n" +
                        "\t                     * throwOnMessageSendFail: Boolean - (Optional) when true, an message send failure will halt (fail) the task. When false, a message send failure will create an error record in the error destination and continue to next records. Defaults to false.\n" +
                        "\t                     * queueRetentionInSecs: Integer - (Optional) the sqs queue's message retention duration in seconds. If resourceLocation == letsdata, SQS queue would be created with this value as the queue retention duration. If resourceLocation == customer, the queue's retention would be updated to this value. Defaults to 14 days. (TODO customer resourceLocation impl)\n" +
                        "\t                     * queueVisibilityTimeout: Boolean - (Optional) the visibility timeout in seconds i.e. how long a received message stays invisible until it is available for retries. Defaults to 5 minutes.\n" +
                        "\t                     * queueMaxReceiveCount: Integer - (Optional) how many times a message can be polled before being discarded / sent to DLQ. Defaults to Integer.MAX_VALUE\n" +
                        "\t                     * messageGroupIdAttributeName:String - the attribute in the document JSON that needs to be used as the messageGroupId attribute in the SQS message.\n" +
                        "\t                     * messageDeduplicationIdAttributeName: String - the attribute in the document JSON that needs to be used as the messageDeduplicationId attribute in the SQS message.\n" +
                        "\t                     * queueEnableDeduplication: Boolean - Must be set to true to enable this queue as a FIFO queue. SQS queue deduplication is enabled.\n" +
                        "\t                     * queueDeduplicationScope: String - Specifies the deduplication scope for the queue. Supported values are 'messageGroup' or 'queue'.\n" +
                        "\t                     * queueFifoThroughputLimit: String - Specifies the FIFO throughput limit queue. Supported values are 'perQueue' or 'perMessageGroupId'.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example SQS FIFO Write Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"SQS\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # SQS FIFO write connector configuration\n" +
                        "\t                         \"messageIdAttributeName\": \"url\",\n" +
                        "\t                         \"messageGroupIdAttributeName\": \"og_type\",\n" +
                        "\t                         \"messageDeduplicationIdAttributeName\": \"url\",\n" +
                        "\t                         \"queueEnableDeduplication\": true,\n" +
                        "\t                         \"queueDeduplicationScope\": \"queue\",\n" +
                        "\t                         \"queueFifoThroughputLimit\": \"perQueue\",\n" +
                        "\t                         \"throwOnMessageSendFail\": true\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example SQS FIFO Write Connector Configuration - resourceLocation == customer\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"SQS\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # SQS FIFO write connector configuration\n" +
                        "\t                         \"queueName\": \"letsdataCommonCrawlMsgQueue\",\n" +
                        "\t                         \"queueAccountId\": \"457814575\",\n" +
                        "\t                         \"messageIdAttributeName\": \"url\",\n" +
                        "\t                         \"messageGroupIdAttributeName\": \"og_type\",\n" +
                        "\t                         \"messageDeduplicationIdAttributeName\": \"url\",\n" +
                        "\t                         \"queueEnableDeduplication\": true,\n" +
                        "\t                         \"queueDeduplicationScope\": \"queue\",\n" +
                        "\t                         \"queueFifoThroughputLimit\": \"perQueue\",\n" +
                        "\t                         \"throwOnMessageSendFail\": true\n" +
                        "\t                     }\n\n" +
                        "\t       -------------------------------\n" +
                        "\t       * SQS Standard Write Connector\n" +
                        "\t       -------------------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS SQS standard queues. At a high level, here are some notable implementation details:\n" +
                        "\t       Deduplication: The write connector supports deduplication using the messageDuplicationId TODO: impl and test\n" +
                        "\t       Failure Modes: The connector supports conditional writes to allow / disallow overwrites to existing data. The write connector supports fail-stop and fail-continue failure modes.\n" +
                        "\t       Batching: The write connector writes to SQS when it has 475 records in memory or 1 MiB of record size. It does a batch send message using 10 concurrent threads. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # SQS Standard Queue Writer Configuration Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"connectorDestination\": \"SQS\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # SQS write connector configuration\n" +
                        "\t                         \"queueName\": \"String - NULL when resourceLocation == letsdata | Valid SQS queue name when resourceLocation == customer\",\n" +
                        "\t                         \"queueAccountId\": \"String - NULL when resourceLocation == letsdata | Valid SQS queue's AWS Account Id when resourceLocation == customer\",\n" +
                        "\t                         \"messageIdAttributeName\": \"String - the attribute in the document JSON that needs to be used as the messageId attribute in the SQS message\",\n" +
                        "\t                         \"throwOnMessageSendFail\": \"Boolean - (Optional) when true, an message send failure will halt (fail) the task. When false, a message send failure will create an error record in the error destination and continue to next records. Defaults to false.\",\n" +
                        "\t                         \"queueRetentionInSecs\": Integer - (Optional) the sqs queue's message retention duration in seconds. If resourceLocation == letsdata, SQS queue would be created with this value as the queue retention duration. If resourceLocation == customer, the queue's retention would be updated to this value. Defaults to 14 days. (TODO customer resourceLocation impl)\n" +
                        "\t                         \"queueVisibilityTimeout\": Boolean - (Optional) the visibility timeout in seconds i.e. how long a received message stays invisible until it is available for retries. Defaults to 5 minutes.\n" +
                        "\t                         \"queueMaxReceiveCount\": Integer - (Optional) how many times a message can be polled before being discarded / sent to DLQ. Defaults to Integer.MAX_VALUE\n" +
                        "\t                     }\n\n" +
                        "\t                     * queueName: String - a valid SQS queue name. This is required when the resourceLocation is 'customer' as this means data is being written to an existing SQS queue. When resource is 'letsdata', this needs to be null. #Let's Data will generate a unique SQS queue name so that it does not collide with other bucket names in the same account.\n" +
                        "\t                     * queueAccountId: String - the queue's AWS Account Id. This is required when the resourceLocation is 'customer' as this means data is being written to an existing SQS queue - and that queue's AWS Account Id is used. When resource is 'letsdata', this needs to be null. #Let's Data will set this to the #Let's Data system AWS Account Id which will be creating the new SQS queue.\n" +
                        "\t                     * messageIdAttributeName: String - the attribute in the document JSON that needs to be used as the messageId attribute in the SQS message\n" +
                        "\t                     * throwOnMessageSendFail: Boolean - (Optional) when true, an message send failure will halt (fail) the task. When false, a message send failure will create an error record in the error destination and continue to next records. Defaults to false.\n" +
                        "\t                     * queueRetentionInSecs: Integer - (Optional) the sqs queue's message retention duration in seconds. If resourceLocation == letsdata, SQS queue would be created with this value as the queue retention duration. If resourceLocation == customer, the queue's retention would be updated to this value. Defaults to 14 days. (TODO customer resourceLocation impl)\n" +
                        "\t                     * queueVisibilityTimeout: Boolean - (Optional) the visibility timeout in seconds i.e. how long a received message stays invisible until it is available for retries. Defaults to 5 minutes.\n" +
                        "\t                     * queueMaxReceiveCount: Integer - (Optional) how many times a message can be polled before being discarded / sent to DLQ. Defaults to Integer.MAX_VALUE\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example SQS Write Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"SQS\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # SQS write connector configuration\n" +
                        "\t                        \"messageIdAttributeName\": \"url\"\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example SQS Write Connector Configuration - resourceLocation == customer\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"connectorDestination\": \"SQS\",\n" +
                        "\t                         \"resourceLocation\": \"letsdata\",\n\n" +
                        "\t                         # SQS write connector configuration\n" +
                        "\t                         \"queueName\": \"letsdataCommonCrawlMsgQueue\",\n" +
                        "\t                         \"queueAccountId\": \"457814575\",\n" +
                        "\t                         \"messageIdAttributeName\": \"url\"\n" +
                        "\t                     }\n\n" +
                        "\t       -------------------------------------\n" +
                        "\t       * Kafka - Serverless Write Connector\n" +
                        "\t       -------------------------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS Kafka serverless. At a high level, here are some notable implementation details:\n" +
                        "\t       * Cluster Sizes: The write connector supports different 'Cluster Sizes' (small, medium, large) to allocate different sized VPCs. Automated VPC management.\n" +
                        "\t       * Secure in a VPC: The AWS Kafka serverless is launched in an private, secure VPC. Connect clients to the VPC via VPCPeeringConnections.\n" +
                        "\t       * Topic Partition and Replication: The write connector supports partitioning up to max 2400 partitions and variable replication factor for each topic.\n" +
                        "\t       * Serverless: The AWS Kafka Serverless is configured with on-demand scaling - provisioned IOPs are automatically increased when the request rates are high.\n" +
                        "\t       * Batching: The write connector writes to Kafka when it has buffered 100 records in memory. It does a writes using 10 concurrent threads. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                      # Kafka Write Connector Schema\n" +
                        "\t                      \"writeConnector\": {\n" +
                        "\t                          # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                          \"resourceLocation\": \"LetsData|Customer\",\n" +
                        "\t                          \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                          # kafka write connector properties\n" +
                        "\t                          \"kafkaClusterType\": \"Provisioned|Serverless - (Required) the Kafka cluster type\",\n" +
                        "\t                          \"kafkaClusterSize\": \"String - the kafka cluster size used to allocate the VPC and subnets [small, medium, large]. (Not Required) when writing to an existing cluster (Required) when creating a new cluster and vpc. Defaults to small\",\n\n" +
                        "\t                          \"kafkaClusterArn\": \"String - the Arn of the kafka cluster (Not Required) In cases where Lets Data will create the cluster, this is not required. Once the cluster is created, the cluster Arn would be written to this property. (Required) In case of an existing cluster, the Arn of the cluster that should be used as a write connector.\",\n" +
                        "\t                          \"kafkaClusterName\": \"String - the cluster name. (Not Required) when a new cluster would be created. The name would be auto generated and updated in the write configuration by the system. (Required) The cluster name of the cluster writing to an existing cluster\",\n" +
                        "\t                          \"vpcId\": \"String - the cluster's vpcId. (Not Required) when a new cluster would be created. The system would create a new vpc and update the vpcId. (Required) The vpcId of the cluster's vpc when writing to an existing cluster\",\n\n" +
                        "\t                          \"kafkaTopicName\": \"String - the kafka topic name, can be an existing topic or a new topic would be created if topic does not exist\",\n" +
                        "\t                          \"kafkaTopicReplicationFactor\": Integer - (Optional) the replication factor for the kafka topic [1-5]. Defaults to 3,\n" +
                        "\t                          \"kafkaTopicPartitions\": Integer - (Optional) the number of partitions for the kafka topic [1-2400]. Defaults to 5,\n" +
                        "\t                     }\n\n" +
                        "\t                     * kafkaClusterType: Provisioned|Serverless - (Required) the Kafka cluster type\n" +
                        "\t                     * kafkaClusterSize: String - (Optional) - Optional when cluster already exists. Required when #Let's Data would create the cluster. This is used to determine the VPC size and ip allocations for the cluster. Allowed Values: [small, medium, large]\n" +
                        "\t                     * kafkaClusterArn: String - (Optional) a valid Kafka cluster Arn. This is required when writing to an existing cluster. This needs to be null if #Let's Data should create a new cluster.\n" +
                        "\t                     * kafkaClusterName: String - (Optional) a valid Kafka cluster name. This is required when writing to an existing cluster. If this is null, #Let's Data will generate a unique cluster name so that it does not collide with other clsuter names in the same account. In case customer wants to re-use a Kafka cluster created by Let's Data in a different dataset, use that cluster's name and specify the cluster's ARN.\n" +
                        "\t                     * vpcId: String - (Optional) The cluster's vpcId. This is required when writing to an existing cluster. If a new cluster is being created, this should be null, #Let's Data will update the vpcId with the newly created vpc's Id.\n" +
                        "\t                     * kafkaTopicName: String - a valid Kafka topic name. This is the kafka topic that the write connector will write records to. This can be an existing topic or a new topic would be created if topic does not exist.\n" +
                        "\t                     * kafkaTopicPartitions: Integer - (Optional) Optionally specify the # of partitions for the Kafka topic. This is only needed when a new topic is being created. For existing topics this is not required and would be ignored. Allowed values [1-2400]. Defaults to 5\n" +
                        "\t                     * kafkaTopicReplicationFactor: Integer - (Optional) Optionally specify the Kafka topic replicationFactor. This is only needed when a new topic is being created. For existing topics this is not required and would be ignored. Allowed values [1-5]. Defaults to 3.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example Kafka Write Connector Configuration - resourceLocation == letsdata, create new Serverless cluster\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                          \"resourceLocation\": \"LetsData\",\n" +
                        "\t                          \"connectorDestination\": \"KAFKA\",\n" +
                        "\t                          \"kafkaClusterType\": \"Serverless\",\n\n" +
                        "\t                          \"kafkaTopicName\": \"commoncrawl1\"\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example Kafka Write Connector Configuration - resourceLocation == letsdata, write to existing Serverless kafka cluster\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"resourceLocation\": \"LetsData\",\n" +
                        "\t                         \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                         \"kafkaClusterType\": \"Serverless\",\n\n" +
                        "\t                         \"kafkaClusterArn\": \"arn:aws:kafka:us-east-1:223413462631:cluster/tldwc5dbfc1947527a392bb15a98f28e0c367/4a6c696a-c696-4668-b607-0a0246ca3416-14\",\n" +
                        "\t                         \"kafkaClusterName\": \"tldwc5dbfc1947527a392bb15a98f28e0c367\",\n" +
                        "\t                         \"vpcId\": \"vpc-01935d8d3011f612b\",\n\n" +
                        "\t                         \"kafkaTopicName\": \"commoncrawl1\"\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example Kafka Write Connector Configuration - resourceLocation == customer, write to existing kafka cluster\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"resourceLocation\": \"Customer\",\n" +
                        "\t                         \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                         # kafka write connector properties\n" +
                        "\t                         \"kafkaClusterType\": \"Serverless\",\n\n" +
                        "\t                         \"kafkaClusterArn\": \"arn:aws:kafka:us-east-1:151166716410:cluster/bigdata-kafka-cluster/4a6c696a-c696-4668-b607-0a0246ca3416-14\",\n" +
                        "\t                         \"kafkaClusterName\": \"bigdata-kafka-cluster\",\n" +
                        "\t                         \"vpcId\": \"vpc-01935d8d3011f612b\",\n\n" +
                        "\t                         \"kafkaTopicName\": \"commoncrawl1\"\n" +
                        "\t                     }\n\t" +
                        "       --------------------------------------\n" +
                        "\t       * Kafka - Provisioned Write Connector\n" +
                        "\t       --------------------------------------\n\n" +
                        "\t       #Let's Data's write connector for AWS Kafka using provisioned cluster. At a high level, here are some notable implementation details:\n\n" +
                        "\t       * Cluster Sizes: The write connector supports different 'Cluster Sizes' (small, medium, large) to allocate different sized VPCs.\n" +
                        "\t       * Secure in a VPC: The AWS Kafka cluster is launched in an private, secure VPC. Connect clients to the VPC via VPCPeeringConnections.\n" +
                        "\t       * Topic Partition and Replication: The write connector supports partitioning up to max 2400 partitions and variable replication factor for each topic.\n" +
                        "\t       * Cluster Configuration: Supports custom Kafka Configuration and versioning.\n" +
                        "\t       * BrokerLogs: Broker logs are available in Cloudwatch.\n" +
                        "\t       * Batching: The write connector writes to Kafka when it has buffered 100 records in memory. It does a writes using 10 concurrent threads. Once the writes are completed, it writes any errors that were encountered and checkpoints its progress in the task.\n" +
                        "\t       * Retries: Transient failures are retried. Any unhandled / terminal failures / exhausted retries are thrown as task failures.\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n" +
                        "\t                     # Kafka Write Connector Schema\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         # Configuration common to write connectors\n" +
                        "\t                         \"region\": Optional -  The optional write connector region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                         \"resourceLocation\": \"LetsData|Customer\",\n" +
                        "\t                         \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                         # kafka write connector properties\n" +
                        "\t                         \"kafkaClusterType\": \"Provisioned|Serverless - (Required) the Kafka cluster type\",\n" +
                        "\t                         \"kafkaClusterSize\": \"String - the kafka cluster size used to allocate the VPC and subnets [small, medium, large]. (Not Required) when writing to an existing cluster (Required) when creating a new cluster and vpc. Defaults to small\",\n\n" +
                        "\t                         \"kafkaClusterArn\": \"String - the Arn of the kafka cluster (Not Required) In cases where Lets Data will create the cluster, this is not required. Once the cluster is created, the cluster Arn would be written to this property. (Required) In case of an existing cluster, the Arn of the cluster that should be used as a write connector.\",\n" +
                        "\t                         \"kafkaClusterName\": \"String - the cluster name. (Not Required) when a new cluster would be created. The name would be auto generated and updated in the write configuration by the system. (Required) The cluster name of the cluster writing to an existing cluster\",\n" +
                        "\t                         \"vpcId\": \"String - the cluster's vpcId. (Not Required) when a new cluster would be created. The system would create a new vpc and update the vpcId. (Required) The vpcId of the cluster's vpc when writing to an existing cluster\",\n\n" +
                        "\t                         \"kafkaTopicName\": \"String - the kafka topic name, can be an existing topic or a new topic would be created if topic does not exist\",\n" +
                        "\t                         \"kafkaTopicReplicationFactor\": Integer - (Optional) the replication factor for the kafka topic [1-5]. Defaults to 3,\n" +
                        "\t                         \"kafkaTopicPartitions\": Integer - (Optional) the number of partitions for the kafka topic [1-2400]. Defaults to 5,\n\n" +
                        "\t                         # kafka write connector properties when kafkaClusterType is Provisioned\n" +
                        "\t                         \"kafkaVersion\": \"String - (Required) the Kafka version for the cluster e.g. 2.8.1\",\n" +
                        "\t                         \"kafkaNumberOfBrokers\": Integer - the number of kafka brokers that need to be created. (Optional) when a cluster already exists. (Required) when creating a new cluster,\n" +
                        "\t                         \"kafkaBrokerInstanceType\": \"String - the Kafka brokers instance type e.g. kafka.t3.small (Optional) when a cluster already exists. (Required) when creating a new cluster \",\n" +
                        "\t                         \"kafkaConfigurationText\": \"String - (Optional) kafka configuration key value pairs to override the default configuration if a new cluster is being created.\"\n\n" +
                        "\t                         # system generated properties\n" +
                        "\t                         \"kafkaBrokerCWLogGroupArn\": \"String - (Not Needed) - System generates a cw log group that broker logs are written to\",\n" +
                        "\t                         \"kafkaConfigurationArn\": \"String - (Not Needed) - in case kafkaConfigurationText was used to override default configuration, the system would update kafkaConfigurationArn\",\n" +
                        "\t                     }\n\n" +
                        "\t                     * kafkaClusterType: Provisioned|Serverless - (Required) the Kafka cluster type\n" +
                        "\t                     * kafkaClusterSize: String - (Optional) - Optional when cluster already exists. Required when #Let's Data would create the cluster. This is used to determine the VPC size and ip allocations for the cluster. Allowed Values: [small, medium, large]\n" +
                        "\t                     * kafkaClusterArn: String - (Optional) a valid Kafka cluster Arn. This is required when writing to an existing cluster. This needs to be null if #Let's Data should create a new cluster.\n" +
                        "\t                     * kafkaClusterName: String - (Optional) a valid Kafka cluster name. This is required when writing to an existing cluster. If this is null, #Let's Data will generate a unique cluster name so that it does not collide with other clsuter names in the same account. In case customer wants to re-use a Kafka cluster created by Let's Data in a different dataset, use that cluster's name and specify the cluster's ARN.\n" +
                        "\t                     * vpcId: String - (Optional) The cluster's vpcId. This is required when writing to an existing cluster. If a new cluster is being created, this should be null, #Let's Data will update the vpcId with the newly created vpc's Id.\n" +
                        "\t                     * kafkaTopicName: String - a valid Kafka topic name. This is the kafka topic that the write connector will write records to. This can be an existing topic or a new topic would be created if topic does not exist.\n" +
                        "\t                     * kafkaTopicPartitions: Integer - (Optional) Optionally specify the # of partitions for the Kafka topic. This is only needed when a new topic is being created. For existing topics this is not required and would be ignored. Allowed values [1-2400]. Defaults to 5\n" +
                        "\t                     * kafkaTopicReplicationFactor: Integer - (Optional) Optionally specify the Kafka topic replicationFactor. This is only needed when a new topic is being created. For existing topics this is not required and would be ignored. Allowed values [1-5]. Defaults to 3.\n" +
                        "\t                     * kafkaVersion: String - (Required) the Kafka version for the cluster e.g. 2.8.1. Allowed values: [\"2.8.1\"]\n" +
                        "\t                     * kafkaNumberOfBrokers: Integer - the number of kafka brokers that need to be created. (Optional) when a cluster already exists. (Required) when creating a new cluster. Allowed values [1-30]\n" +
                        "\t                     * kafkaBrokerInstanceType: String - the Kafka brokers instance type e.g. kafka.t3.small (Optional) when a cluster already exists. (Required) when creating a new cluster. Allowed values [\"kafka.t3.small\", \"kafka.m5.large\", \"kafka.m5.xlarge\", \"kafka.m5.2xlarge\", \"kafka.m5.4xlarge\", \"kafka.m5.8xlarge\", \"kafka.m5.12xlarge\", \"kafka.m5.16xlarge\", \"kafka.m5.24xlarge\"]\n" +
                        "\t                     * kafkaConfigurationText: String - (Optional) kafka configuration key value pairs to override the default configuration if a new cluster is being created. e.g. 'auto.create.topics.enable=true\\ndefault.replication.factor=2\\nmin.insync.replicas=2\\nnum.io.threads=16\\nnum.network.threads=10'\n" +
                        "\t                     * kafkaBrokerCWLogGroupArn: System generates a cw log group that broker logs are written to and the arn is updated in the write connector\n" +
                        "\t                     * kafkaConfigurationArn: In case kafkaConfigurationText was used to override default configuration, the system would update kafkaConfigurationArn\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                     # Example Kafka Write Connector Configuration - resourceLocation == letsdata, create new Provisioned cluster\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                          \"resourceLocation\": \"LetsData\",n\n" +
                        "\t                          \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                          \"kafkaClusterType\": \"Provisioned\",\n" +
                        "\t                          \"kafkaVersion\": \"2.8.1\",\n\n" +
                        "\t                          \"kafkaTopicName\": \"commoncrawl1\",\n\n" +
                        "\t                          \"kafkaClusterSize\": \"small\",\n" +
                        "\t                          \"kafkaNumberOfBrokers\": 6,\n" +
                        "\t                          \"kafkaBrokerInstanceType\": \"kafka.t3.small\",\n" +
                        "\t                          \"kafkaConfigurationText\": \"auto.create.topics.enable=true\\ndefault.replication.factor=2\\nmin.insync.replicas=2\\nnum.io.threads=16\\nnum.network.threads=10\\nnum.partitions=5\\nnum.replica.fetchers=2\\nreplica.lag.time.max.ms=30000\\nsocket.receive.buffer.bytes=102400\\nsocket.request.max.bytes=104857600\\nsocket.send.buffer.bytes=102400\\nunclean.leader.election.enable=true\\nzookeeper.session.timeout.ms=18000\"\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example Kafka Write Connector Configuration - resourceLocation == letsdata, write to existing Provisioned kafka cluster\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"resourceLocation\": \"LetsData\",\n" +
                        "\t                         \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                         \"kafkaClusterType\": \"Provisioned\",\n" +
                        "\t                         \"kafkaVersion\": \"2.8.1\",\n\n" +
                        "\t                         \"kafkaClusterArn\": \"arn:aws:kafka:us-east-1:223413462631:cluster/tldwc5dbfc1947527a392bb15a98f28e0c367/4a6c696a-c696-4668-b607-0a0246ca3416-14\",\n" +
                        "\t                         \"kafkaClusterName\": \"tldwc5dbfc1947527a392bb15a98f28e0c367\",\n" +
                        "\t                         \"vpcId\": \"vpc-01935d8d3011f612b\",\n\n" +
                        "\t                         \"kafkaTopicName\": \"commoncrawl1\"\n" +
                        "\t                     }\n\n" +
                        "\t                     # Example Kafka Write Connector Configuration - resourceLocation == customer, write to existing kafka cluster\n" +
                        "\t                     \"writeConnector\": {\n" +
                        "\t                         \"region\": \"us-east-1\"\n" +
                        "\t                         \"resourceLocation\": \"Customer\",\n" +
                        "\t                         \"connectorDestination\": \"KAFKA\",\n\n" +
                        "\t                         # kafka write connector properties\n" +
                        "\t                         \"kafkaClusterType\": \"Provisioned\",\n" +
                        "\t                         \"kafkaVersion\": \"2.8.1\",\n\n" +
                        "\t                         \"kafkaClusterArn\": \"arn:aws:kafka:us-east-1:151166716410:cluster/bigdata-kafka-cluster/4a6c696a-c696-4668-b607-0a0246ca3416-14\",\n" +
                        "\t                         \"kafkaClusterName\": \"bigdata-kafka-cluster\",\n" +
                        "\t                         \"vpcId\": \"vpc-01935d8d3011f612b\",\n\n" +
                        "\t                         \"kafkaTopicName\": \"commoncrawl1\"\n" +
                        "\t                     }\n",

                "\n\n" +
                        "\t * errorConnector: \n" +
                        "\t   ----------------\n" +
                        "\t   This is the error connector configuration. The error connector configuration can be different for different error destinations - for example, writing errors to S3 requires different configuration than writing errors to Kinesis. Let's look at the configuration required for the different supported connector destinations.\n\n" +
                        "\t   (docs: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs#errorconnectors)\n\n" +
                        "\t       -------------------------\n" +
                        "\t       * S3 Error Connector\n" +
                        "\t       -------------------------\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t                 # S3 Error Connector Schema\n" +
                        "\t                 \"errorConnector\": {\n" +
                        "\t                     # Configuration common to error connectors\n" +
                        "\t                     \"region\": \"String - (Optional) The error connector region - us-east-1|us-east-2|us-west-2|eu-west-1|ap-south-1|ap-northeast-1\",\n" +
                        "\t                     \"connectorDestination\": \"S3\",\n" +
                        "\t                     \"resourceLocation\": \"Customer|LetsData\",\n\n" +
                        "\t                     # S3 error connector configuration\n" +
                        "\t                     \"bucketName\": \"String - NULL when resourceLocation == letsdata | Valid S3 bucket name when resourceLocation == customer\",\n" +
                        "\t                 }\n\n" +
                        "\t                 * region: (Optional) The optional error connector region and is set to dataset's region if unspecified. This is the region is where the error destination (S3 Bucket) is located. When the dataset starts processing, it will create clients for this region to connect to these error destinations. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]\n" +
                        "\t                 * connectorDestination: The connectorDestination value S3 specifies that this is the S3 error connector\n" +
                        "\t                 * resourceLocation: In terms of access, the different resources that errors are written to can be divided into two groups:\n" +
                        "\t                     1./ Customer: Resources that are located in external accounts. Resources that are not located in #Let's Data but are used in the write connector can either be public or access limited by the owner. In these cases, #Let's Data requires that the owner adds #Let's Data to the access lists. Docs: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs#accessgrants\n" +
                        "\t                     2./ LetsData: Resources that located in #Let's Data account. Resources that are located in #Let's Data are managed completely by #Let's Data - we'll grant the customer account access to these resources to read, write and manage them.\n" +
                        "\t                 Set this to 'letsdata' if you'd like #Let'sData to create an error bucket and grant the customer account access. Set this to 'customer' if #Let's Data should write errors to an existing bucket.\n" +
                        "\t                 * bucketName: The error s3BucketName. This is needed when the resourceLocation is 'customer'. When resourceLocation is 'letsdata', this should be left empty - #LetsData will generate a S3 Bucket Name to avoid name collisions.\n\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t                 # Example S3 Error Connector Configuration - resourceLocation == letsdata\n" +
                        "\t                 \"errorConnector\": {\n\n" +
                        "\t                     # Configuration common to error connectors\n" +
                        "\t                     \"region\": \"us-east-1\"\n" +
                        "\t                     \"connectorDestination\": \"S3\",\n" +
                        "\t                     \"resourceLocation\": \"LetsData\",\n" +
                        "\t                 }\n\n" +
                        "\t                 # Example S3 Error Connector Configuration - resourceLocation == customer\n" +
                        "\t                 \"writeConnector\": {\n" +
                        "\t                     # Configuration common to error connectors\n" +
                        "\t                     \"region\": \"us-east-1\"\n" +
                        "\t                     \"connectorDestination\": \"S3\",\n" +
                        "\t                     \"resourceLocation\": \"Customer\",\n\n" +
                        "\t                     # S3 error connector configuration\n" +
                        "\t                     \"bucketName\": \"letsdata-common-crawl-errors\"\n" +
                        "\t                 }\n",

                "\n\n" +
                        "\t * computeEngine: \n" +
                        "\t   --------------\n" +
                        "\t   This is the compute engine configuration. The compute engine configuration can be different for different compute engines - for example, compute engine AWS Lambda has different configuration than AWS Sagemaker and Lambda as the compute engine. Let's look at the configuration required for the different supported compute engines.\n" +
                        "\t       ---------------------------\n" +
                        "\t       * AWS Lambda Compute Engine\n" +
                        "\t       ---------------------------\n\n" +
                        "\t       AWS Lambda compute engine packages the user data handler implementation JAR alongwith the #Let's Data infrastructure code and creates a Data Task lambda function for each dataset. It then executes the #Let's Data tasks by invoking the DataTask Lambda functions concurrently.\n\n" +
                        "\t       The user only needs to specify the desired concurrency and optionally, the lambda function memory requirements and the lambda function timeout to configure the Lambda function. The #Let's Data AWS Lambda Compute Engine takes care of tasks execution (runs and reruns, checkpointing and resume capabilities, progress monitoring etc.), handling errors and failures, and builds in diagnostics such as metrics and logging.\n\n" +
                        "\t       (docs: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs/compute-engine/?tab=lambda)\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t               \"computeEngine\": {\n" +
                        "\t                 \"region\": \"String - (Optional) The error connector region - us-east-1|us-east-2|us-west-2|eu-west-1|ap-south-1|ap-northeast-1\",\n" +
                        "\t                 \"computeEngineType\": \"Lambda\",\n" +
                        "\t                 \"concurrency\": Integer - the concurrent lambda invocations,\n" +
                        "\t                 \"memoryLimitInMegabytes\": Optional - Integer - task lambda function's memory limit in MB,\n" +
                        "\t                 \"timeoutInSeconds\": Optional - Integer - task lambda function's timeout in seconds,\n" +
                        "\t                 \"logLevel\": \"Optional - DEBUG|INFO|WARN|ERROR - the log level for emitted logs\"\n" +
                        "\t                }\n\n" +
                        "\t                * region: (Optional) The optional compute engine region and is set to dataset's region if unspecified. LetsData will create the DataTask Lambda Functions that do the actual processing in this region. So all your reads, writes and errors will happen from the compute engine region. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]\n" +
                        "\t                * computeEngineType: The computeEngineType value Lambda specifies that this is the AWS Lambda Compute Engine\n" +
                        "\t                * concurrency: # the concurrent lambda invocations allowed at any instant in time.\n" +
                        "\t                * memoryLimitInMegabytes: The task lambda function's memory limit in MB. Defaults to 5120. Min allowed value: 512, Max Allowed Value: 10240.\n" +
                        "\t                * timeoutInSeconds: The task lambda function's timeout in seconds. Defaults to 300. Min allowed value: 5, Max Allowed Value: 900\n" +
                        "\t                * logLevel: The log level for emitted logs. Allowed values are 'DEBUG|INFO|WARN|ERROR'. Defaults to WARN\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t               \"computeEngine\": {\n" +
                        "\t                 \"region\": \"us-east-1\",\n" +
                        "\t                 \"computeEngineType\": \"Lambda\",\n" +
                        "\t                 \"concurrency\": 15,\n" +
                        "\t                 \"memoryLimitInMegabytes\": 10240,\n" +
                        "\t                 \"timeoutInSeconds\": 300,\n" +
                        "\t                 \"logLevel\": \"INFO\"\n" +
                        "\t                }\n\n" +
                        "\t       ----------------------\n" +
                        "\t       * Spark Compute Engine\n" +
                        "\t       ----------------------\n\n" +
                        "\t       The Spark Compute Engine runs user's spark code on AWS Lambda and offers infrastructure simplifications such as removing the needs for clusters (no cluster provisioning, no cluster management, no cluster scaling issues). It adds infinte elastic scaling (no need for application scheduling, application run as soon as they are created) and adds a layer of file level progress / task management that is consistent with LetsData datasets. Your spark code will just work out of the box - no jar issues, classpath problems or elaborate session and cluster configurations.\n\n" +
                        "\t       (docs: " + StackUtil.getWebsiteBaseUrl(stack)+ "/docs/compute-engine/?tab=spark)\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n\n" +
                        "\t               \"computeEngine\": {\n" +
                        "\t                 \"region\": Optional - String -  The optional compute engine region [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1],\n" +
                        "\t                 \"computeEngineType\": \"LAMBDA_AND_SPARK\",\n" +
                        "\t                 \"runSparkInterfaces\": \"Required - Specifies which spark interfaces would be created as tasks and run. Allowed values: [MAPPER_AND_REDUCER|MAPPER_ONLY|REDUCER_ONLY]\",\n" +
                        "\t                 \"sparkMapperInterfaceClassName\": String - the fully qualified name of the class that implements the SparkMapperInterface for implementations in Java. Not required for Python / Javascript implementations,\n" +
                        "\t                 \"sparkReducerInterfaceClassName\": String - the fully qualified name of the class that implements the SparkReducerInterface for implementations in Java. Not required for Python / Javascript implementations\n" +
                        "\t                 \"concurrency\": \"Integer - the concurrent lambda invocations\",\n" +
                        "\t                 \"memoryLimitInMegabytes\": \"Optional - Integer - task lambda function's memory limit in MB\",\n" +
                        "\t                 \"timeoutInSeconds\": \"Optional - Integer - task lambda function's timeout in seconds\",\n" +
                        "\t                 \"logLevel\": \"Optional - DEBUG|INFO|WARN|ERROR - the log level for emitted logs\"\n" +
                        "\t               }\n\n" +
                        "\t               * region: (Optional) The optional compute engine region and is set to dataset's region if unspecified. LetsData will create the DataTask Lambda Functions that do the actual processing in this region. So all your reads, writes and errors will happen from the compute engine region. Supported Regions: [us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]\n" +
                        "\t               * computeEngineType: The computeEngineType value LAMBDA_AND_SPARK specifies that this is the Spark Compute Engine\n" +
                        "\t               * runSparkInterfaces:LetsData Spark Compute Engine can run in a few different runSparkInterfaces configurations: MAPPER_AND_REDUCER (mapper tasks and a reducer tasks are created and run), MAPPER_ONLY (mapper tasks are created only and run), REDUCER_ONLY (only reducer task is created and run)\n" +
                        "\t               * sparkMapperInterfaceClassName: The user data handler needs to implement the sparkMapperInterface ( Java,  Python) interface on how to parse records for vectorization. When implementing in Java, set this to the fully qualified class name of the sparkMapperInterfaceClassName interface implementation. For Python, specifying sparkMapperInterfaceClassName attribute is not required. Here is an Example implementation ( Java,  Python)\n" +
                        "\t               * sparkReducerInterfaceClassName: The user data handler needs to implement the sparkReducerInterface ( Java,  Python) interface on how to parse records for vectorization. When implementing in Java, set this to the fully qualified class name of the sparkReducerInterfaceClassName interface implementation. For Python, specifying sparkReducerInterfaceClassName attribute is not required. Here is an Example implementation ( Java,  Python)\n" +
                        "\t               * concurrency: # the concurrent lambda invocations allowed at any instant in time.\n" +
                        "\t               * memoryLimitInMegabytes: The task lambda function's memory limit in MB. Defaults to 5120. Min allowed value: 512, Max Allowed Value: 10240.\n" +
                        "\t               * timeoutInSeconds: The task lambda function's timeout in seconds. Defaults to 300. Min allowed value: 5, Max Allowed Value: 900\n" +
                        "\t               * logLevel: The log level for emitted logs. Allowed values are [DEBUG, INFO, WARN, ERROR]. Defaults to WARN\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Example:\n" +
                        "\t             ------------------\n\n" +
                        "\t               # Example for python implementations\n" +
                        "\t               \"computeEngine\": {\n" +
                        "\t                 \"computeEngineType\": \"LAMBDA_AND_SPARK\",\n" +
                        "\t                 \"runSparkInterfaces\": \"MAPPER_AND_REDUCER\",\n" +
                        "\t                 \"concurrency\": 10,\n" +
                        "\t                 \"memoryLimitInMegabytes\": 10240,\n" +
                        "\t                 \"timeoutInSeconds\": 900,\n" +
                        "\t                 \"logLevel\": \"WARN\"\n" +
                        "\t               }\n\n" +
                        "\t               # Example for java implementations\n" +
                        "\t               \"computeEngine\": {\n" +
                        "\t                 \"computeEngineType\": \"LAMBDA_AND_SPARK\",\n" +
                        "\t                 \"runSparkInterfaces\": \"MAPPER_AND_REDUCER\",\n" +
                        "\t                 \"concurrency\": 10,\n" +
                        "\t                 \"memoryLimitInMegabytes\": 10240,\n" +
                        "\t                 \"timeoutInSeconds\": 900,\n" +
                        "\t                 \"logLevel\": \"WARN\",\n" +
                        "\t                 \"sparkMapperInterfaceClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.spark.CommonCrawlSparkMapper\",\n" +
                        "\t                 \"sparkReducerInterfaceClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.spark.CommonCrawlSparkReducer\"\n" +
                        "\t               }\n\n" +
                        "\t       ------------------------------------------\n" +
                        "\t       * AWS Lambda And Sagemaker Compute Engine\n" +
                        "\t       ------------------------------------------\n\n" +
                        "\t       The user's code is packaged as a Data Task Lambda Function and #LetsData manages the task creation, execution and monitoring. Additionally, AI/ ML inferences are run through a Sagemaker endpoint. #LetsData can create and manage these Sagemaker endpoints or re-use existing Sagemaker endpoints.\n\n" +
                        "\t       Lambda And Sagemaker Compute Engine configuration requires three sections. A Lambda section, and a Sagemaker Endpoint section and a Sagemaker Model section.\n\n" +
                        "\t           Sagemaker Compute Engine: Lambda\n" +
                        "\t           --------------------------------\n\n" +
                        "\t           The Lambda component of the Sagemaker compute engine - the DataTask lambda function reads from the read destination and calls the user's sagemaker interfaces to construct the document for vectorization and then invokes the Sagemaker endpoints.\n\n" +
                        "\t           Sagemaker Compute Engine: Endpoint\n" +
                        "\t           --------------------------------\n\n" +
                        "\t           The Sagemaker Endpoint that hosts the container image and the model. The endpoint can be called with the documents, the endpoint will run the model and return the vector result. Sagemaker endpoints can be fine-tuned for concurrency, hardware, memory etc. We need these configurations to create a Sagemaker endpoint for the dataset executing using the specified model and container image. Sagemaker supports two types of endpoints:\n\n" +
                        "\t               * Serverless: Sagemaker automatically hosts the model and containers and scales it to your desired concurrency and memory\n\n" +
                        "\t               * Provisioned: Sagemaker provisions the requested hardware and automatically hosts the model and containers\n\n" +
                        "\t           #LetsData supports Endpoints for Sagemaker in these following configurations:\n\n" +
                        "\t               * Bring Your Own Endpoint: You have an existing sagemaker endpoint in an AWS account, you can specify the endpoint Arn and endpoint config Arn and LetsData will use that endpoint for Sagemaker.\n\n" +
                        "\t               * Reuse Existing LetsData Endpoint: You created an endpoint for a dataset on LetsData and would like to reuse it. You can specify the endpoint Arn and endpoint config Arn and LetsData will use that endpoint for Sagemaker.\n\n" +
                        "\t               * Create New LetsData Endpoint: You'd like a new Endpoint created for the dataset. You'll specify the endpoint type (Serverless/Provisioned) and its endpoint configuration and LetsData will create a Sagemaker endpoint for dataset execution.\n\n" +
                        "\t           Sagemaker Compute Engine: Model\n" +
                        "\t           --------------------------------\n\n" +
                        "\t           The Model component of the Sagemaker compute engine. This is the AI / ML model that would be used for inference by the Sagemaker. The model is essentially code packaged as a zip file and uploaded to S3. This S3 code is then imported as AWS Sagemaker model that is used by Sagemaker.\n\n" +
                        "\t           #LetsData supports AI/ ML models for Sagemaker in these following configurations:\n\n" +
                        "\t               * Reuse Existing LetsData Model: You created a model for a dataset on LetsData and would like to reuse it. You can specify the model Arn and LetsData will use that model for Sagemaker.\n\n" +
                        "\t               * Create New LetsData Model: You have the model code packaged as a zip file in S3. You'll specify the S3 Arn and LetsData will create a model for Sagemaker.\n" +
                        "\t       (docs: ", StackUtil.getWebsiteBaseUrl(stack), "/docs/compute-engine/?tab=lambdaandsagemaker)\n\n" +
                        "\t             ------------------\n" +
                        "\t             * Config - Schema:\n" +
                        "\t             ------------------\n" +
                        "\t            \"computeEngine\": {\n" +
                        "\t                \"region\": \"String - (Optional) The error connector region - us-east-1|us-east-2|us-west-2|eu-west-1|ap-south-1|ap-northeast-1\",\n" +
                        "\t                \"computeEngineType\": \"LAMBDA_AND_SAGEMAKER\",\n" +
                        "\t                \"sagemakerVectorInterfaceClassName\": String - the fully qualified name of the class that implements the SagemakerVectorsInterface\n" +
                        "\t                \"lambda\": {\n" +
                        "\t                    \"lambdaConcurrency\": Integer - the concurrent lambda invocations,\n" +
                        "\t                    \"lambdaMemoryLimitInMegabytes\": Optional - Integer - task lambda function's memory limit in MB,\n" +
                        "\t                    \"lambdaTimeoutInSeconds\": Optional - Integer - task lambda function's timeout in seconds,\n" +
                        "\t                    \"logLevel\": \"Optional - DEBUG|INFO|WARN|ERROR - the log level for emitted logs\"\n" +
                        "\t                },\n" +
                        "\t                \"endpoint\":{\n" +
                        "\t                    \"sagemakerEndpointType\": \"Serverless|Provisioned\" - the sagemaker endpoint type\n" +
                        "\t                    \"sagemakerEndpointResourceLocation\": \"Customer|LetsData\" - the sagemaker endpoint resource location\n\n" +
                        "\t                    // specify one of the following configs for the usecase:\n" +
                        "\t                    //      1. Bring Your Own Endpoint / Reuse LetsData Endpoint config \n" +
                        "\t                    //      2. Create New Serverless Endpoint \n" +
                        "\t                    //      3. Create New Provisioned Endpoint                    \n\n" +
                        "\t                    // 1. Bring Your Own Endpoint / Reuse LetsData Endpoint config\n" +
                        "\t                    \"sagemakerEndpointArn\": String - the sagemaker endpoint arn. Required when 'Bring Your Own Endpoint / Reuse LetsData Endpoint' - Not Required when creating new endpoint\n" +
                        "\t                    \"sagemakerEndpointConfigArnList\": List - the sagemaker endpoint config arns. Required when 'Bring Your Own Endpoint / Reuse LetsData Endpoint' - Not Required when creating new endpoint\n\n" +
                        "\t                    // Create New Endpoint config\n\n" +
                        "\t                    // 2. Create New Serverless Endpoint config\n" +
                        "\t                    \"sagemakerServerless\": {\n" +
                        "\t                        \"sagemakerMemoryLimitInMegabytes\": Integer - the memory limit of the sagemaker endpoint instance, Allowed values: [512-6144]\n" +
                        "\t                        \"sagemakerEndpointConcurrency\": Integer - the # of concurrent sagemaker serverless endpoint instances. Allowed values: [1-200]\n" +
                        "\t                    },\n\n" +
                        "\t                    // 3. Create New Provisioned Endpoint config\n" +
                        "\t                    \"sagemakerProvisioned\": {\n" +
                        "\t                        \"sagemakerInstanceType\": String - the EC2 instance type to use for Sagemaker - see the list of supported types below\n" +
                        "\t                        \"sagemakerInstanceCount\": Integer - the # of EC2 instances for the endpoint. Allowed values: [1-10]\n" +
                        "\t                    }\n" +
                        "\t                },\n" +
                        "\t                model: {\n" +
                        "\t                    \"modelResourceLocation\": \"Customer|LetsData\" - the sagemaker model resource location\n" +
                        "\t                    \"modelContainerImageName\": String - the image name of the ecr container image to use on the machines - see the supported values below.\n" +
                        "\t                    \"modelEnvironmentVariables\": {  - Optional key value environment variables specific to the usecase. See the example below for details.\n" +
                        "\t                        \"{keyName}\": \"keyValue\",\n" +
                        "\t                        \"{keyName}\": \"keyValue\",\n" +
                        "\t                        ...\n" +
                        "\t                    },\n\n" +
                        "\t                    // 1. Bring Your Own Model / Reuse LetsData Model config\n" +
                        "\t                    \"modelArn\": String - The Arn of the Bring Your Own Model / Reuse LetsData Model\n\n" +
                        "\t                    // 2. Create New Model config\n" +
                        "\t                    \"modelName\": String - required when creating new model in Customer Account. Autogenerated if in LetsData Account.\n" +
                        "\t                    \"modelUrl\": String - The s3 Link for the model code that would be used to create the model. \n" +
                        "\t                    \"modelUrlResourceLocation\": \"Customer|LetsData\" - The resource location of the S3 link - is it in customer account or letsdata account? \n" +
                        "\t                }\n" +
                        "\t            }\n\n\n\n\n" +
                        "\t             Schema Parameters\n" +
                        "\t             -----------------\n" +
                        "\t            * region: (Optional) The optional compute engine region and is set to dataset's region if unspecified. LetsData will create the DataTask Lambda Functions that do the actual processing and any Sagemaker endpoints in this region. So all your reads, writes and errors will happen from the compute engine region. Supported Regions: [ us-east-1, us-east-2, us-west-2, eu-west-1, ap-south-1, ap-northeast-1]\t" +
                        "            * computeEngineType: The computeEngineType value LAMBDA_AND_SAGEMAKER specifies that this is the AWS Lambda and Sagemaker Compute Engine\n" +
                        "\t            * sagemakerVectorInterfaceClassName: The user data handler needs to implement the 'SagemakerVectorsInterface' interface on how to parse records for vectorization. Set this to the fully qualified class name of the 'SagemakerVectorsInterface' interface implementation.\n\t                \n" +
                        "\t            * lambda\n" +
                        "\t                * lambdaConcurrency: # the concurrent lambda invocations allowed at any instant in time.\n" +
                        "\t                * lambdaMemoryLimitInMegabytes: The task lambda function's memory pmit in MB. Defaults to 5120. Min allowed value: 512, Max Allowed Value: 10240.\n" +
                        "\t                * lambdaTimeoutInSeconds: The task lambda function's timeout in seconds. Defaults to 300. Min allowed value: 5, Max Allowed Value: 900\n" +
                        "\t                * logLevel: The log level for emitted logs. Allowed values are 'DEBUG|INFO|WARN|ERROR'. Defaults to WARN\n" +
                        "\t            * endpoint\n" +
                        "\t                * sagemakerEndpointType: The endpoint type for AWS Sagemaker Endpoint. This can be 'Serverless' where AWS Sagemaker automatically hosts the model and containers and scales it to your desired concurrency and memory - similar to AWS Lambda. Set this to 'Provisioned' when running on specific hardware and fleet sizes, even in this case, Sagemaker automatically hosts the model and containers.\n" +
                        "\t                * sagemakerEndpointResourceLocation: #LetsData needs to know where the sagemaker endpoint is (for existing endpoints) or where it would be created (for new endpoints). If the endpoint is being created in / reused from LetsData account, set this to 'LetsData'. Otherwise, set this to 'Customer' to use the endpoint from/create new endpoint in the customer's AWS account.\n" +
                        "\t                * endpointArn: The AWS Sagemaker Endpoint Arn when using an existing endpoint with a LetsData dataset. For example, arn:aws:sagemaker:us-east-1:182566712385:endpoint/sentencetransformerendpoint\n" +
                        "\t                * endpointConfigArnList: The AWS Sagemaker Endpoint Config Arn List when using an existing endpoint with a LetsData dataset. This is comma separated ',' in case multiple values are specified. For example, arn:aws:sagemaker:us-east-1:223413462631:endpoint-config/testsentencetransformer80kTrain,arn:aws:sagemaker:us-east-1:223413462631:endpoint-config/testsentencetransformer40kTrain\n" +
                        "\t                * Serverless\n" +
                        "\t                    * sagemakerEndpointConcurrency: The concurrency for the AWS Sagemaker Serverless Endpoint. Allowed value range: [1-200].\n" +
                        "\t                    * sagemakerMemoryLimitInMegabytes: The Memory Limit (in MB) for each AWS Sagemaker Serverless Endpoint concurrent instance. Allowed value range: [512-6144].\n" +
                        "\t                * Provisioned\n" +
                        "\t                    * sagemakerInstanceCount: The number of instances for AWS Sagemaker Endpoint when creating a new Provisioned endpoint. Allowed value range: [1-5]. Let us know and we can add custom limits as needed by your usecase.\n" +
                        "\t                    * sagemakerInstanceType: The instance type for AWS Sagemaker Endpoint when creating a new Provisioned endpoint. We'd recommend the ml.inf.<instance_size> and ml.inf2.<instance_size> instances over the non GPU instances since we've seen significant performance improvements with GPU instances. Here are the supported instances:\n" +
                        "\t                            ml.t2.medium, ml.t2.large, ml.t2.xlarge, ml.t2.2xlarge\n" +
                        "\t                            ml.m4.xlarge, ml.m4.2xlarge, ml.m4.4xlarge, ml.m4.10xlarge\n" +
                        "\t                            ml.m4.16xlarge, ml.m5.large, ml.m5.xlarge, ml.m5.2xlarge\n" +
                        "\t                            ml.m5.4xlarge, ml.m5.12xlarge, ml.m5.24xlarge, ml.m5d.large\n" +
                        "\t                            ml.m5d.xlarge, ml.m5d.2xlarge, ml.m5d.4xlarge, ml.m5d.12xlarge, ml.m5d.24xlarge\n" +
                        "\t                            ml.c4.large, ml.c4.xlarge, ml.c4.2xlarge, ml.c4.4xlarge, ml.c4.8xlarge\n" +
                        "\t                            ml.p2.xlarge, ml.p2.8xlarge, ml.p2.16xlarge, ml.p3.2xlarge, ml.p3.8xlarge, ml.p3.16xlarge\n" +
                        "\t                            ml.c5.large, ml.c5.xlarge, ml.c5.2xlarge, ml.c5.4xlarge, ml.c5.9xlarge, ml.c5.18xlarge\n" +
                        "\t                            ml.c5d.large, ml.c5d.xlarge, ml.c5d.2xlarge, ml.c5d.4xlarge, ml.c5d.9xlarge, ml.c5d.18xlarge\n" +
                        "\t                            ml.g4dn.xlarge, ml.g4dn.2xlarge, ml.g4dn.4xlarge, ml.g4dn.8xlarge, ml.g4dn.12xlarge, ml.g4dn.16xlarge\n" +
                        "\t                            ml.r5.large, ml.r5.xlarge, ml.r5.2xlarge, ml.r5.4xlarge, ml.r5.12xlarge\n" +
                        "\t                            ml.r5.24xlarge, ml.r5d.large, ml.r5d.xlarge, ml.r5d.2xlarge, ml.r5d.4xlarge, ml.r5d.12xlarge, ml.r5d.24xlarge\n" +
                        "\t                            ml.inf1.xlarge, ml.inf1.2xlarge, ml.inf1.6xlarge, ml.inf1.24xlarge\n" +
                        "\t                            ml.c6i.large, ml.c6i.xlarge, ml.c6i.2xlarge, ml.c6i.4xlarge, ml.c6i.8xlarge, ml.c6i.12xlarge, ml.c6i.16xlarge, ml.c6i.24xlarge, ml.c6i.32xlarge\n" +
                        "\t                            ml.g5.xlarge, ml.g5.2xlarge, ml.g5.4xlarge, ml.g5.8xlarge, ml.g5.12xlarge, ml.g5.16xlarge, ml.g5.24xlarge, ml.g5.48xlarge\n" +
                        "\t                            ml.p4d.24xlarge\n" +
                        "\t                            ml.c7g.large, ml.c7g.xlarge, ml.c7g.2xlarge, ml.c7g.4xlarge, ml.c7g.8xlarge, ml.c7g.12xlarge, ml.c7g.16xlarge\n" +
                        "\t                            ml.m6g.large, ml.m6g.xlarge, ml.m6g.2xlarge, ml.m6g.4xlarge, ml.m6g.8xlarge, ml.m6g.12xlarge, ml.m6g.16xlarge\n" +
                        "\t                            ml.m6gd.large, ml.m6gd.xlarge, ml.m6gd.2xlarge, ml.m6gd.4xlarge, ml.m6gd.8xlarge, ml.m6gd.12xlarge, ml.m6gd.16xlarge\n" +
                        "\t                            ml.c6g.large, ml.c6g.xlarge, ml.c6g.2xlarge, ml.c6g.4xlarge, ml.c6g.8xlarge, ml.c6g.12xlarge, ml.c6g.16xlarge\n" +
                        "\t                            ml.c6gd.large, ml.c6gd.xlarge, ml.c6gd.2xlarge, ml.c6gd.4xlarge, ml.c6gd.8xlarge, ml.c6gd.12xlarge, ml.c6gd.16xlarge\n" +
                        "\t                            ml.c6gn.large, ml.c6gn.xlarge, ml.c6gn.2xlarge, ml.c6gn.4xlarge, ml.c6gn.8xlarge, ml.c6gn.12xlarge, ml.c6gn.16xlarge\n" +
                        "\t                            ml.r6g.large, ml.r6g.xlarge, ml.r6g.2xlarge, ml.r6g.4xlarge, ml.r6g.8xlarge, ml.r6g.12xlarge, ml.r6g.16xlarge\n" +
                        "\t                            ml.r6gd.large, ml.r6gd.xlarge, ml.r6gd.2xlarge, ml.r6gd.4xlarge, ml.r6gd.8xlarge, ml.r6gd.12xlarge, ml.r6gd.16xlarge,\n\n" +
                        "\t                            # following instance types are available in US regions only (us-east-1, us-east-2, us-west-2) " +
                        "\t                            ml.p4de.24xlarge\n" +
                        "\t                            ml.trn1.2xlarge, ml.trn1.32xlarge\n" +
                        "\t                            ml.inf2.xlarge, ml.inf2.8xlarge, ml.inf2.24xlarge, ml.inf2.48xlarge \n" +
                        "\t            * model\n" +
                        "\t                * modelResourceLocation: #LetsData needs to know where the Model is (for existing models) or where it would be created (for new models). If the model is being created in / reused from LetsData account, set this to 'LetsData'. Otherwise, set this to 'Customer' to use the model from/create new model in the customer's AWS account.\n" +
                        "\t                * modelContainerImageName: The ECR Container Image Name that Sagemaker should use to execute the specified model. AWS lists the different containers for different models at this pageWe've simplified this by creating a list of a model's the latest version and a performant EC2 instance type that you can use. Here are the details:\n\t                " +
                        "\n\t                      HuggingFace_Inference_4_17_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/huggingface-pytorch-inference:1.10.2-transformers4.17.0-cpu-py38-ubuntu20.04\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/huggingface-pytorch-inference:1.10.2-transformers4.17.0-cpu-py38-ubuntu20.04\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/huggingface-pytorch-inference:1.10.2-transformers4.17.0-cpu-py38-ubuntu20.04\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/huggingface-pytorch-inference:1.10.2-transformers4.17.0-cpu-py38-ubuntu20.04\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/huggingface-pytorch-inference:1.10.2-transformers4.17.0-cpu-py38-ubuntu20.04\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/huggingface-pytorch-inference:1.10.2-transformers4.17.0-cpu-py38-ubuntu20.04\"" +
                        "\n\t                      HuggingFace_Training_4_17_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/huggingface-tensorflow-training:2.6.3-transformers4.17.0-gpu-py38-cu112-ubuntu20.04\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/huggingface-tensorflow-training:2.6.3-transformers4.17.0-gpu-py38-cu112-ubuntu20.04\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/huggingface-tensorflow-training:2.6.3-transformers4.17.0-gpu-py38-cu112-ubuntu20.04\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/huggingface-tensorflow-training:2.6.3-transformers4.17.0-gpu-py38-cu112-ubuntu20.04\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/huggingface-tensorflow-training:2.6.3-transformers4.17.0-gpu-py38-cu112-ubuntu20.04\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/huggingface-tensorflow-training:2.6.3-transformers4.17.0-gpu-py38-cu112-ubuntu20.04\"" +
                        "\n\t                      HuggingFace_Inference_4_12_3\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/huggingface-pytorch-inference-neuron:1.9.1-transformers4.12.3-neuron-py37-sdk1.17.1-ubuntu18.04\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/huggingface-pytorch-inference-neuron:1.9.1-transformers4.12.3-neuron-py37-sdk1.17.1-ubuntu18.04\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/huggingface-pytorch-inference-neuron:1.9.1-transformers4.12.3-neuron-py37-sdk1.17.1-ubuntu18.04\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/huggingface-pytorch-inference-neuron:1.9.1-transformers4.12.3-neuron-py37-sdk1.17.1-ubuntu18.04\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/huggingface-pytorch-inference-neuron:1.9.1-transformers4.12.3-neuron-py37-sdk1.17.1-ubuntu18.04\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/huggingface-pytorch-inference-neuron:1.9.1-transformers4.12.3-neuron-py37-sdk1.17.1-ubuntu18.04\"" +
                        "\n\t                      AutoGluon_Inference_0_5_2\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/autogluon-inference:0.5.2-cpu-py38\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/autogluon-inference:0.5.2-cpu-py38\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/autogluon-inference:0.5.2-cpu-py38\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/autogluon-inference:0.5.2-cpu-py38\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/autogluon-inference:0.5.2-cpu-py38\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/autogluon-inference:0.5.2-cpu-py38\"" +
                        "\n\t                      AutoGluon_Training_0_5_2\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/autogluon-training:0.5.2-cpu-py38\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/autogluon-training:0.5.2-cpu-py38\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/autogluon-training:0.5.2-cpu-py38\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/autogluon-training:0.5.2-cpu-py38\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/autogluon-training:0.5.2-cpu-py38\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/autogluon-training:0.5.2-cpu-py38\"" +
                        "\n\t                      BlazingText_1\n\t                                us-east-1: \"811284229777.dkr.ecr.us-east-1.amazonaws.com/blazingtext:1\"\n\t                                us-west-2: \"433757028032.dkr.ecr.us-west-2.amazonaws.com/blazingtext:1\"\n\t                                us-east-2: \"825641698319.dkr.ecr.us-east-2.amazonaws.com/blazingtext:1\"\n\t                                eu-west-1: \"685385470294.dkr.ecr.eu-west-1.amazonaws.com/blazingtext:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/blazingtext:1\"\n\t                                ap-northeast-1: \"501404015308.dkr.ecr.ap-northeast-1.amazonaws.com/blazingtext:1\"" +
                        "\n\t                      Chainer_DLC_5_0_0\n\t                                us-east-1: \"520713654638.dkr.ecr.us-east-1.amazonaws.com/sagemaker-chainer:5.0.0-cpu-py3\"\n\t                                us-west-2: \"520713654638.dkr.ecr.us-west-2.amazonaws.com/sagemaker-chainer:5.0.0-cpu-py3\"\n\t                                us-east-2: \"520713654638.dkr.ecr.us-east-2.amazonaws.com/sagemaker-chainer:5.0.0-cpu-py3\"\n\t                                eu-west-1: \"520713654638.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-chainer:5.0.0-cpu-py3\"\n\t                                ap-south-1: \"520713654638.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-chainer:5.0.0-cpu-py3\"\n\t                                ap-northeast-1: \"520713654638.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-chainer:5.0.0-cpu-py3\"" +
                        "\n\t                      Clarify_1_0\n\t                                us-east-1: \"205585389593.dkr.ecr.us-east-1.amazonaws.com/sagemaker-clarify-processing:1.0\"\n\t                                us-west-2: \"306415355426.dkr.ecr.us-west-2.amazonaws.com/sagemaker-clarify-processing:1.0\"\n\t                                us-east-2: \"211330385671.dkr.ecr.us-east-2.amazonaws.com/sagemaker-clarify-processing:1.0\"\n\t                                eu-west-1: \"131013547314.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-clarify-processing:1.0\"\n\t                                ap-south-1: \"452307495513.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-clarify-processing:1.0\"\n\t                                ap-northeast-1: \"377024640650.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-clarify-processing:1.0\"" +
                        "\n\t                      Data_Wrangler_1_X\n\t                                us-east-1: \"663277389841.dkr.ecr.us-east-1.amazonaws.com/sagemaker-data-wrangler-container:1.x\"\n\t                                us-west-2: \"174368400705.dkr.ecr.us-west-2.amazonaws.com/sagemaker-data-wrangler-container:2.x\"\n\t                                us-east-2: \"415577184552.dkr.ecr.us-east-2.amazonaws.com/sagemaker-data-wrangler-container:2.x\"\n\t                                eu-west-1: \"245179582081.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-data-wrangler-container:2.x\"\n\t                                ap-south-1: \"089933028263.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-data-wrangler-container:2.x\"\n\t                                ap-northeast-1: \"649008135260.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-data-wrangler-container:2.x\"" +
                        "\n\t                      Debugger_latest\n\t                                us-east-1: \"503895931360.dkr.ecr.us-east-1.amazonaws.com/sagemaker-debugger-rules:latest\"\n\t                                us-west-2: \"895741380848.dkr.ecr.us-west-2.amazonaws.com/sagemaker-debugger-rules:latest\"\n\t                                us-east-2: \"915447279597.dkr.ecr.us-east-2.amazonaws.com/sagemaker-debugger-rules:latest\"\n\t                                eu-west-1: \"929884845733.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-debugger-rules:latest\"\n\t                                ap-south-1: \"904829902805.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-debugger-rules:latest\"\n\t                                ap-northeast-1: \"430734990657.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-debugger-rules:latest\"" +
                        "\n\t                      Deep_AR_Forecasting_1\n\t                                us-east-1: \"522234722520.dkr.ecr.us-east-1.amazonaws.com/forecasting-deepar:1\"\n\t                                us-west-2: \"156387875391.dkr.ecr.us-west-2.amazonaws.com/forecasting-deepar:1\"\n\t                                us-east-2: \"566113047672.dkr.ecr.us-east-2.amazonaws.com/forecasting-deepar:1\"\n\t                                eu-west-1: \"224300973850.dkr.ecr.eu-west-1.amazonaws.com/forecasting-deepar:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/forecasting-deepar:1\"\n\t                                ap-northeast-1: \"633353088612.dkr.ecr.ap-northeast-1.amazonaws.com/forecasting-deepar:1\"" +
                        "\n\t                      Factorization_Machines_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/factorization-machines:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/factorization-machines:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/factorization-machines:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/factorization-machines:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/factorization-machines:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/factorization-machines:1\"" +
                        "\n\t                      IP_Insights_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/ipinsights:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/ipinsights:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/ipinsights:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/ipinsights:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/ipinsights:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/ipinsights:1\"" +
                        "\n\t                      Image_Classification_1\n\t                                us-east-1: \"811284229777.dkr.ecr.us-east-1.amazonaws.com/image-classification:1\"\n\t                                us-west-2: \"433757028032.dkr.ecr.us-west-2.amazonaws.com/image-classification:1\"\n\t                                us-east-2: \"825641698319.dkr.ecr.us-east-2.amazonaws.com/image-classification:1\"\n\t                                eu-west-1: \"685385470294.dkr.ecr.eu-west-1.amazonaws.com/image-classification:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/image-classification:1\"\n\t                                ap-northeast-1: \"501404015308.dkr.ecr.ap-northeast-1.amazonaws.com/image-classification:1\"" +
                        "\n\t                      Inferentia_MXNet_1_8\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/sagemaker-neo-mxnet:1.8-inf-py3\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/sagemaker-neo-mxnet:1.8-inf-py3\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/sagemaker-neo-mxnet:1.8-inf-py3\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-neo-mxnet:1.8-inf-py3\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-neo-mxnet:1.8-inf-py3\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-neo-mxnet:1.8-inf-py3\"" +
                        "\n\t                      Inferentia_Pytorch_1_9\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/sagemaker-neo-pytorch:1.9-inf-py3\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/sagemaker-neo-pytorch:1.9-inf-py3\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/sagemaker-neo-pytorch:1.9-inf-py3\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-neo-pytorch:1.9-inf-py3\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-neo-pytorch:1.9-inf-py3\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-neo-pytorch:1.9-inf-py3\"" +
                        "\n\t                      KMeans_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/kmeans:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/kmeans:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/kmeans:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/kmeans:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/kmeans:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/kmeans:1\"" +
                        "\n\t                      KNN_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/knn:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/knn:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/knn:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/knn:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/knn:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/knn:1\"" +
                        "\n\t                      LDA_1\n\t                                us-east-1: \"766337827248.dkr.ecr.us-east-1.amazonaws.com/lda:1\"\n\t                                us-west-2: \"266724342769.dkr.ecr.us-west-2.amazonaws.com/lda:1\"\n\t                                us-east-2: \"999911452149.dkr.ecr.us-east-2.amazonaws.com/lda:1\"\n\t                                eu-west-1: \"999678624901.dkr.ecr.eu-west-1.amazonaws.com/lda:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/lda:1\"\n\t                                ap-northeast-1: \"258307448986.dkr.ecr.ap-northeast-1.amazonaws.com/lda:1\"" +
                        "\n\t                      Linear_Learner_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/linear-learner:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/linear-learner:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/linear-learner:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/linear-learner:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/linear-learner:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/linear-learner:1\"" +
                        "\n\t                      MXNet_1_9_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/mxnet-inference:1.9.0-cpu-py38\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/mxnet-inference:1.9.0-cpu-py38\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/mxnet-inference:1.9.0-cpu-py38\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/mxnet-inference:1.9.0-cpu-py38\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/mxnet-inference:1.9.0-cpu-py38\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/mxnet-inference:1.9.0-cpu-py38\"" +
                        "\n\t                      MXNet_Coach_0_11_0\n\t                                us-east-1: \"520713654638.dkr.ecr.us-east-1.amazonaws.com/sagemaker-rl-mxnet:coach0.11.0-cpu-py3\"\n\t                                us-west-2: \"520713654638.dkr.ecr.us-west-2.amazonaws.com/sagemaker-rl-mxnet:coach0.11.0-cpu-py3\"\n\t                                us-east-2: \"520713654638.dkr.ecr.us-east-2.amazonaws.com/sagemaker-rl-mxnet:coach0.11.0-cpu-py3\"\n\t                                eu-west-1: \"520713654638.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-rl-mxnet:coach0.11.0-cpu-py3\"\n\t                                ap-south-1: \"520713654638.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-rl-mxnet:coach0.11.0-cpu-py3\"\n\t                                ap-northeast-1: \"520713654638.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-rl-mxnet:coach0.11.0-cpu-py3\"" +
                        "\n\t                      Model_Monitor_1\n\t                                us-east-1: \"156813124566.dkr.ecr.us-east-1.amazonaws.com/sagemaker-model-monitor-analyzer\"\n\t                                us-west-2: \"159807026194.dkr.ecr.us-west-2.amazonaws.com/sagemaker-model-monitor-analyzer\"\n\t                                us-east-2: \"777275614652.dkr.ecr.us-east-2.amazonaws.com/sagemaker-model-monitor-analyzer\"\n\t                                eu-west-1: \"468650794304.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-model-monitor-analyzer\"\n\t                                ap-south-1: \"126357580389.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-model-monitor-analyzer\"\n\t                                ap-northeast-1: \"574779866223.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-model-monitor-analyzer\"" +
                        "\n\t                      NTM_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/ntm:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/ntm:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/ntm:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/ntm:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/ntm:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/ntm:1\"" +
                        "\n\t                      NEO_Image_Classification_latest\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/image-classification-neo:latest\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/image-classification-neo:latest\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/image-classification-neo:latest\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/image-classification-neo:latest\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/image-classification-neo:latest\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/image-classification-neo:latest\"" +
                        "\n\t                      NEO_MXNet_latest\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/sagemaker-inference-mxnet:1.8-cpu-py3\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/sagemaker-inference-mxnet:1.8-cpu-py3\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/sagemaker-inference-mxnet:1.8-cpu-py3\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-inference-mxnet:1.8-cpu-py3\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-inference-mxnet:1.8-cpu-py3\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-inference-mxnet:1.8-cpu-py3\"" +
                        "\n\t                      NEO_Pytorch_1_8\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/sagemaker-inference-pytorch:1.8-cpu-py3\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/sagemaker-inference-pytorch:1.8-cpu-py3\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/sagemaker-inference-pytorch:1.8-cpu-py3\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-inference-pytorch:1.8-cpu-py3\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-inference-pytorch:1.8-cpu-py3\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-inference-pytorch:1.8-cpu-py3\"" +
                        "\n\t                      NEO_TensorFlow_2_4_2\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/sagemaker-inference-tensorflow:2.4.2-cpu-py3\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/sagemaker-inference-tensorflow:2.4.2-cpu-py3\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/sagemaker-inference-tensorflow:2.4.2-cpu-py3\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-inference-tensorflow:2.4.2-cpu-py3\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-inference-tensorflow:2.4.2-cpu-py3\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-inference-tensorflow:2.4.2-cpu-py3\"" +
                        "\n\t                      NEO_XGBoost_latest\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/xgboost-neo:latest\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/xgboost-neo:latest\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/xgboost-neo:latest\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/xgboost-neo:latest\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/xgboost-neo:latest\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/xgboost-neo:latest\"" +
                        "\n\t                      Object_Detection_1\n\t                                us-east-1: \"811284229777.dkr.ecr.us-east-1.amazonaws.com/object-detection:1\"\n\t                                us-west-2: \"433757028032.dkr.ecr.us-west-2.amazonaws.com/object-detection:1\"\n\t                                us-east-2: \"825641698319.dkr.ecr.us-east-2.amazonaws.com/object-detection:1\"\n\t                                eu-west-1: \"685385470294.dkr.ecr.eu-west-1.amazonaws.com/object-detection:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/object-detection:1\"\n\t                                ap-northeast-1: \"501404015308.dkr.ecr.ap-northeast-1.amazonaws.com/object-detection:1\"" +
                        "\n\t                      Object2Vec_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/object2vec:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/object2vec:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/object2vec:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/object2vec:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/object2vec:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/object2vec:1\"" +
                        "\n\t                      PCA_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/pca:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/pca:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/pca:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/pca:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/pca:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/pca:1\"" +
                        "\n\t                      Pytorch_Inference_1_12_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/pytorch-inference:1.12.0-cpu-py38\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/pytorch-inference:1.12.0-cpu-py38\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/pytorch-inference:1.12.0-cpu-py38\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/pytorch-inference:1.12.0-cpu-py38\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/pytorch-inference:1.12.0-cpu-py38\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/pytorch-inference:1.12.0-cpu-py38\"" +
                        "\n\t                      Pytorch_Training_1_12_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/pytorch-training:1.12.0-cpu-py38\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/pytorch-training:1.12.0-cpu-py38\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/pytorch-training:1.12.0-cpu-py38\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/pytorch-training:1.12.0-cpu-py38\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/pytorch-training:1.12.0-cpu-py38\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/pytorch-training:1.12.0-cpu-py38\"" +
                        "\n\t                      RandomCutForest_1\n\t                                us-east-1: \"382416733822.dkr.ecr.us-east-1.amazonaws.com/randomcutforest:1\"\n\t                                us-west-2: \"174872318107.dkr.ecr.us-west-2.amazonaws.com/randomcutforest:1\"\n\t                                us-east-2: \"404615174143.dkr.ecr.us-east-2.amazonaws.com/randomcutforest:1\"\n\t                                eu-west-1: \"438346466558.dkr.ecr.eu-west-1.amazonaws.com/randomcutforest:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/randomcutforest:1\"\n\t                                ap-northeast-1: \"351501993468.dkr.ecr.ap-northeast-1.amazonaws.com/randomcutforest:1\"" +
                        "\n\t                      Ray_Pytorch_1_6_0\n\t                                us-east-1: \"462105765813.dkr.ecr.us-east-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-torch-cpu-py36\"\n\t                                us-west-2: \"462105765813.dkr.ecr.us-west-2.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-torch-cpu-py36\"\n\t                                us-east-2: \"462105765813.dkr.ecr.us-east-2.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-torch-cpu-py36\"\n\t                                eu-west-1: \"462105765813.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-torch-cpu-py36\"\n\t                                ap-south-1: \"462105765813.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-torch-cpu-py36\"\n\t                                ap-northeast-1: \"462105765813.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-torch-cpu-py36\"" +
                        "\n\t                      Scikit_Learn_1_0_1\n\t                                us-east-1: \"683313688378.dkr.ecr.us-east-1.amazonaws.com/sagemaker-scikit-learn:1.0-1-cpu-py3\"\n\t                                us-west-2: \"246618743249.dkr.ecr.us-west-2.amazonaws.com/sagemaker-scikit-learn:1.0-1-cpu-py3\"\n\t                                us-east-2: \"257758044811.dkr.ecr.us-east-2.amazonaws.com/sagemaker-scikit-learn:1.0-1-cpu-py3\"\n\t                                eu-west-1: \"141502667606.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-scikit-learn:1.0-1-cpu-py3\"\n\t                                ap-south-1: \"720646828776.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-scikit-learn:1.0-1-cpu-py3\"\n\t                                ap-northeast-1: \"354813040037.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-scikit-learn:1.0-1-cpu-py3\"" +
                        "\n\t                      Semantic_Segmentation_1\n\t                                us-east-1: \"811284229777.dkr.ecr.us-east-1.amazonaws.com/semantic-segmentation:1\"\n\t                                us-west-2: \"433757028032.dkr.ecr.us-west-2.amazonaws.com/semantic-segmentation:1\"\n\t                                us-east-2: \"825641698319.dkr.ecr.us-east-2.amazonaws.com/semantic-segmentation:1\"\n\t                                eu-west-1: \"685385470294.dkr.ecr.eu-west-1.amazonaws.com/semantic-segmentation:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/semantic-segmentation:1\"\n\t                                ap-northeast-1: \"501404015308.dkr.ecr.ap-northeast-1.amazonaws.com/semantic-segmentation:1\"" +
                        "\n\t                      Seq2Seq_1\n\t                                us-east-1: \"811284229777.dkr.ecr.us-east-1.amazonaws.com/seq2seq:1\"\n\t                                us-west-2: \"433757028032.dkr.ecr.us-west-2.amazonaws.com/seq2seq:1\"\n\t                                us-east-2: \"825641698319.dkr.ecr.us-east-2.amazonaws.com/seq2seq:1\"\n\t                                eu-west-1: \"685385470294.dkr.ecr.eu-west-1.amazonaws.com/seq2seq:1\"\n\t                                ap-south-1: \"991648021394.dkr.ecr.ap-south-1.amazonaws.com/seq2seq:1\"\n\t                                ap-northeast-1: \"501404015308.dkr.ecr.ap-northeast-1.amazonaws.com/seq2seq:1\"" +
                        "\n\t                      Spark_3_1\n\t                                us-east-1: \"173754725891.dkr.ecr.us-east-1.amazonaws.com/sagemaker-spark-processing:3.1-cpu\"\n\t                                us-west-2: \"153931337802.dkr.ecr.us-west-2.amazonaws.com/sagemaker-spark-processing:3.1-cpu\"\n\t                                us-east-2: \"314815235551.dkr.ecr.us-east-2.amazonaws.com/sagemaker-spark-processing:3.1-cpu\"\n\t                                eu-west-1: \"571004829621.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-spark-processing:3.1-cpu\"\n\t                                ap-south-1: \"105495057255.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-spark-processing:3.1-cpu\"\n\t                                ap-northeast-1: \"411782140378.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-spark-processing:3.1-cpu\"" +
                        "\n\t                      Spark_ML_Serving_2_4\n\t                                us-east-1: \"683313688378.dkr.ecr.us-east-1.amazonaws.com/sagemaker-sparkml-serving:2.4\"\n\t                                us-west-2: \"246618743249.dkr.ecr.us-west-2.amazonaws.com/sagemaker-sparkml-serving:2.4\"\n\t                                us-east-2: \"257758044811.dkr.ecr.us-east-2.amazonaws.com/sagemaker-sparkml-serving:2.4\"\n\t                                eu-west-1: \"141502667606.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-sparkml-serving:2.4\"\n\t                                ap-south-1: \"720646828776.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-sparkml-serving:2.4\"\n\t                                ap-northeast-1: \"354813040037.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-sparkml-serving:2.4\"" +
                        "\n\t                      Tensorflow_Training_2_13_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/tensorflow-training:2.13.0-cpu-py310\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/tensorflow-training:2.13.0-cpu-py310\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/tensorflow-training:2.13.0-cpu-py310\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/tensorflow-training:2.13.0-cpu-py310\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/tensorflow-training:2.13.0-cpu-py310\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/tensorflow-training:2.13.0-cpu-py310\"" +
                        "\n\t                      Tensorflow_Inference_2_8_0\n\t                                us-east-1: \"763104351884.dkr.ecr.us-east-1.amazonaws.com/tensorflow-inference:2.8.0-cpu\"\n\t                                us-west-2: \"763104351884.dkr.ecr.us-west-2.amazonaws.com/tensorflow-inference:2.8.0-cpu\"\n\t                                us-east-2: \"763104351884.dkr.ecr.us-east-2.amazonaws.com/tensorflow-inference:2.8.0-cpu\"\n\t                                eu-west-1: \"763104351884.dkr.ecr.eu-west-1.amazonaws.com/tensorflow-inference:2.8.0-cpu\"\n\t                                ap-south-1: \"763104351884.dkr.ecr.ap-south-1.amazonaws.com/tensorflow-inference:2.8.0-cpu\"\n\t                                ap-northeast-1: \"763104351884.dkr.ecr.ap-northeast-1.amazonaws.com/tensorflow-inference:2.8.0-cpu\"" +
                        "\n\t                      Tensorflow_Coach_1_0_0\n\t                                us-east-1: \"462105765813.dkr.ecr.us-east-1.amazonaws.com/sagemaker-rl-coach-container:coach-1.0.0-tf-cpu-py3\"\n\t                                us-west-2: \"462105765813.dkr.ecr.us-west-2.amazonaws.com/sagemaker-rl-coach-container:coach-1.0.0-tf-cpu-py3\"\n\t                                us-east-2: \"462105765813.dkr.ecr.us-east-2.amazonaws.com/sagemaker-rl-coach-container:coach-1.0.0-tf-cpu-py3\"\n\t                                eu-west-1: \"462105765813.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-rl-coach-container:coach-1.0.0-tf-cpu-py3\"\n\t                                ap-south-1: \"462105765813.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-rl-coach-container:coach-1.0.0-tf-cpu-py3\"\n\t                                ap-northeast-1: \"462105765813.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-rl-coach-container:coach-1.0.0-tf-cpu-py3\"" +
                        "\n\t                      Tensorflow_Inferentia_2_5_2\n\t                                us-east-1: \"785573368785.dkr.ecr.us-east-1.amazonaws.com/sagemaker-neo-tensorflow:2.5.2-inf-py3\"\n\t                                us-west-2: \"301217895009.dkr.ecr.us-west-2.amazonaws.com/sagemaker-neo-tensorflow:2.5.2-inf-py3\"\n\t                                us-east-2: \"007439368137.dkr.ecr.us-east-2.amazonaws.com/sagemaker-neo-tensorflow:2.5.2-inf-py3\"\n\t                                eu-west-1: \"802834080501.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-neo-tensorflow:2.5.2-inf-py3\"\n\t                                ap-south-1: \"763008648453.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-neo-tensorflow:2.5.2-inf-py3\"\n\t                                ap-northeast-1: \"941853720454.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-neo-tensorflow:2.5.2-inf-py3\"" +
                        "\n\t                      Tensorflow_Ray_1_6_0\n\t                                us-east-1: \"462105765813.dkr.ecr.us-east-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-tf-cpu-py37\"\n\t                                us-west-2: \"462105765813.dkr.ecr.us-west-2.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-tf-cpu-py37\"\n\t                                us-east-2: \"462105765813.dkr.ecr.us-east-2.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-tf-cpu-py37\"\n\t                                eu-west-1: \"462105765813.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-tf-cpu-py37\"\n\t                                ap-south-1: \"462105765813.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-tf-cpu-py37\"\n\t                                ap-northeast-1: \"462105765813.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-rl-ray-container:ray-1.6.0-tf-cpu-py37\"" +
                        "\n\t                      VW_1\n\t                                us-east-1: \"462105765813.dkr.ecr.us-east-1.amazonaws.com/sagemaker-rl-vw-container:vw-8.7.0-cpu\"\n\t                                us-west-2: \"462105765813.dkr.ecr.us-west-2.amazonaws.com/sagemaker-rl-vw-container:vw-8.7.0-cpu\"\n\t                                us-east-2: \"462105765813.dkr.ecr.us-east-2.amazonaws.com/sagemaker-rl-vw-container:vw-8.7.0-cpu\"\n\t                                eu-west-1: \"462105765813.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-rl-vw-container:vw-8.7.0-cpu\"\n\t                                ap-south-1: \"462105765813.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-rl-vw-container:vw-8.7.0-cpu\"\n\t                                ap-northeast-1: \"462105765813.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-rl-vw-container:vw-8.7.0-cpu\"" +
                        "\n\t                      XGBoost_1_5_1\n\t                                us-east-1: \"683313688378.dkr.ecr.us-east-1.amazonaws.com/sagemaker-xgboost:1.5-1\"\n\t                                us-west-2: \"246618743249.dkr.ecr.us-west-2.amazonaws.com/sagemaker-xgboost:1.5-1\"\n\t                                us-east-2: \"257758044811.dkr.ecr.us-east-2.amazonaws.com/sagemaker-xgboost:1.5-1\"\n\t                                eu-west-1: \"141502667606.dkr.ecr.eu-west-1.amazonaws.com/sagemaker-xgboost:1.5-1\"\n\t                                ap-south-1: \"720646828776.dkr.ecr.ap-south-1.amazonaws.com/sagemaker-xgboost:1.5-1\"\n\t                                ap-northeast-1: \"354813040037.dkr.ecr.ap-northeast-1.amazonaws.com/sagemaker-xgboost:1.5-1\"" +
                        "\n\t                    \n" +
                        "\t                * modelEnvironmentVariables: The environment variables that should be used during Sagemaker execution. For example, the HuggingFace Sentence Transformer model that we packaged, requires the following environment variables.\n" +
                        "\t                \n" +

                        "\t                        \"HF_TASK\": \"question-answering\",\n" +
                        "\t                        \"SAGEMAKER_PROGRAM\": \"inference.py\",\n" +
                        "\t                        \"SAGEMAKER_SUBMIT_DIRECTORY\": \"model/\"\n" +
                        "\t                    \n" +
                        "\t                      The HF_TASK is the task for the HuggingFace model. The SAGEMAKER_PROGRAM and SAGEMAKER_SUBMIT_DIRECTORY are the files and location that Sagemaker would use from the uploaded package.\n" +
                        "\t                \n" +
                        "\t                      Consult your model, the packaging and Sagemaker documentation to see if any environment variables need to be specified.\n" +
                        "\t                \n" +
                        "\t                * modelArn: The AWS Sagemaker Model Arn when using an existing model with a LetsData dataset. For example, arn:aws:sagemaker:us-east-1:243213432631:model/sentencetransformer\n" +
                        "\t                * modelUrl: An S3 link url for the model zip package. This is required when creating a new AWS Sagemaker model using the model code.\n" +
                        "\t                * modelUrlResourceLocation: #LetsData needs to know how to access the modelUrl s3 link. If the S3 link is a file in the customer account, we'll use the IAM Role specified in the dataset's accessGrantRoleArn to access this model code file. Otherwise, we'll use #Let's Data account to access. You'll need to add access to this model code file in the IAM role's policy document.\n" +
                        "\t                * LetsData Model Request and Response: LetsData would be calling the Sagemaker's InvokeEndpoint API with the extracted document as the payload, which Sagemaker would pass to your model code. Your model code would return the vectors, which Sagemaker will return to LetsData. Here are how LetsData sends the extracted document payload and the response it expects.\n" +
                        "\t                \n" +
                        "\t                    * Request: LetsData sends the extracted document payload as utf-8 text in the Http body with content type text/plain. The model can process these as follows:\n" +
                        "\t                    \n" +
                        "\t                        def input_fn(request_body, request_content_type):\n" +
                        "\t                        \"\"\"\n" +
                        "\t                            Args:\n" +
                        "\t                            request_body: The body of the request sent to the model.\n" +
                        "\t                            request_content_type: (string) specifies the format/variable type of the request\n" +
                        "\t                            Returns:\n" +
                        "\t                            Input data in json format.\n" +
                        "\t                        \"\"\"\n" +
                        "\t                        if request_content_type == 'text/plain':\n" +
                        "\t                            inp_var = request_body\n" +
                        "\t                            return inp_var.decode(\"utf-8\")\n" +
                        "\t                        else:\n" +
                        "\t                            raise ValueError(\"This model only supports text/plain input\")    \n" +
                        "\t                            \n" +
                        "\t                    * Response: LetsData expects the vector embeddings as a list of floats. This is how you can return these (sentence_embeddings[0].tolist):\n" +
                        "\t                \n" +
                        "\t                        # Generate prediction from input data\n" +
                        "\t                        def predict_fn(data, model_and_tokenizer):\n" +
                        "\t                            \"\"\"\n" +
                        "\t                                Args:\n" +
                        "\t                                input_data: Returned input data from input_fn\n" +
                        "\t                                model: Returned model from model_fn\n" +
                        "\t                                Returns:\n" +
                        "\t                                The predictions\n" +
                        "\t                            \"\"\"\n" +
                        "\t                            model, tokenizer = model_and_tokenizer\n" +
                        "\t                        \n" +
                        "\t                            # Tokenize sentences\n" +
                        "\t                        \n" +
                        "\t                            encoded_input = tokenizer(data, padding=True, truncation=True, return_tensors='pt')\n" +
                        "\t                        \n" +
                        "\t                            # Compute token embeddings\n" +
                        "\t                            with torch.no_grad():\n" +
                        "\t                                model_output = model(**encoded_input)\n" +
                        "\t                        \n" +
                        "\t                            # Perform pooling\n" +
                        "\t                            sentence_embeddings = mean_pooling(model_output, encoded_input['attention_mask'])\n" +
                        "\t                        \n" +
                        "\t                            # Normalize embeddings\n" +
                        "\t                            sentence_embeddings = F.normalize(sentence_embeddings, p=2, dim=1)\n" +
                        "\t                        \n" +
                        "\t                            return sentence_embeddings[0].tolist()\n" +
                        "\t                        \n" +
                        "\t                        def mean_pooling(model_output, attention_mask):\n" +
                        "\t                            token_embeddings = model_output[0] #First element of model_output contains all token embeddings\n" +
                        "\t                            input_mask_expanded = attention_mask.unsqueeze(-1).expand(token_embeddings.size()).float()\n" +
                        "\t                            return torch.sum(token_embeddings * input_mask_expanded, 1) / torch.clamp(input_mask_expanded.sum(1), min=1e-9)          \n" +
                        "\t                                \n" +
                        "\t                * References: Here are some references on customizing models with Sagemaker.\n" +
                        "\t                    * Hugging Face Sagemaker Docs: User defined code and modules (https://huggingface.co/docs/sagemaker/inference#user-defined-code-and-modules)\n" +
                        "\t                    * Hugging Face Sagemaker Custom Inference Notebook: Sentence Embeddings with Hugging Face Transformers (https://github.com/huggingface/notebooks/blob/main/sagemaker/17_custom_inference_script/sagemaker-notebook.ipynb)\n" +
                        "\t                    * Blog at medium.com: Leveraging AWS SageMaker Serverless Inference for Customized Model Serving (https://medium.com/picus-security-engineering/customized-model-serving-via-aws-sagemaker-serverless-inference-a72879948321)\n\n",
                        "\t             -----------------------------------------------\n" +
                        "\t             Config - Example - Create New Model & Endpoints\n" +
                "\t             -----------------------------------------------\t             \n\t" +
                "           \n" +
                        "\t            // 1. Create Provisioned Endpoint\n" +
                        "\t            \"computeEngine\": {\n" +
                        "\t                \"region\": \"us-east-1\",\n" +
                        "\t                \"computeEngineType\": \"LAMBDA_AND_SAGEMAKER\",\n" +
                        "\t                \"sagemakerVectorInterfaceClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.sagemaker.CommonCrawlSagemakerReader\",\n" +
                        "\t                \"lambda\": {\n" +
                        "\t                    \"lambdaConcurrency\": 4,\n" +
                        "\t                    \"lambdaMemoryLimitInMegabytes\": 10240,\n" +
                        "\t                    \"lambdaTimeoutInSeconds\": 900,\n" +
                        "\t                    \"logLevel\": \"WARN\"\n" +
                        "\t                },\n" +
                        "\t                \"model\": {\n" +
                        "\t                    \"modelResourceLocation\": \"LetsData\",\n" +
                        "\t                    \"modelUrl\": \"s3://resonancecommoncrawl-jar/model.tar.gz\",\n" +
                        "\t                    \"modelUrlResourceLocation\": \"Customer\",\n" +
                        "\t                    \"modelEnvironmentVariables\": {\n" +
                        "\t                        \"HF_TASK\": \"question-answering\",\n" +
                        "\t                        \"SAGEMAKER_PROGRAM\": \"inference.py\",\n" +
                        "\t                        \"SAGEMAKER_SUBMIT_DIRECTORY\": \"model/\"\n" +
                        "\t                    },\n" +
                        "\t                    \"modelContainerImageName\": \"HuggingFace_Inference_4_12_3\"\n" +
                        "\t                },\n" +
                        "\t                \"endpoint\": {\n" +
                        "\t                    \"sagemakerEndpointType\": \"Provisioned\",\n" +
                        "\t                    \"sagemakerEndpointResourceLocation\": \"LetsData\",\n" +
                        "\t                    \"sagemakerProvisioned\": {\n" +
                        "\t                        \"sagemakerInstanceType\": \"ml.inf1.2xlarge\",\n" +
                        "\t                        \"sagemakerInstanceCount\": 2\n" +
                        "\t                    }\n" +
                        "\t                }\n" +
                        "\t            }\n" +
                        "\t\n" +
                        "\t            // 2. Create Serverless Endpoint\n" +
                        "\t            \"computeEngine\": {\n" +
                        "\t                \"region\": \"us-east-1\",\n" +
                        "\t                \"computeEngineType\": \"LAMBDA_AND_SAGEMAKER\",\n" +
                        "\t                \"sagemakerVectorInterfaceClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.sagemaker.CommonCrawlSagemakerReader\",\n" +
                        "\t                \"lambda\": {\n" +
                        "\t                    \"lambdaConcurrency\": 7,\n" +
                        "\t                    \"lambdaMemoryLimitInMegabytes\": 10240,\n" +
                        "\t                    \"lambdaTimeoutInSeconds\": 900,\n" +
                        "\t                    \"logLevel\": \"WARN\"\n" +
                        "\t                },\n" +
                        "\t                \"model\": {\n" +
                        "\t                    \"modelResourceLocation\": \"LetsData\",\n" +
                        "\t                    \"modelUrl\": \"s3://resonancecommoncrawl-jar/model.tar.gz\",\n" +
                        "\t                    \"modelUrlResourceLocation\": \"Customer\",\n" +
                        "\t                    \"modelEnvironmentVariables\": {\n" +
                        "\t                        \"HF_TASK\": \"question-answering\",\n" +
                        "\t                        \"SAGEMAKER_PROGRAM\": \"inference.py\",\n" +
                        "\t                        \"SAGEMAKER_SUBMIT_DIRECTORY\": \"model/\"\n" +
                        "\t                    },\n" +
                        "\t                    \"modelContainerImageName\": \"HuggingFace_Inference_4_12_3\"\n" +
                        "\t                },\n" +
                        "\t                \"endpoint\": {\n" +
                        "\t                    \"sagemakerEndpointType\": \"Serverless\",\n" +
                        "\t                    \"sagemakerEndpointResourceLocation\": \"LetsData\",\n" +
                        "\t                    \"sagemakerServerless\": {\n" +
                        "\t                        \"sagemakerEndpointConcurrency\": 200,\n" +
                        "\t                        \"sagemakerMemoryLimitInMegabytes\": 6144\n" +
                        "\t                    }\n" +
                        "\t                }\n" +
                        "\t            },     \n" +
                        "\t\n" +
                        "\t             ----------------------------------------------------\n" +
                        "\t             Config - Example - Bring Your Own Model & Endpoints\n" +
                        "\t             ----------------------------------------------------\t\n" +
                        "\t            // Existing endpoint specified via sagemakerEndpointArn and sagemakerEndpointConfigArnList. No model configuration required.\n" +
                        "\t            \"computeEngine\": {\n" +
                        "\t                \"region\": \"us-east-1\",\n" +
                        "\t                \"computeEngineType\": \"LAMBDA_AND_SAGEMAKER\",\n" +
                        "\t                \"sagemakerVectorInterfaceClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.sagemaker.CommonCrawlSagemakerReader\",\n" +
                        "\t                \"lambda\": {\n" +
                        "\t                    \"lambdaConcurrency\": 7,\n" +
                        "\t                    \"lambdaMemoryLimitInMegabytes\": 10240,\n" +
                        "\t                    \"lambdaTimeoutInSeconds\": 900,\n" +
                        "\t                    \"logLevel\": \"WARN\"\n" +
                        "\t                },\n" +
                        "\t                \"endpoint\": {\n" +
                        "\t                    \"sagemakerEndpointType\": \"Serverless\",\n" +
                        "\t                    \"sagemakerEndpointResourceLocation\": \"Customer\",\n" +
                        "\t                    \"sagemakerEndpointArn\": \"arn:aws:sagemaker:us-east-1:182566712385:endpoint/sentencetransformerendpoint\",\n" +
                        "\t                    \"sagemakerEndpointConfigArnList\": [\n" +
                        "\t                        \"arn:aws:sagemaker:us-east-1:223413462631:endpoint-config/testsentencetransformer80kTrain\",\n" +
                        "\t                        \"arn:aws:sagemaker:us-east-1:223413462631:endpoint-config/testsentencetransformer40kTrain\"\n" +
                        "\t                }\n" +
                        "\t            },            \n" +
                        "\t\n" +
                        "\t             -------------------------------------------------------------\n" +
                        "\t             Config - Example - Reuse Existing LetsData Model & Endpoints\n" +
                        "\t             -------------------------------------------------------------\t\n" +
                        "\t            // Existing endpoint specified via sagemakerEndpointArn and sagemakerEndpointConfigArnList. This is an endpoint created by LetsData for a different dataset and being reused. \n" +
                        "\t            // No model configuration required in this case.\n" +
                        "\t            \"computeEngine\": {\n" +
                        "\t                \"region\": \"us-east-1\",\n" +
                        "\t                \"computeEngineType\": \"LAMBDA_AND_SAGEMAKER\",\n" +
                        "\t                \"sagemakerVectorInterfaceClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.sagemaker.CommonCrawlSagemakerReader\",\n" +
                        "\t                \"lambda\": {\n" +
                        "\t                    \"lambdaConcurrency\": 7,\n" +
                        "\t                    \"lambdaMemoryLimitInMegabytes\": 10240,\n" +
                        "\t                    \"lambdaTimeoutInSeconds\": 900,\n" +
                        "\t                    \"logLevel\": \"WARN\"\n" +
                        "\t                },\n" +
                        "\t                \"endpoint\": {\n" +
                        "\t                    \"sagemakerEndpointType\": \"Serverless\",\n" +
                        "\t                    \"sagemakerEndpointResourceLocation\": \"LetsData\",\n" +
                        "\t                    \"sagemakerEndpointArn\": \"arn:aws:sagemaker:us-east-1:223413462631:endpoint/tldlasce-endpt-4605b77a5da69ea45eb5b69e709901fd\",\n" +
                        "\t                    \"sagemakerEndpointConfigArnList\": [\n" +
                        "\t                        \"arn:aws:sagemaker:us-east-1:223413462631:endpoint-config/tldlasce-endptcfg-4605b77a5da69ea45eb5b69e709901fd\"\n" +
                        "\t                    ]\n" +
                        "\t                }\n" +
                        "\t            },     \n\n\n" +
                        " -----------------\n" +
                        " Output Parameters:\n" +
                        " -----------------\n" +
                        " The output is a JSON map that has the following sections:\n" +
                        "     {\n" +
                        "       \"statusCode\": \"SUCCESS|ERROR_FORM_DATA_VALIDATION|ERROR_ACCESS_VALIDATION\",\n" +
                        "       \"datasetId\": \"String - the datasetId\",\n" +
                        "       \"formValidationErrors\": [\n" +
                        "         \"form validation error messages\",\n" +
                        "         ...\n" +
                        "       ]\n" +
                        "       \"accessValidation\": {\n" +
                        "       \t\"Connector.API\": \"SUCCESS|<ErrorMsg>\",\n" +
                        "       \t...\n" +
                        "       },\n" +
                        "       \"dataset\": {\n" +
                        "         ... 'The created dataset JSON'\n" +
                        "       }\n" +
                        "     }\n\n" +
                        "  Example: FORM VALIDATION ERROR response\n" +
                        "  ---------------------------------------\n" +
                        "     {\n" +
                        "       \"statusCode\": \"ERROR_FORM_DATA_VALIDATION\",\n" +
                        "       \"formValidationErrors\": [\n" +
                        "         \"A dataset with datasetName: CommonCrawlReworked97, tenantId: d5feaf90-71a9-41ee-b1b9-35e4242c3155, and userId: accb3567-2b6e-41ae-b00d-6ce1f9a58d94 already exists\"\n" +
                        "       ]\n" +
                        "     }\n\n" +
                        "  Example: ACCESS VALIDATION ERROR response\n" +
                        "  -----------------------------------------\n" +
                        "     {\n" +
                        "       \"statusCode\": \"ERROR_ACCESS_VALIDATION\",\n" +
                        "       \"accessValidation\": {\n" +
                        "         \"S3ReadConnector.ArtifactFileS3JarLink.GetObject\": \"SUCCESS\",\n" +
                        "         \"KinesisWriteConnector.UpdateShardCount\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.S3ManifestFileLink.GetObject\": \"Bucket Does Not Exist - bucketName: resonancemanifestfile1\",\n" +
                        "         \"S3ReadConnector.ListBucket\": \"ListBucket succeeded but the manifest file\\u0027s object keys were not validated because of manifest file errors. This will be validated again when the manifest file errors are fixed - S3 Read Connector BucketName: resonancecommoncrawl\",\n" +
                        "         \"S3ReadConnector.GetObject\": \"Read manifest file\\u0027s object keys was skipped because of list bucket errors. These will be validated again when the list bucket file errors are fixed\",\n" +
                        "         \"KinesisWriteConnector.DescribeStream\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.ArtifactFileS3Jar.ValidateClassNames\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.PutObject\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.ListBucket\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.ManifestObjectsValidation\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.GetObject\": \"SUCCESS\",\n" +
                        "         \"KinesisWriteConnector.PutRecords\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.PutObjectTagging\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.GetObjectTagging\": \"SUCCESS\"\n" +
                        "       }\n" +
                        "     }\n\n" +
                        "  Example: SUCCESS response\n" +
                        "  --------------------------\n" +
                        "     {\n" +
                        "       \"statusCode\": \"SUCCESS\",\n" +
                        "       \"datasetId\": \"3e4fb6efdd494702a6e96f7a844ca4a6\",\n" +
                        "       \"accessValidation\": {\n" +
                        "         \"S3ReadConnector.ArtifactFileS3JarLink.GetObject\": \"SUCCESS\",\n" +
                        "         \"KinesisWriteConnector.UpdateShardCount\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.S3ManifestFileLink.GetObject\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.ListBucket\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.GetObject\": \"SUCCESS\",\n" +
                        "         \"KinesisWriteConnector.DescribeStream\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.ArtifactFileS3Jar.ValidateClassNames\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.PutObject\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.ListBucket\": \"SUCCESS\",\n" +
                        "         \"S3ReadConnector.ManifestObjectsValidation\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.GetObject\": \"SUCCESS\",\n" +
                        "         \"KinesisWriteConnector.PutRecords\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.PutObjectTagging\": \"SUCCESS\",\n" +
                        "         \"S3ErrorConnector.GetObjectTagging\": \"SUCCESS\"\n" +
                        "       },\n" +
                        "       \"dataset\": {\n" +
                        "         \"datasetName\": \"CommonCrawlReworked98\",\n" +
                        "         \"region\": \"us-east-1\",\n" +
                        "         \"accessGrantRoleArn\": \"arn:aws:iam::151166716410:role/CommonCrawlAccessToIAMUser\",\n" +
                        "         \"customerAccountForAccess\": \"151166716410\",\n" +
                        "         \"readConnector\": {\n" +
                        "           \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\",\n" +
                        "           \"bucketName\": \"resonancecommoncrawl\",\n" +
                        "           \"artifactFileS3Link\": \"s3://resonancecommoncrawl-jar/letsdata-common-crawl-1.0-SNAPSHOT-jar-with-dependencies.jar\",\n" +
                        "           \"connectorDestination\": \"S3\",\n" +
                        "           \"multipleFileStateMachineReaderClassName\": \"com.letsdata.commoncrawl.interfaces.implementations.reader.CommonCrawlReader\",\n" +
                        "           \"readerFileTypeImplementationClassNameMap\": {\n" +
                        "             \"WARC\": \"com.letsdata.commoncrawl.interfaces.implementations.parser.WARCFileParser\",\n" +
                        "             \"WAT\": \"com.letsdata.commoncrawl.interfaces.implementations.parser.WATFileParser\",\n" +
                        "             \"WET\": \"com.letsdata.commoncrawl.interfaces.implementations.parser.WETFileParser\"\n" +
                        "           },\n" +
                        "           \"artifactImplementationLanguage\": \"JAVA\",\n" +
                        "           \"artifactFileS3LinkResourceLocation\": \"Customer\",\n" +
                        "           \"bucketResourceLocation\": \"Customer\"\n" +
                        "         },\n" +
                        "         \"writeConnector\": {\n" +
                        "           \"connectorDestination\": \"KINESIS\",\n" +
                        "           \"kinesisShardCount\": 15,\n" +
                        "           \"kinesisStreamName\": \"tldwc3e4fb6efdd494702a6e96f7a844ca4a6\",\n" +
                        "           \"resourceLocation\": \"LetsData\"\n" +
                        "         },\n" +
                        "         \"errorConnector\": {\n" +
                        "           \"bucketName\": \"tldec3e4fb6efdd494702a6e96f7a844ca4a6\",\n" +
                        "           \"connectorDestination\": \"S3\",\n" +
                        "           \"resourceLocation\": \"LetsData\"\n" +
                        "         },\n" +
                        "         \"computeEngine\": {\n" +
                        "           \"logLevel\": \"WARN\",\n" +
                        "           \"computeEngineType\": \"LAMBDA\",\n" +
                        "           \"memoryLimitInMegabytes\": 5120,\n" +
                        "           \"concurrency\": 15,\n" +
                        "           \"timeoutInSeconds\": 300\n" +
                        "         },\n" +
                        "         \"manifestFile\": {\n" +
                        "           \"readerType\": \"MULTIPLEFILESTATEMACHINEREADER\",\n" +
                        "           \"manifestType\": \"S3ReaderS3LinkManifestFile\",\n" +
                        "           \"manifestFileResourceLocation\": \"Customer\",\n" +
                        "           \"manifestFileS3Uri\": \"s3://resonancemanifestfile/resonance_manifest.txt\",\n" +
                        "           \"fileTypes\": [\n" +
                        "             \"WARC\",\n" +
                        "             \"WET\",\n" +
                        "             \"WAT\"\n" +
                        "           ]\n" +
                        "         },\n" +
                        "         \"tenantId\": \"d5feaf90-71a9-41ee-b1b9-35e4242c3155\",\n" +
                        "         \"userId\": \"accb3567-2b6e-41ae-b00d-6ce1f9a58d94\",\n" +
                        "         \"datasetId\": \"3e4fb6efdd494702a6e96f7a844ca4a6\",\n" +
                        "         \"datasetStatus\": \"CREATED\",\n" +
                        "         \"datasetProgress\": {},\n" +
                        "         \"executionLogs\": [],\n" +
                        "         \"createDatetime\": 1680276785644,\n" +
                        "         \"updateDatetime\": 1680276785644\n" +
                        "       }\n" +
                        "     }\n" +
                        " \n\n" +
                        " ---------\n" +
                        " Examples:\n" +
                        " ---------\n\n" +
                        " # Example 1: Create a dataset using the dataset configuration file 'targetUriExtractorConfig.json'\n" +
                        " $ > letsdata datasets create --configFile targetUriExtractorConfig.json\n" +
                        " # Example 2: Create a dataset using the dataset configuration file 'targetUriExtractorConfig.json' and skipping the confirmation prompt\n" +
                        " $ > letsdata datasets create --configFile targetUriExtractorConfig.json --confirm\n" +
                        " # Example 3: Create a dataset using the dataset configuration file 'targetUriExtractorConfig.json', skipping the confirmation prompt and prettyPrint the result JSON\n" +
                        " $ > letsdata datasets create --configFile targetUriExtractorConfig.json --confirm --prettyPrint\n\n" +
                        " -----\n" +
                        " Docs:\n" +
                        " -----\n\n" +
                        " * Datasets: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#datasets\n" +
                        " * Read Connectors: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#readconnectors\n" +
                        " * Manifest: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#readconnectormanifestfile\n" +
                        " * Write Connectors: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#writeconnectors\n" +
                        " * Error Connectors: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#errorconnectors\n" +
                        " * Compute Engine: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#computeengine\n" +
                        " * Access Grants: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#accessgrants\n" +
                        " * Customer Access: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#customeraccountforaccess\n"
        }
        );
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand,
                         Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws
            ArgumentParserException
    {
        // step 1: validate resource and command
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("datasets"), "resource should be datasets");
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("create"), "command should be create");

        // step 2: validate the sub command
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");

        // step 3: validate the mandatory key values
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");

        // step 4: validate the optional keyvalues
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand,
                          Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
