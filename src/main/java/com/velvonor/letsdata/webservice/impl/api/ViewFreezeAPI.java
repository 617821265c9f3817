/*
 * Implements the CLI command that reports the status of a dataset freeze request. validate accepts
 * only resource datasets, command freeze and subcommand view, compared case-insensitively, and
 * then runs the shared checks. execute reads datasetName and the optional userId, and takes
 * tenantId and, when userId is blank, the user from the idToken claims. It then delegates the web
 * call to DeleteDatasetAPI.viewFreezeDataset and returns its result unchanged.
 */
package com.velvonor.letsdata.webservice.impl.api;

import com.velvonor.letsdata.webservice.impl.CLIResource;
import com.velvonor.letsdata.webservice.util.JWTUtil;
import com.velvonor.letsdata.webservice.util.StackUtil;
import com.velvonor.letsdata.webservice.util.StringFunctions;

import java.util.Map;

import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

import org.apache.commons.lang3.StringUtils;

public class ViewFreezeAPI extends AbstractCliCommand
{
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand)
    {
        // The help lists both issuing a freeze and viewing its status, because both appear under
        // the same heading; the method's arguments are ignored.
        return
                "      FREEZE DATASETS\n" +
                "      ----------------\n" +
                "\n" +
                "      # freeze\n" +
                "      $ > letsdata dataset freeze --datasetName 'datasetName' [--userId 'userId']\n" +
                "      # view freeze request status\n" +
                "      $ > letsdata dataset freeze view --datasetName 'datasetName' [--userId 'userId']"
        ;
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");
        StringFunctions.validateStringsAreEqualIgnoreCase(command, "freeze", "command should be freeze");
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "view", "subcommand should be view");

        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException
    {
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        // A blank dataset name stops the command here, before any token parsing or remote call.
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");

        String userId = (String) optionalKeyValues.get("userId");

        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();

        // A missing or blank --userId defaults to the user in the token's claims.
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // A fresh DeleteDatasetAPI is created on each call because the freeze-status request is
        // implemented there; this class only prepares its arguments.
        DeleteDatasetAPI deleteDatasetAPI = new DeleteDatasetAPI();
        return deleteDatasetAPI.viewFreezeDataset(stack, idToken, accessToken, tenantId, userId, datasetName);
    }
}
