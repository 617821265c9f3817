/*
 * Handles the "vpcs list help" command. validate confirms the resource, command and subcommand are
 * vpcs, list and help and that no mandatory values were given, then runs the shared validateCommon
 * with CLIResource.vpcs. execute skips any service call and returns examplesAndHelp's text. That
 * text gives the syntax, the datasetName and userId option entries from CLIConstants, the JSON
 * shape of the listing and a filled-in sample. It also explains how vpc IP ranges are sized, shows
 * a diagram of the subnet layout, and ends with a link built from the stack's website base URL.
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
 * Holds no fields, so the help text, validation and execution share no state beyond their
 * arguments.
 */
public class HelpVpcsListCommand extends AbstractCliCommand {

    /**
     * Only stack affects the result, through the docs link at the end; resource, command and
     * subCommand are ignored. Each of the two option constants is followed by its own example
     * line. The datasetName example line ends without a newline, so
     * CLIConstants.OPTION_HELP_USER_ID is appended directly after it and supplies its own leading
     * break if any. The "Input Parameters" dashes likewise have no trailing newline before
     * OPTION_HELP_DATASET_NAME.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        return "\n"
                + "\n"
                + "+-----------+\n"
                + "| vpcs list |\n"
                + "+-----------+\n"
                + " Lists the details of the vpcs associated with the dataset. In the most complex scenario, a dataset's readConnector, writeConnector, errorConnector and computeEngine might be in a different Vpcs and these are connected with VpcPeeringConnections for dataset processing. This command can be used to list the details of all the vpcs for the dataset.\n"
                + "\n"
                + " Here is a quick command syntax and examples:\n"
                + "\n"
                + " $ > letsdata vpcs list --datasetName 'datasetName' [--userId 'userId' --prettyPrint]\n"
                + "\n"
                + " Example: $ > vpcs list --datasetName IndexWebCrawlDataDec2022 --prettyPrint\n"
                + "\n"
                + " Input Parameters:\n"
                + " ----------------"
                + CLIConstants.OPTION_HELP_DATASET_NAME
                + "\n   For example, $ > letsdata vpcs list --datasetName IndexWebCrawlDataDec2022"
                + CLIConstants.OPTION_HELP_USER_ID
                + "\n   For example, $ > letsdata vpcs list --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad\n"
                + "\n"
                + " Output Parameters:\n"
                + " -----------------\n"
                + " The output is a JSON map that has the dataset's vpc listing as follows:\n"
                + "\n"
                + "  {\n"
                + "    \"datasetName\": \"String\",\n"
                + "    \"vpc\": {\t# map of connectorType and its vpc details\n"
                + "      \"readConnector|writeConnector|errorConnector|computeEngine\": { \n"
                + "        \"vpcId\": \"String - the vpcId\",\n"
                + "        \"vpcName\": \"String - the vpcName\",\n"
                + "        \"ownerId\": \"String - the vpc's owner aws account id\",\n"
                + "        \"state\": \"pending|available\",\n"
                + "        \"cidrBlock\": \"String - the ip address range in cidr notation X.X.X.X/X\",\n"
                + "        \"subnets\": { # map of subnet type and the subnets\n"
                + "          \"private|public\": {\t# map of availability zone and the subnet details \n"
                + "            \"us-east-1a|us-east-1b|us-east-1c\": {\n"
                + "              \"subnetId\": \"String - the subnetId\",\n"
                + "              \"subnetName\": \"String - the subnetName\",\n"
                + "              \"state\": \"pending|available\",\n"
                + "              \"subnetCidr\": \"String - the subnet IP range in cidr notation X.X.X.X/X\",\n"
                + "              \"availabilityZone\": \"us-east-1a|us-east-1b|us-east-1c\",\n"
                + "              \"availableIpAddressCount\": Integer - number of IP addresses available\n"
                + "            }\n"
                + "        },\n"
                + "        \"securityGroups\": [\n"
                + "          \"String - securityGroupId\"\n"
                + "        ]\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "\n"
                + " Actual Example Output:\n"
                + "-----------------------\n"
                + " Here is an actual example output for the command:\n"
                + "\n"
                + "  {\n"
                + "    \"datasetName\": \"IndexWebCrawlDataDec2022\",\n"
                + "    \"vpc\": {\n"
                + "      \"writeConnector\": {\n"
                + "        \"vpcId\": \"vpc-0855e029d79665db8\",\n"
                + "        \"vpcName\": \"Test-d2596dbbbfef27b362b82351d1673d50-vpc\",\n"
                + "        \"ownerId\": \"123456789012\",\n"
                + "        \"state\": \"available\",\n"
                + "        \"cidrBlock\": \"10.0.16.0/25\",\n"
                + "        \"subnets\": {\n"
                + "          \"private\": {\n"
                + "            \"us-east-1a\": {\n"
                + "              \"subnetId\": \"subnet-0c870b86356567630\",\n"
                + "              \"subnetName\": \"Test-subnet-dataset-d2596dbbbfef27b362b82351d1673d50-private-az2\",\n"
                + "              \"state\": \"available\",\n"
                + "              \"subnetCidr\": \"10.0.16.0/28\",\n"
                + "              \"availabilityZone\": \"us-east-1a\",\n"
                + "              \"availableIpAddressCount\": 7\n"
                + "            },\n"
                + "            \"us-east-1b\": {\n"
                + "              \"subnetId\": \"subnet-04f1507cf193c28a7\",\n"
                + "              \"subnetName\": \"Test-subnet-dataset-d2596dbbbfef27b362b82351d1673d50-private-az3\",\n"
                + "              \"state\": \"available\",\n"
                + "              \"subnetCidr\": \"10.0.16.16/28\",\n"
                + "              \"availabilityZone\": \"us-east-1b\",\n"
                + "              \"availableIpAddressCount\": 7\n"
                + "            },\n"
                + "            \"us-east-1c\": {\n"
                + "              \"subnetId\": \"subnet-04ceae4af5bf9ef99\",\n"
                + "              \"subnetName\": \"Test-subnet-dataset-d2596dbbbfef27b362b82351d1673d50-private-az1\",\n"
                + "              \"state\": \"available\",\n"
                + "              \"subnetCidr\": \"10.0.16.32/28\",\n"
                + "              \"availabilityZone\": \"us-east-1c\",\n"
                + "              \"availableIpAddressCount\": 7\n"
                + "            }\n"
                + "          },\n"
                + "          \"public\": {\n"
                + "            \"us-east-1a\": {\n"
                + "              \"subnetId\": \"subnet-0047e884ac558d3ff\",\n"
                + "              \"subnetName\": \"Test-subnet-dataset-d2596dbbbfef27b362b82351d1673d50-public-az1\",\n"
                + "              \"state\": \"available\",\n"
                + "              \"subnetCidr\": \"10.0.16.48/28\",\n"
                + "              \"availabilityZone\": \"us-east-1a\",\n"
                + "              \"availableIpAddressCount\": 10\n"
                + "            },\n"
                + "            \"us-east-1c\": {\n"
                + "              \"subnetId\": \"subnet-02e4f4a3f28ca033a\",\n"
                + "              \"subnetName\": \"Test-subnet-dataset-d2596dbbbfef27b362b82351d1673d50-public-az3\",\n"
                + "              \"state\": \"available\",\n"
                + "              \"subnetCidr\": \"10.0.16.80/28\",\n"
                + "              \"availabilityZone\": \"us-east-1c\",\n"
                + "              \"availableIpAddressCount\": 10\n"
                + "            },\n"
                + "            \"us-east-1b\": {\n"
                + "              \"subnetId\": \"subnet-02b13bf0d75bb94cb\",\n"
                + "              \"subnetName\": \"Test-subnet-dataset-d2596dbbbfef27b362b82351d1673d50-public-az2\",\n"
                + "              \"state\": \"available\",\n"
                + "              \"subnetCidr\": \"10.0.16.64/28\",\n"
                + "              \"availabilityZone\": \"us-east-1b\",\n"
                + "              \"availableIpAddressCount\": 10\n"
                + "            }\n"
                + "          }\n"
                + "        },\n"
                + "        \"securityGroups\": [\n"
                + "          \"sg-0720564658f407980\"\n"
                + "        ]\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "\n"
                + "\n"
                + " Details:\n"
                + " --------\n"
                + " Connector Destinations such as AWS Kafka require setting up a Virtual Private Cloud (vpc). Let's Data automatically creates and deletes the Vpc during the write connector initialization / deletion and provides self-service infrastructure to enable connectivity to these Vpcs. \n"
                + "\n"
                + "     VPC IP Addressing\n"
                + "     -----------------\n"
                + "     The VPC IP address management is done automatically by #LetsData, here are some details on how LetsData manages the IP addresses for the datasets.\n"
                + "     * Each Vpc is assigned an IP address range (cidrBlock) from the Amazon's recommended private IP space. (We currently assign IPs in the 10.0.0.0 Ip address range).\n"
                + "     * We allocate a defined IP Range for a tenant (10.X.X.X/21 cidr ~ 2000 IPs) (TenantIPRange). Each dataset allocates a dataset IP range (DatasetIPRange) from the tenant's TenantIPRange and creates dataset resources using this dataset IP range.\n"
                + "     * One important point to note is that if the customer wants to establish a VpcPeeringConnection to this dataset's Vpc, the customer Vpc's cidrBlock should not overlap with the Dataset's cidrBlock. Choosing a specific IPRange is not allowed at this time, we may allow users to select a non overlapping IP Address Range in future.\n"
                + "\n"
                + "     In terms of how many IPs to allocate to each dataset, we allow users to specify different Vpc sizes in dataset configuration. We currently support the following vpc sizes:\n"
                + "     * small: This allocates a IP range with subnet mask set to 25 - this allocates around 128 IPs.\n"
                + "     * medium: This allocates a IP range with subnet mask set to 23 - this allocates around 512 IPs.\n"
                + "     * large: This allocates a IP range with subnet mask set to 22 - this allocates around 1024 IPs.\n"
                + "\n"
                + "     Vpc Network Architecture\n"
                + "     ------------------------\n"
                + "     Our standard vpc setup, as of now, in us-east-1 is as follows:\n"
                + "     * Three private subnets, each in a different availability zone. The cluster resources are created in these private subnets.\n"
                + "     * Three public subnets, one in each availability zone. These are connected to 3 nat gateways (one for each availability zone) for connectivity to AWS resources.\n"
                + "     * Elastic network interfaces are created for the Data Task Lambda function to connect to the resources in the VPC.\n"
                + "     * The security groups and network ACLs are currently configured to allow inbound / outbound TPC traffic on all ports.\n"
                + "     * No Routes are currently configured to route external traffic to the resources in the private / public subnets. When a VpcPeeringConnection is established, we allow inbound traffic from the peer Vpc for TCP on all ports. (In case you are testing connectivity, ICMP (ping) / UDP etc might not work. Test with TCP.)\n"
                + "     * Customer can access the vpc by setting a VpcPeeringConnection to this Vpc\n"
                + "\n"
                + "        +------------------------------------------------------------------------------------------------------------------+\n"
                + "        |                                                                                                                  |\n"
                + "        |    +---------------------+         +---------------------+    +-----------------+                                |\n"
                + "        |    | private subnet az1  |         |  public subnet az1  |----| NAT Gateway az1 |          +--------------+      |\n"
                + "        |    +---------------------+         +---------------------+    +-----------------+          | Route Tables |      |\n"
                + "        |                                                                                            +--------------+      |\n"
                + "        |    +---------------------+         +---------------------+    +-----------------+                                |\n"
                + "        |    | private subnet az2  |         |  public subnet az2  |----| NAT Gateway az2 |                                |\n"
                + "        |    +---------------------+         +---------------------+    +-----------------+          +------------------+  |\n"
                + "        |                                                                                            | Internet Gateway |  |\n"
                + "        |    +---------------------+         +---------------------+    +-----------------+          +------------------+  |\n"
                + "        |    | private subnet az3  |         |  public subnet az3  |----| NAT Gateway az3 |                                |\n"
                + "        |    +---------------------+         +---------------------+    +-----------------+          +----------------+    |\n"
                + "        |                                                                                            | Security Group |    |\n"
                + "        |                                                                                            +----------------+    |\n"
                + "        +------------------------------------------------------------------------------------------------------------------+\n"
                + "                              |                                                        |\n"
                + "                              |                                                        |\n"
                + "        +---------------------------------------------+                    +--------------------------+\n"
                + "        | Data Task Lambda Function network interface |                    | Vpc Peering Connections  |\n"
                + "        +---------------------------------------------+                    +--------------------------+\n"
                + "\n"
                + "\n"
                + "Examples:\n"
                + "---------\n"
                + "\n"
                + "\t # Example 1: View the vpcs list for the datasetName 'IndexWebCrawlDataDec2022'\n"
                + "\t $ > letsdata vpcs list --datasetName IndexWebCrawlDataDec2022 --prettyPrint\n"
                + "\n"
                + "\t # Example 2: View the vpcs list for the datasetName 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n"
                + "\t $ > letsdata vpcs list --datasetName IndexWebCrawlDataDec2022 --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad --prettyPrint\n"
                + "\n"
                + "Docs:\n"
                + "-----\n"
                + " You can learn about Vpcs in #LetsData at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#vpcs";
    }

    /**
     * Accepts the exact words of "letsdata vpcs list help", the command that the vpcs overview
     * help tells users to run for list details.
     */
    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // equalsIgnoreCase lets any casing of vpcs pass; a null resource throws
        // NullPointerException here instead of producing the message.
        ValidationUtils.validateAssertCondition(resource.equalsIgnoreCase("vpcs"), "resource should be vpcs");
        // list is the command this help describes, so a different command name fails even though
        // the resource matched.
        ValidationUtils.validateAssertCondition(command.equalsIgnoreCase("list"), "command should be list");
        // help must be in the subcommand slot; the plain "vpcs list" form carries a different
        // subcommand and fails this check.
        ValidationUtils.validateAssertCondition(subcommand.equalsIgnoreCase("help"), "subcommand should be help");
        // The help form takes no required options, so datasetName passed as a mandatory value
        // fails here; optional values pass through unchecked.
        ValidationUtils.validateAssertCondition(mandatoryKeyValues.isEmpty(), "mandatoryKeyValues should be empty");
        // Runs only after the four local checks, with CLIResource.vpcs naming the resource checked
        // above, plus the parser and both maps as received.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.vpcs);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        // idToken, accessToken and the option maps are unused, so no dataset lookup happens here.
        // The Object returned is the help String, including the sample output, the sizing notes
        // and the subnet diagram.
        return examplesAndHelp(stack, resource, command, subcommand);
    }
}
