/*
 * Lists the peering connections of a dataset's VPC by calling the web API with an HTTP GET and
 * returning the response body as the command result. The CLI first calls validate, which checks
 * the resource, command and subcommand words, and then execute. Execute reads the arguments, takes
 * the tenant and the default user from the id token, and passes them to listVpcPeeringConnections.
 * That method builds the query URI for the selected stack and sends the request. The help text is
 * assembled separately from text blocks, shared option help and the stack's website URL.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListVpcPeeringConnectionsAPI extends AbstractCliCommand {
    private static final Logger logger = LoggerFactory.getLogger(ListVpcPeeringConnectionsAPI.class);

    /**
     * Builds the request from four query parameters and returns the raw response string unchanged,
     * with no parsing. Execute returns this string directly, so whatever the API sends back is
     * what the CLI prints. Any failure, including building the request, reaches the caller only as
     * a RuntimeException.
     */
    public String listVpcPeeringConnections(final StackUtil.Stack stack,
                                           final String idToken,
                                           final String accessToken,
                                           final String tenantId,
                                           final String userId,
                                           final String datasetName,
                                           final String vpcId) {
        // These are parallel lists: the key at index i pairs with the value at index i. Keys and
        // values must therefore always be added together, as each line below does, or every later
        // parameter would be paired with the wrong name.
        final List<String> queryStringKeys = new ArrayList<>();
        final List<String> queryStringValues = new ArrayList<>();

        queryStringKeys.add("tenantId"); queryStringValues.add(tenantId);
        queryStringKeys.add("userId"); queryStringValues.add(userId);
        queryStringKeys.add("datasetName"); queryStringValues.add(datasetName);
        queryStringKeys.add("vpcId"); queryStringValues.add(vpcId);
        // The host and the resource path both depend on the stack, so the same command reaches
        // whichever stack's web API the user selected.
        final String host = StackUtil.getWebAPIHost(stack);
        final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/vpc/listvpcpeeringconnection");
        // A URI with the https scheme and the query built from the two lists; no request body is
        // involved because this is a GET.
        final URI uri = HttpUtils.getInstance().getURIFromBuilder(
"https", host, resolvedResourcePath, queryStringKeys, queryStringValues, null);

        try {
            // The first argument is the operation name handed to HttpUtils. Both tokens are sent
            // so the API can authorize the caller.
            return HttpUtils.getInstance().executeHttpGetAndGetResponseString("listVpcPeeringConnections", uri, idToken, accessToken,
                    null);
        }
        catch (final Exception ex) {
            // The root-cause trace is printed to standard error, the exception is logged, and it
            // is rethrown as an unchecked RuntimeException that keeps the original as its cause.
            // Execute therefore needs no checked handling, and the failure still propagates out of
            // the command.
            ExceptionUtils.printRootCauseStackTrace(ex);
            logger.error("listVpcPeeringConnections threw an exception - ex: ", ex);
            throw new RuntimeException("listVpcPeeringConnections threw an exception", ex);
        }
    }

    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The help string is built by concatenation: text blocks are joined with the shared
        // CLIConstants option descriptions and the stack-specific website base URL. A \s in a text
        // block keeps a trailing space that would otherwise be stripped. The escaped quotes in the
        // first JSON sample print the same as the plain quotes in the second.
        return "\n\n" +
"""
+---------------------------------+
| vpcs vpcPeeringConnections list |
+---------------------------------+
 Lists the details of the vpcPeeringConnections for a dataset / vpc.

 Here is a quick command syntax and examples:

 $ > letsdata vpcs vpcPeeringConnections list --datasetName 'datasetName' --vpcId 'vpcId' [--userId 'userId' --prettyPrint]

 Example: $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlDataDec2022 --vpcId 'vpc-0855e029d79665db8' --prettyPrint

 Input Parameters:
 ----------------""" +
