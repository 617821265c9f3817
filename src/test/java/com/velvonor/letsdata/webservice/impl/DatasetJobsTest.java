/*
 * Drives the datasets freeze, descale, delete, redrive, stop, code and compute commands through a
 * CLI child process and checks the JSON they print. The code-update argument rules are checked by
 * calling UpdateDatasetCodeAPI in-process. All tests share one admin login made before any of them
 * runs. Each test creates its own dataset under a distinct name, because StandIns keeps datasets
 * in memory across tests and answers a second create of the same name with CONFLICT.
 */
package com.velvonor.letsdata.webservice.impl;

import static com.velvonor.letsdata.webservice.impl.StandInsFixture.createDataset;
import static com.velvonor.letsdata.webservice.impl.StandInsFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvonor.letsdata.webservice.impl.api.UpdateDatasetCodeAPI;
import com.velvonor.letsdata.webservice.util.StackUtil;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The datasets jobs beyond create, list and view, each against the web service stand-in.
 */
public class DatasetJobsTest {
    /**
     * A temporary user.home holding the cached admin tokens. It is set once, before any test, and
     * passed to every CLI run.
     */
    private static Path home;

    @BeforeAll
    public static void login() throws Exception {
        home = StandInsFixture.login(StandInsFixture.ADMIN, StandInsFixture.ADMIN_PASSWORD);
    }

    /**
     * Takes the first requestId from compact JSON output; for example, {"requestId":"r1"} gives
     * r1. The pattern needs no space after the colon, so it would not match --prettyPrint output.
     * If nothing matches, the test fails and shows the whole output.
     */
    private static String requestId(String output) {
        Matcher matcher = Pattern.compile("\"requestId\":\"([^\"]+)\"").matcher(output);
        assertTrue(matcher.find(), output);
        return matcher.group(1);
    }

    @Test
    public void freezeDescaleAndDeleteSetTheStatusThatTheirViewsAndTheStatusFilterShow() throws Exception {
        createDataset(home, "Lifecycle");
        // Each row holds the command word, the deleteType its view looks up, and the datasetStatus
        // that StandIns sets. For example, freeze records FREEZE and sets FREEZING. The view
        // command is the same word followed by view, such as datasets freeze view.
        String[][] steps = {{"freeze", "FREEZE", "FREEZING"}, {"descale", "DESCALE", "DESCALING"}, {"delete", "DELETE", "DELETING"}};
        for (String[] step : steps) {
            assertTrue(run(home, "datasets", step[0], "--datasetName", "Lifecycle", "--confirm").contains("\"datasetStatus\":\"" + step[2] + "\""));
            String view = run(home, "datasets", step[0], "view", "--datasetName", "Lifecycle");
            assertTrue(view.contains("\"deleteType\":\"" + step[1] + "\""), view);
        }
        // Each step overwrites the status, so only the last one, DELETING, remains. A list
        // filtered by that status must therefore include the dataset.
        String deleting = run(home, "datasets", "list", "--datasetStatus", "DELETING");
        assertTrue(deleting.contains("\"datasetName\":\"Lifecycle\""), deleting);
    }

    @Test
    public void aDeclinedPromptSendsNothing() throws Exception {
        createDataset(home, "Kept");
        // Without --confirm the CLI asks before deleting, and here the typed answer is N.
        CliProcess declined = StandInsFixture.cliAnswering(home, "N\n", "datasets", "delete", "--datasetName", "Kept");
        assertTrue(declined.out.contains("Are you sure you'd like to continue?"), declined.out);
        assertTrue(declined.out.contains("User cancelled the delete dataset request"), declined.out);
        // The status is still CREATED, so the declined delete left the dataset unchanged.
        assertTrue(run(home, "datasets", "view", "--datasetName", "Kept").contains("\"datasetStatus\":\"CREATED\""));
    }

    @Test
    public void redriveIsRecordedAndListed() throws Exception {
        createDataset(home, "Redriven");
        // The redrive's requestId is read back from its output. Listing by that id finds it; an id
        // that matches no recorded redrive gives an empty redriveRequests array.
        String redrive = run(home, "datasets", "redrive", "--datasetName", "Redriven", "--taskRedrivePolicy", "StartTasksFromTheBeginning",
                "--taskRedriveSelection", "RedriveSelectErrorTasks", "--taskIds", "task1,task2", "--confirm");
        assertTrue(redrive.contains("\"taskIds\":[\"task1\",\"task2\"]"), redrive);
        String requestId = requestId(redrive);
        assertTrue(run(home, "datasets", "redrive", "list", "--datasetName", "Redriven", "--requestId", requestId).contains(requestId));
        assertTrue(run(home, "datasets", "redrive", "list", "--datasetName", "Redriven", "--requestId", "other")
                .contains("\"redriveRequests\":[]"));
    }

