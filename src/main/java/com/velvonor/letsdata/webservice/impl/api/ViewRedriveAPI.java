/*
 * Handles "dataset redrive list", the command that shows the status of redrive requests for a
 * dataset. validate accepts only the datasets resource with the redrive command and the list
 * subcommand. execute resolves the tenant and user from the id token and passes the call to
 * RedriveDatasetAPI.viewRedrive. The help text also describes the redrive command itself, although
 * this class serves only the listing.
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

public class ViewRedriveAPI extends AbstractCliCommand {

    /**
     * The usage text gives the allowed values for taskRedrivePolicy and taskRedriveSelection, and
     * the list form that this class serves.
     */
    @Override
    public String examplesAndHelp(StackUtil.Stack stack,
                                  String resource,
                                  String command,
                                  String subCommand) {
        return
            "\n" +
            "    REDRIVE DATASETS\n" +
            "    ----------------\n" +
            "\n" +
            "    # redrive error tasks\n" +
            "    #         taskRedrivePolicy: valid values are \"ResumeTasksFromLastCheckpoints\" or \"StartTasksFromTheBeginning\"\n" +
            "    #         taskRedriveSelection: valid values are \"RedriveAllErrorTasks\" or \"RedriveSelectErrorTasks\"\n" +
            "    $ > letsdata dataset redrive --datasetName 'datasetName' --taskRedrivePolicy 'taskRedrivePolicy' --taskRedriveSelection 'taskRedriveSelection' [--taskIds 'taskId1','taskId2' --userId 'userId']\n" +
            "\n" +
            "    # view redrive requests status\n" +
            "    $ > letsdata dataset redrive list --datasetName 'datasetName' [--requestId 'requestId' --userId 'userId']";
    }

    @Override
    public void validate(StackUtil.Stack stack, 
                         String resource,
                         String command,
                         String subcommand,
                         Map<String, Object> mandatoryKeyValues,
                         Map<String, Object> optionalKeyValues,
                         ArgumentParser parser) throws ArgumentParserException {
        // All three words must match case-insensitively: datasets, redrive and list. Any other
        // subcommand is rejected here before the shared checks run.
        StringFunctions.validateStringIsNotBlank(resource, "resource should not be empty");
        StringFunctions.validateStringsAreEqualIgnoreCase(resource, CLIResource.datasets.getResource(), "resource should be datasets");

        StringFunctions.validateStringsAreEqualIgnoreCase(command, "redrive", "command should be redrive");

        StringFunctions.validateStringsAreEqualIgnoreCase(subcommand, "list", "subcommand should be list");

        // The shared checks use the datasets resource definition, because the redrive listing
        // belongs to the datasets resource.
        validateCommon(
                stack,
                resource,
                command,
                subcommand,
                mandatoryKeyValues,
                optionalKeyValues,
                parser,
                CLIResource.datasets);
    }

    @Override
    public Object execute(StackUtil.Stack stack,
                          String idToken,
                          String accessToken,
                          String resource,
                          String command,
                          String subcommand,
                          Map<String, Object> mandatoryKeyValues,
                          Map<String, Object> optionalKeyValues,
                          ArgumentParser parser) throws ArgumentParserException {
        // datasetName is mandatory. requestId is optional and stays null when absent, so that case
        // is left to viewRedrive.
        String datasetName = (String) mandatoryKeyValues.get("datasetName");
        String requestId = (String) optionalKeyValues.get("requestId");
        String userId = (String) optionalKeyValues.get("userId");

        // Claims are read without verification. The tenant always comes from the token; the user
        // comes from the token only when --userId is blank, so an explicit user overrides it.
        JWTUtil.TokenDetails tokenDetails = JWTUtil.getUnverifiedClaims(stack, idToken);
        String tenantId = tokenDetails.getTenantId();
        if (StringUtils.isBlank(userId)) {
            userId = tokenDetails.getUserId();
        }

        // A new RedriveDatasetAPI is created for each call, and its result is returned unchanged
        // as this command's output.
        RedriveDatasetAPI redriveDatasetAPI = new RedriveDatasetAPI();
        return redriveDatasetAPI.viewRedrive(stack,
                idToken,
                accessToken,
                tenantId,
                userId,
                datasetName,
                requestId);
    }
}