CLIConstants.OPTION_HELP_DATASET_NAME +
CLIConstants.OPTION_HELP_VPC_ID +
"\n   For example, $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlDataDec2022 --vpcId 'vpc-0855e029d79665db8'" +
CLIConstants.OPTION_HELP_USER_ID +
"\n" +
"""
   For example, $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlDataDec2022 --vpcId 'vpc-0855e029d79665db8' --userId 33333333-3333-4333-8333-333333333333

 Output Parameters:
 -----------------
 The output is a JSON map that has the dataset's vpc listing as follows:
{
  \"datasetName\": \"String - the datasetName\",
  \"vpcId\": \"String - the dataset's vpcId\",
  \"vpcPeeringConnections\": [
    {
      \"vpcPeeringConnectionId\": \"String - the vpcPeeringConnectionId\",
      \"status\": {
        \"code\": \"initiating-request|pending-acceptance|active|deleted|rejected|failed|expired|provisioning|deleting\",
        \"message\": \"String - the status message\"
      },
      \"expirationTime\": Long - the datetime for the connection expiration,
      \"accepterVpc\": {
        \"vpcId\": \"String - the letsdataVpcId (accepter)\",
        \"ownerId\": \"String - the letsdata aws account id\",
        \"region\": \"String - the aws region for the letsdataVpc\"
      },
      \"requesterVpcInfo\": {
        \"vpcId\": \"String - the customerVpcId (requester)\",
        \"ownerId\": \"String - the customer aws account id\",
        \"region\": \"String - the aws region for the customerVpc\",
        \"cidrBlock\": \"String - the customer vpc ip range in cidr notation\"
      }
    }
  ],
  \"tenantId\": \"11111111-1111-4111-8111-111111111111\",
  \"userId\": \"22222222-2222-4222-8222-222222222222\"
}


 Actual Example Output:
-----------------------
 Here is an actual example output for the command:
{
  "datasetName": "IndexWebCrawlDataDec2022",
  "vpcId": "vpc-0855e029d79665db8",
  "vpcPeeringConnections": [
    {
      "vpcPeeringConnectionId": "pcx-08535f2c54605f757",
      "status": {
        "code": "pending-acceptance",
        "message": "Pending Acceptance by 111111111111"
      },
      "expirationTime": 1690758032000,
      "accepterVpc": {
        "vpcId": "vpc-0855e029d79665db8",
        "ownerId": "111111111111",
        "region": "us-east-1"
      },
      "requesterVpcInfo": {
        "vpcId": "vpc-07d99a687bc63c9a2",
        "ownerId": "222222222222",
        "region": "us-east-1",
        "cidrBlock": "10.0.0.0/24"
      }
    }
  ],
  "tenantId": "11111111-1111-4111-8111-111111111111",
  "userId": "22222222-2222-4222-8222-222222222222"
}


Examples:
---------

	 # Example 1: List the vpcPeeringConnections for the datasetName 'IndexWebCrawlDataDec2022' with vpcId 'vpc-0855e029d79665db8'

	 $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlDataDec2022 --vpcId 'vpc-0855e029d79665db8' --prettyPrint

	 # Example 2: List the vpcPeeringConnections for the datasetName 'IndexWebCrawlDataDec2022' with vpcId 'vpc-0855e029d79665db8' that was created by another user (userId: 33333333-3333-4333-8333-333333333333) in the organization\s

	 $ > letsdata vpcs vpcPeeringConnections list --datasetName IndexWebCrawlDataDec2022 --vpcId 'vpc-0855e029d79665db8' --userId 33333333-3333-4333-8333-333333333333 --prettyPrint

Docs:
-----
 You can learn about Vpc in #LetsData at:\s""" + StackUtil.getWebsiteBaseUrl(stack) +
        """
/docs#vpcs
 VpcPeeringConnections in AWS docs: https://docs.aws.amazon.com/vpc/latest/peering/vpc-peering-basics.html"""
        ;
    }

    @Override
    public void validate(
            StackUtil.Stack stack, String resource, String command, String subcommand,
            Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser)
            throws ArgumentParserException {
        // The checks run in order: resource not blank, then resource equal to the vpcs resource
        // name, then the command, then the subcommand. All comparisons ignore case, so "VPCS
        // vpcpeeringconnections LIST" matches.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.vpcs.getResource(), "resource should be vpcs");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "vpcPeeringConnections",
                "command should be vpcPeeringConnection");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "list","subcommand should be list");
        // The shared validation runs only after the word checks above, and is told that this
        // command belongs to the vpcs resource.
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser,
                CLIResource.vpcs);
    }

    @Override
    public Object execute(final StackUtil.Stack stack,
                          final String idToken,
                          final String accessToken,
                          final String resource,
                          final String command,
                          final String subcommand,
                          final Map<String, Object> mandatoryKeyValues,
                          final Map<String, Object> optionalKeyValues,
                          final ArgumentParser parser) throws ArgumentParserException {
        // These casts assume the parser stored the arguments as Strings under exactly these keys.
        // datasetName and vpcId come from the mandatory map; userId is optional.
        final String datasetName = (String) mandatoryKeyValues.get("datasetName");
        final String vpcId = (String) mandatoryKeyValues.get("vpcId");
        String userId = (String) optionalKeyValues.get("userId");

        // The tenant always comes from the id token's claims and cannot be overridden from the
        // command line. The user comes from --userId when it is given and not blank; otherwise the
        // token's own userId is used, so omitting --userId lists the caller's own connections.
        final JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        final String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        return listVpcPeeringConnections(stack, idToken, accessToken, tenantId, userId, datasetName, vpcId);
    }
}
