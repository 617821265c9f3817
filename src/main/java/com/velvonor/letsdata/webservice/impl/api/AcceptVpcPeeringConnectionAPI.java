/*
 * Implements the vpcs vpcPeeringConnections accept command, which asks the #LetsData web API to
 * accept a pending vpc peering connection for a dataset. Validate checks the resource, command and
 * subcommand names and the argument keys. Execute then reads the four mandatory values and takes
 * tenantId, and userId when it is not given, from the id token's unverified claims. Unless
 * --confirm true was passed it asks for confirmation, and it posts a JSON request built from those
 * six fields. The HTTP result becomes the command's output; a declined prompt returns a
 * cancellation message instead.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Call the #LetsData web service API to acceptVpcPeeringConnection
 */
public class AcceptVpcPeeringConnectionAPI extends AbstractCliCommand {

  /**
   * Used only to log a failed POST in execute.
   */
  private static final Logger logger =  LoggerFactory.getLogger(AcceptVpcPeeringConnectionAPI.class);

  /**
   * Builds fixed help text around shared CLIConstants option descriptions and the stack's website
   * base URL. The same text is appended to every validateCommon error for this command.
   */
  @Override
  public String examplesAndHelp(Stack stack, String resource, String command, String subCommand) {
    return "\n\n+-----------------------------------+\n" +
            "| vpcs vpcPeeringConnections accept |\n" +
            "+-----------------------------------+\n"  +
            " The accept command accepts an incoming create vpcPeeringConnection request for a dataset / vpc.\n" +
            "\n" +
            " Here is a quick command syntax and examples:\n" +
            "\n" +
            " $ > letsdata vpcs vpcPeeringConnections accept --datasetName 'datasetName' --vpcPeeringConnectionId 'vpcPeeringConnectionId' --requesterVpcId 'clientVpcId' --accepterVpcId 'letsdataVpcId'  [--userId 'userId' --prettyPrint]\n" +
            "\n" +
            " Example: $ > letsdata vpcs vpcPeeringConnections accept --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --requesterVpcId vpc-08411a062ce92ba17 --accepterVpcId vpc-0f8e45ffd448f959f --prettyPrint\n" +
            "\n" +
            " Input Parameters:\n" +
            " ----------------" +
            CLIConstants.OPTION_HELP_DATASET_NAME +
            CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_ID +
            CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_REQUESTER_VPC_ID +
            CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_ACCEPTER_VPC_ID +
            "\n" +
            "   For example, $ > letsdata vpcs vpcPeeringConnections accept --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --requesterVpcId vpc-08411a062ce92ba17 --accepterVpcId vpc-0f8e45ffd448f959f --prettyPrint" +
            CLIConstants.OPTION_HELP_USER_ID +
            "\n" +
            "   For example, $ > letsdata vpcs vpcPeeringConnections accept --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --requesterVpcId vpc-08411a062ce92ba17 --accepterVpcId vpc-0f8e45ffd448f959f --prettyPrint --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad" +
            "\n\n" +
            " Output Parameters:\n" +
            " -----------------\n" +
            " The output is a JSON map that has the dataset's vpc listing as follows:\n" +
            "{\n" +
            "    \"datasetName\": \"String - the datasetName\",\n" +
            "    \"vpcPeeringConnectionId\": \"String - the vpcConnectionId\",\n" +
            "    \"requesterVpcId\": \"String - the requesterVpcId (customerVpcId)\",\n" +
            "    \"accepterVpcId\": \"String - the accepterVpcId (letsdataVpcId)\",\n" +
            "    \"statusCode\": \"NOT_FOUND|INVALID_VPC_ID|DATASET_STATUS_DELETED|VPC_ROUTE_TABLE_NOT_FOUND|INVALID_VPC_PEERING_CONNECTION_STATE|VPC_PEERING_CONNECTION_NOT_READY|VPC_PEERING_CONNECTION_PROVISIONING|SUCCESS_ALREADY_ACTIVE|SUCCESS\",\n" +
            "    \"errorMessage\": \"String - the error detail message\"\n" +
            "}" +
            "\n" +
            "\n" +
            "\n" +
            " Actual Example Output:\n" +
            "-----------------------\n" +
                    " Here is an actual example output for the command:\n" +
            "{\n" +
            "    \"datasetName\": \"IndexWebCrawlData\",\n" +
            "    \"vpcPeeringConnectionId\": \"pcx-08535f2c54605f757\",\n" +
            "    \"requesterVpcId\": \"vpc-07d99a687bc63c9a2\",\n" +
            "    \"accepterVpcId\": \"vpc-0855e029d79665db8\",\n" +
            "    \"statusCode\": \"SUCCESS\",\n" +
            "    \"errorMessage\": \"Accepted the vpcPeeringConnectionId and created route table entry requesterVpc cidr to vpcPeeringConnection route\"\n" +
            "}" +
            "\n" +
            "\n" +
            "\n" +
            "Examples:\n" +
            "---------\n" +
            "\n" +
            "\t # Example 1: Accept the incoming vpcPeeringConnection request for vpcPeeringConnectionId 'pcx-0f228c6802a234381', requesterVpcId 'vpc-08411a062ce92ba17', accepterVpcId 'vpc-0f8e45ffd448f959f', datasetName 'IndexWebCrawlDataDec2022'\n" +
            "\n" +
            "\t $ > letsdata vpcs vpcPeeringConnections accept --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --requesterVpcId vpc-08411a062ce92ba17 --accepterVpcId vpc-0f8e45ffd448f959f --prettyPrint\n" +
            "\n" +
            "\t # Example 2: Accept the incoming vpcPeeringConnection request for vpcPeeringConnectionId 'pcx-0f228c6802a234381', requesterVpcId 'vpc-08411a062ce92ba17', accepterVpcId 'vpc-0f8e45ffd448f959f', datasetName 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization \n" +
            "\n" +
            "\t $ > letsdata vpcs vpcPeeringConnections accept --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --requesterVpcId vpc-08411a062ce92ba17 --accepterVpcId vpc-0f8e45ffd448f959f --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad --prettyPrint\n" +
            "\n" +
            "Docs:\n" +
            "-----\n" +
            " You can learn about Vpc in #LetsData at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#vpcs\n" +
            " VpcPeeringConnections in AWS docs: https://docs.aws.amazon.com/vpc/latest/peering/vpc-peering-basics.html";
  }

