/*
 * Implements the "datasets descale" CLI command. It does not build an HTTP request itself: after
 * validating the tokens and resolving tenantId and userId, it asks for confirmation. It then hands
 * tenantId, userId and datasetName to DeleteDatasetAPI.descaleDataset, whose result it returns.
 * The userId defaults to the id token's own user when --userId is blank or missing, and a refused
 * confirmation returns a cancellation message.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.JWTUtil.TokenDetails;
import com.velvonor.letsdata.webservice.util.StackUtil.Stack;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;

public class DescaleDatasetAPI extends AbstractCliCommand
{
    @Override
    public String examplesAndHelp(Stack stack, String resource, String command, String subCommand)
    {
        // The help text is fixed and ignores the stack and command arguments, so it is the same on
        // every stack.
        StringBuilder builder = new StringBuilder();
        builder.append("      DESCALE DATASETS").append("\n");
        builder.append("      ----------------").append("\n\n");
        builder.append("      # descale").append("\n");
        builder.append("      $ > letsdata dataset descale --datasetName 'datasetName' [--userId 'userId']").append("\n");
        builder.append("      # view descale request status").append("\n");
        builder.append("      $ > letsdata dataset descale view --datasetName 'datasetName' [--userId 'userId']").append("\n");
        
        return builder.toString();
    }


    @Override
    public void validate(Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // The command must be descale with no subcommand. validateCommon then checks the options
        // against the datasets resource.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "descale", "command should be descale");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "EMPTY_SUB_COMMAND", "command should be list");
        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    
    @Override
    public Object execute(Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        // A blank datasetName fails here, before the token is read or the user is prompted.
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");

        // When --userId is absent, null, empty or whitespace, the token's own userId is used, so a
        // user descales their own dataset by default.
        String userId = (String) optionalKeyValues.get("userId");
        Boolean confirm = (Boolean)optionalKeyValues.get("confirm");
        TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId))
        {
            userId = tokenDetails.getUserId();
        }

        // A fresh DeleteDatasetAPI is created for each call and used only for its descaleDataset
        // method.
        DeleteDatasetAPI deleteDatasetAPI = new DeleteDatasetAPI();

        String prompt = "Descale Dataset with datasetName: " + datasetName + ", userId: " + userId;
        if (confirm(prompt, null, confirm))
        {
            // The result of descaleDataset is passed back unchanged as this command's output.
            return deleteDatasetAPI.descaleDataset(stack, idToken, accessToken, tenantId, userId, datasetName);
        }
        
        // A refused confirmation is reported as a normal result string.
        return "User cancelled the descale dataset request";        
    }
}