    @Test
    public void stopSetsTheStatusOfItsTransition() throws Exception {
        createDataset(home, "Stopped");
        // With --stopTransition ERROR, StandIns sets ERRORED; any other transition would set
        // COMPLETED.
        assertTrue(run(home, "datasets", "stop", "--datasetName", "Stopped", "--stopTransition", "ERROR", "--confirm").contains("SUCCESS"));
        assertTrue(run(home, "datasets", "view", "--datasetName", "Stopped").contains("\"datasetStatus\":\"ERRORED\""));
    }

    @Test
    public void codeAndComputeUpdatesAreViewedByTheirRequestId() throws Exception {
        createDataset(home, "Updated");
        // StandIns gives each code or compute update a fresh requestId. A view must therefore use
        // the id from that same update's output.
        String code = run(home, "datasets", "code", "--datasetName", "Updated", "--interfaceECRImagePath", "repo/image:1",
                "--interfaceECRImageResourceLocation", "Customer", "--confirm");
        assertTrue(run(home, "datasets", "code", "view", "--datasetName", "Updated", "--requestId", requestId(code))
                .contains("\"interfaceECRImagePath\":\"repo/image:1\""));
        String compute = run(home, "datasets", "compute", "--datasetName", "Updated", "--computeEngineType", "LAMBDA",
                "--concurrency", "7", "--confirm");
        // The view shows concurrency as the JSON number 7, not the string "7".
        assertTrue(run(home, "datasets", "compute", "view", "--datasetName", "Updated", "--requestId", requestId(compute))
                .contains("\"concurrency\":7"));
    }

    /**
     * Options come as name/value pairs; for example, ("a","1","b","2") becomes {a=1, b=2}, so the
     * count must be even. The method calls execute on the test stack with datasetName as the only
     * mandatory argument. It returns the message of the IllegalArgumentException that the call
     * must throw.
     */
    private static String refusedCodeUpdate(String... options) {
        Map<String, Object> optional = new HashMap<>();
        for (int i = 0; i < options.length; i += 2) {
            optional.put(options[i], options[i + 1]);
        }
        return assertThrows(IllegalArgumentException.class, () -> new UpdateDatasetCodeAPI().execute(StackUtil.Stack.test,
                "", "", "datasets", "code", "EMPTY_SUB_COMMAND", Map.of("datasetName", "d"), optional, null)).getMessage();
    }

    @Test
    public void codeUpdateTakesEitherAnS3LinkOrAnEcrImageWithTheirRules() {
        String either = "specify either interfaceECRImagePath or artifactFileS3Link";
        // Giving both an S3 link and an ECR image, or giving neither, ends in the same message.
        assertEquals(either, refusedCodeUpdate("artifactFileS3Link", "s3://b/a.jar", "interfaceECRImagePath", "repo/image:1"));
        assertEquals(either, refusedCodeUpdate());
        // An S3 link in the Customer location needs an access grant role ARN, and one in the
        // LetsData location must have none. An ECR image must be in the Customer location.
        assertEquals("artifactFileS3LinkAccessGrantRoleArn should not be blank",
                refusedCodeUpdate("artifactFileS3Link", "s3://b/a.jar", "artifactFileS3LinkResourceLocation", "Customer"));
        assertEquals("artifactFileS3LinkAccessGrantRoleArn should be blank",
                refusedCodeUpdate("artifactFileS3Link", "s3://b/a.jar", "artifactFileS3LinkResourceLocation", "LetsData",
                        "artifactFileS3LinkAccessGrantRoleArn", "arn:aws:iam::1:role/r"));
        assertEquals("interfaceECRImageResourceLocation should be Customer when interfaceECRImagePath is specified",
                refusedCodeUpdate("interfaceECRImagePath", "repo/image:1", "interfaceECRImageResourceLocation", "LetsData"));
    }
}