  @Override
  public void validate(Stack stack,
                       String resource,
                       String command,
                       String subcommand,
                       Map<String, Object> mandatoryKeyValues,
                       Map<String, Object> optionalKeyValues,
                       ArgumentParser parser) throws ArgumentParserException {

    // Names are compared without regard to case, so VPCS or Accept pass these checks.
    StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
    StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.vpcs.getResource(),
            "resource should be vpcs");
    StringFunctions.validateStringsAreEqualIgnoreCase(command, "vpcPeeringConnections",
            "command should be vpcPeeringConnection");
    StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "accept",
            "subcommand should be accept");

    // Passing CLIResource.vpcs makes the allowed argument sets come from the vpcs parameter map
    // under the command and subcommand strings as given.
    validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.vpcs);
  }

  /**
   * Each mandatory value is cast to String, so a non-String value fails with a ClassCastException,
   * and a blank one fails its validateStringIsNotBlank check.
   */
  @Override
  public Object execute(Stack stack,
                        String idToken,
                        String accessToken,
                        String resource,
                        String command,
                        String subcommand,
                        Map<String, Object> mandatoryKeyValues,
                        Map<String, Object> optionalKeyValues,
                        ArgumentParser parser) throws ArgumentParserException {

    // #LetsData extract the dataset name
    String datasetName = (String) mandatoryKeyValues.get("datasetName");
    StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");

    String accepterVpcId = (String) mandatoryKeyValues.get("accepterVpcId");
    StringFunctions.validateStringIsNotBlank(accepterVpcId, "accepterVpcId should not be blank");

    String requesterVpcId = (String) mandatoryKeyValues.get("requesterVpcId");
    StringFunctions.validateStringIsNotBlank(requesterVpcId, "requesterVpcId should not be blank");

    String vpcPeeringConnectionId = (String) mandatoryKeyValues.get("vpcPeeringConnectionId");
    StringFunctions.validateStringIsNotBlank(vpcPeeringConnectionId, "vpcPeeringConnectionId should not be blank");

    // May be null when --confirm was not supplied; confirm then prompts on standard input.
    Boolean confirm = (Boolean) optionalKeyValues.get("confirm");

    String userId = (String) optionalKeyValues.get("userId");
    // The claims are read without verifying the token, and tenantId always comes from them; the
    // caller cannot override it.
    JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
    final String tenantId = tokenDetails.getTenantId();

    // A null, empty or whitespace-only userId falls back to the token's own user, so the request
    // is made for the caller unless another user is named.
    if (StringUtils.isBlank(userId)) {
      userId  = tokenDetails.getUserId();
    }

    // No JSON payload is passed, so the prompt shows only this one-line summary before asking.
    if (confirm("Accept vpcPeeringConnection datasetName: " + datasetName + ", userId: " + userId + " and vpcPeeringConnectionId: " + vpcPeeringConnectionId, null, confirm)) {

      // The request body holds exactly these six fields and no optional arguments other than
      // userId.
      Map<String, Object> acceptVpcPeeringConnectionRequest = new HashMap<>();
      acceptVpcPeeringConnectionRequest.put("tenantId", tenantId);
      acceptVpcPeeringConnectionRequest.put("userId", userId);
      acceptVpcPeeringConnectionRequest.put("datasetName", datasetName);
      acceptVpcPeeringConnectionRequest.put("accepterVpcId", accepterVpcId);
      acceptVpcPeeringConnectionRequest.put("requesterVpcId", requesterVpcId);
      acceptVpcPeeringConnectionRequest.put("vpcPeeringConnectionId", vpcPeeringConnectionId);

      // Host and resource path both depend on the stack, so one build of this command can address
      // different deployments.
      final String host = StackUtil.getWebAPIHost(stack);
      final String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/vpc/acceptvpcpeeringconnection");
      URI uri = HttpUtils.getInstance().getURIFromBuilder("https",
              host,
              resolvedResourcePath,
              null,
              null, null);

      try {
        // The request map is serialized to a JSON string with the shared Main.objectMapper, and
        // whatever the POST helper returns is handed back unchanged as the command's output.
        return HttpUtils.getInstance().executeHttpPostWithRetries("acceptVpcPeeringConnection",
                uri,
                idToken,
                accessToken,
                Main.objectMapper.writeValueAsString(acceptVpcPeeringConnectionRequest),
                ContentType.APPLICATION_JSON, null);
      } catch (Exception ex) {
        // Any failure, including serialization errors, prints the root-cause trace to standard
        // error, is logged and is rethrown as an unchecked RuntimeException rather than an
        // ArgumentParserException.
        ExceptionUtils.printRootCauseStackTrace(ex);
        logger.error("acceptVpcPeeringConnection threw an Exception - ex: ", ex);
        throw new RuntimeException("acceptVpcPeeringConnection threw an exception", ex);
      }
    } else {
      // Returned as ordinary output, so a declined prompt is not treated as an error.
      return "User cancelled the acceptVpcPeeringConnection request";
    }
  }
}
