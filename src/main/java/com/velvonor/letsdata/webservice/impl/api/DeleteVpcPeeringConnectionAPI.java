/*
 * Implements the "vpcs vpcPeeringConnections delete" CLI command, which deletes a peering
 * connection between a dataset's VPC and a customer VPC. validate matches the resource, command
 * and subcommand tokens. execute checks four mandatory ids, resolves the acting userId (the
 * --userId option, or the token's own user when that is blank) and takes tenantId from the id
 * token. After a confirmation prompt it POSTs all six values as JSON to the web API's
 * deletevpcpeeringconnection endpoint on the given stack. The HTTP response is returned as the
 * command's output. A refused confirmation yields a cancellation message.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIConstants;
import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.impl.Main;
import com.velvonor.letsdata.webservice.util.HttpUtils;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.JWTUtil.TokenDetails;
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

/*
Delete a VPC peering connection of your dataset's VPC. 

$ > letsdata vpcs vpcPeeringConnections delete --datasetName 'datasetName' --letsdataVpcId 'letsdataVpcId' --customerVpcId 'customerVpcId' --vpcPeeringConnectionId 'vpcPeeringConnectionId' [--userId 'userId' --confirm --prettyPrint ]
 */

public class DeleteVpcPeeringConnectionAPI extends AbstractCliCommand
{
    /**
     * Used only in execute to log a failed POST before it is wrapped and rethrown.
     */
    private final static Logger logger = LoggerFactory.getLogger(DeleteVpcPeeringConnectionAPI.class);
    
    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand)
    {
        // The help text is mostly literal, with the per-option descriptions from CLIConstants. The
        // only part that depends on the stack is the docs link, so the help output differs per
        // stack only in that URL. The statusCode values shown in the output section are the ones
        // the help tells users to expect from the service.
        String result = "\n\n+-----------------------------------+\n"
                + "| vpcs vpcPeeringConnections delete |\n"
                + "+-----------------------------------+\n"
                + " The delete command deletes a dataset's vpcPeeringConnection.\n\n"
                + " Here is a quick command syntax and examples:\n\n"
                + " $ > letsdata vpcs vpcPeeringConnections delete --datasetName 'datasetName' --letsdataVpcId 'letsdataVpcId' --customerVpcId 'customerVpcId' --vpcPeeringConnectionId 'vpcPeeringConnectionId' [--userId 'userId' --prettyPrint --confirm]\n\n"
                + " Example: $ > letsdata vpcs vpcPeeringConnections delete --datasetName 'IndexWebCrawlData' --letsdataVpcId 'vpc-001cd690cb986a812' --customerVpcId 'vpc-064672b170263317d' --vpcPeeringConnectionId 'pcx-00626a9629c540853' --prettyPrint\n\n"
                + " Input Parameters:\n"
                + " ----------------"
                + CLIConstants.OPTION_HELP_DATASET_NAME
                + CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_ID
                + CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_LETSDATA_VPC_ID
                + CLIConstants.OPTION_HELP_VPC_PEERING_CONNECTION_CUSTOMER_VPC_ID
                + "\n   For example, $ > letsdata vpcs vpcPeeringConnections delete --datasetName 'IndexWebCrawlData' --letsdataVpcId 'vpc-001cd690cb986a812' --customerVpcId 'vpc-064672b170263317d' --vpcPeeringConnectionId 'pcx-00626a9629c540853' --prettyPrint"
                + CLIConstants.OPTION_HELP_USER_ID
                + "\n   For example, $ > letsdata vpcs vpcPeeringConnections delete --datasetName 'IndexWebCrawlData' --letsdataVpcId 'vpc-001cd690cb986a812' --customerVpcId 'vpc-064672b170263317d' --vpcPeeringConnectionId 'pcx-00626a9629c540853' --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad"
                + "\n\n Output Parameters:\n -----------------\n The output is a JSON map that has the dataset's"
                + " vpc listing as follows:\n"
                + "{\n"
                + "  \"datasetName\": \"String - the datasetName\",\n"
                + "  \"customerVpcId\": \"String - the customerVpcId\",\n"
                + "  \"letsdataVpcId\": \"String - the letsdataVpcId\",\n"
                + "  \"vpcPeeringConnectionId\": \"String - the vpcConnectionId\",\n"
                + "  \"statusCode\": \"NOT_FOUND|INVALID_VPC_ID|DATASET_STATUS_DELETED|NOT_ALLOWED_AT_THIS_TIME|SUCCESS_TERMINAL_STATUS_CODE|SUCCESS\",\n"
                + "  \"errorMessage\": \"String - the error detail message\"\n"
                + "}"
                + "\n\n"
                + "\n Actual Example Output:\n"
                + "-----------------------\n Here is an actual example output for the command:\n"
                + "{\n"
                + "    \"datasetName\": \"IndexWebCrawlData\",\n"
                + "    \"customerVpcId\": \"vpc-07d99a687bc63c9a2\",\n"
                + "    \"letsdataVpcId\": \"vpc-0855e029d79665db8\",\n"
                + "    \"vpcPeeringConnectionId\": \"pcx-08535f2c54605f757\",\n"
                + "    \"statusCode\": \"SUCCESS\",\n"
                + "    \"errorMessage\": \"vpcPeeringConnection successfully deleted\"\n"
                + "}"
                + "\n\n"
                + "\nExamples:\n"
                + "---------\n" 

                + "\n\t # Example 1: Delete the vpcPeeringConnection for vpcPeeringConnectionId 'pcx-0f228c6802a234381', customerVpcId 'vpc-08411a062ce92ba17', letsdataVpcId 'vpc-0f8e45ffd448f959f', datasetName 'IndexWebCrawlDataDec2022'"
                + "\n\n\t $ > letsdata vpcs vpcPeeringConnections delete --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --customerVpcId vpc-08411a062ce92ba17 --letsdataVpcId vpc-0f8e45ffd448f959f --prettyPrint"

                + "\n\n\t # Example 2: Delete the vpcPeeringConnection for vpcPeeringConnectionId 'pcx-0f228c6802a234381', customerVpcId 'vpc-08411a062ce92ba17', letsdataVpcId 'vpc-0f8e45ffd448f959f', datasetName 'IndexWebCrawlDataDec2022' that was created by another user (userId: 078260ed-3124-4de0-8eee-cc5b5025e7ad) in the organization "
                + "\n\n\t $ > letsdata vpcs vpcPeeringConnections delete --datasetName IndexWebCrawlData --vpcPeeringConnectionId pcx-0f228c6802a234381 --customerVpcId vpc-08411a062ce92ba17 --letsdataVpcId vpc-0f8e45ffd448f959f --userId 078260ed-3124-4de0-8eee-cc5b5025e7ad --prettyPrint"
                + "\n\n"
                + "Docs:\n"
                + "-----\n"
                + " You can learn about Vpc in #LetsData at: " + StackUtil.getWebsiteBaseUrl(stack) + "/docs#vpcs\n VpcPeeringConnections in AWS docs: https://docs.aws.amazon.com/vpc/latest/peering/vpc-peering-basics.html";
                
        // Returned as one string with embedded newlines and tabs; the caller prints it as is.
        return result;
    }

    
    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws  ArgumentParserException
    {
        // Unlike the users delete command, the delete action here is the subcommand, with
        // vpcPeeringConnections as the command. All three tokens are compared case-insensitively
        // before validateCommon checks the options against the vpcs resource.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.vpcs.getResource(), "resource should be vpcs");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "vpcPeeringConnections", "command should be vpcPeeringConnection");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "delete", "subcommand should be delete");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.vpcs);
    }


    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws  ArgumentParserException
    {
        // The four mandatory ids are checked in this order. The first blank one stops execution
        // before any token parsing, prompt or request.
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");

        String letsdataVpcId = (String) mandatoryKeyValues.get("letsdataVpcId");
        StringFunctions.validateStringIsNotBlank(letsdataVpcId, "letsdataVpcId should not be blank");

        String customerVpcId = (String) mandatoryKeyValues.get("customerVpcId");
        StringFunctions.validateStringIsNotBlank(customerVpcId, "customerVpcId should not be blank");

        String vpcPeeringConnectionId = (String) mandatoryKeyValues.get("vpcPeeringConnectionId");
        StringFunctions.validateStringIsNotBlank(vpcPeeringConnectionId, "vpcPeeringConnectionId should not be blank");

        // Either optional value may be null when the option was not given.
        Boolean confirm = (Boolean)optionalKeyValues.get("confirm");
        // An explicit userId lets a member of the organization act on a peering connection created
        // by another user in the same tenant.
        String userId = (String) optionalKeyValues.get("userId");
        
        // tenantId always comes from the id token's claims and never from the command line.
        TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        // StringUtils.isBlank covers null, empty and whitespace, so --userId "  " or a missing
        // option both fall back to the token's own userId.
        if (StringUtils.isBlank(userId))
        {
            userId = tokenDetails.getUserId();
        }
        
        // The prompt shows the resolved userId, so the user sees whose connection will be deleted
        // even when no --userId was given.
        String prompt = "Delete vpcPeeringConnection datasetName: " + datasetName + ", userId: " + userId + " and vpcPeeringConnectionId: " + vpcPeeringConnectionId;
        if (confirm(prompt, null, confirm))
        {
            Map<String, Object> deleteVpcPeeringConnectionRequest = new HashMap<>();

            deleteVpcPeeringConnectionRequest.put("tenantId", tenantId);
            deleteVpcPeeringConnectionRequest.put("userId", userId);
            deleteVpcPeeringConnectionRequest.put("datasetName", datasetName);
            deleteVpcPeeringConnectionRequest.put("letsdataVpcId", letsdataVpcId);
            deleteVpcPeeringConnectionRequest.put("customerVpcId", customerVpcId);
            deleteVpcPeeringConnectionRequest.put("vpcPeeringConnectionId", vpcPeeringConnectionId);

            String host = StackUtil.getWebAPIHost(stack);
            // The resource path is resolved per stack, and the URI uses https with no port, query
            // or fragment.
            String resolvedResourcePath = StackUtil.getWebAPIResourcePath(stack, "/api/vpc/deletevpcpeeringconnection");
            URI uri = HttpUtils.getInstance().getURIFromBuilder("https", host, resolvedResourcePath, null, null, null);

            try
            {
                // The response of the retrying POST is returned unchanged as the command's result.
                return HttpUtils.getInstance().executeHttpPostWithRetries("deleteVpcPeeringConnection", uri, idToken, accessToken, Main.objectMapper.writeValueAsString(deleteVpcPeeringConnectionRequest), ContentType.APPLICATION_JSON, null);
            } catch (Exception ex)
            {
                // Failures are printed, logged and rethrown as a RuntimeException that keeps the
                // cause.
                ExceptionUtils.printRootCauseStackTrace(ex);
                logger.error("deleteVpcPeeringConnection threw an Exception - ex: ", ex);
                throw new RuntimeException("deleteVpcPeeringConnection threw an exception", ex);
            }
        }
        // A refused confirmation returns this message instead of throwing.
        return "User cancelled the deleteVpcPeeringConnection request";
    }

  
}
