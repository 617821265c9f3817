/*
 * Implements "dataset descale view", which reports the status of a dataset descale request.
 * validate accepts only datasets, descale and view. execute checks datasetName, resolves tenant
 * and user from the id token, and delegates to viewDescaleDataset on a new DeleteDatasetAPI. It
 * returns that method's result directly, so the request building and error handling are those of
 * viewDescaleDataset.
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

public class ViewDescaleAPI extends AbstractCliCommand {
    @Override
    public String examplesAndHelp(StackUtil.Stack stack, String resource, String command, String subCommand) {
        // The help shows the descale form and the descale view form together.
        return "      DESCALE DATASETS\n" +
                "      ----------------\n" +
                "\n" +
                "      # descale\n" +
                "      $ > letsdata dataset descale --datasetName 'datasetName' [--userId 'userId']\n" +
                "      # view descale request status\n" +
                "      $ > letsdata dataset descale view --datasetName 'datasetName' [--userId 'userId']\n";
    }

    @Override
    public void validate(StackUtil.Stack stack, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "descale", "command should be descale");
        // The subcommand view is required, so a bare "dataset descale" does not match this class.
        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "view", "subcommand should be view");

        validateCommon(stack, resource, command, subcommand, mandatoryKeyValues, optionalKeyValues, parser, CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack, String idToken, String accessToken, String resource, String command, String subcommand, Map<String, Object> mandatoryKeyValues, Map<String, Object> optionalKeyValues, ArgumentParser parser) throws ArgumentParserException {
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        StringFunctions.validateStringIsNotBlank(datasetName, "datasetName should not be blank");
        String userId = (String) optionalKeyValues.get("userId");

        // The tenant always comes from the token's claims. The user falls back to the token's user
        // only when --userId is missing or blank.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // The descale status lookup lives in DeleteDatasetAPI, so a fresh instance of that class
        // serves this call and is dropped afterwards.
        DeleteDatasetAPI deleteDatasetAPI = new DeleteDatasetAPI();
        return deleteDatasetAPI.viewDescaleDataset(stack, idToken, accessToken, tenantId, userId, datasetName);
    }

}
