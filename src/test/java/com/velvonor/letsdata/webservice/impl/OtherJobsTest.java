/*
 * Covers the tasks, logs, errors, metrics, usage records, costs, users and VPC commands. Most
 * checks run the CLI against StandIns and read its JSON output. Others call ViewLogsAPI,
 * ViewMetricsAPI and UpdateUserAPI in-process to get their refusal messages. StandIns runs no
 * tasks, so its list and view answers echo the request back, and these tests mostly check which
 * parameters the CLI sent, including defaults such as a limit of 2500. One admin home and the
 * dataset Jobs are made once and shared by the tests.
 */
package com.velvonor.letsdata.webservice.impl;

import static com.velvonor.letsdata.webservice.impl.StandInsFixture.createDataset;
import static com.velvonor.letsdata.webservice.impl.StandInsFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvonor.letsdata.webservice.impl.api.UpdateUserAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewLogsAPI;
import com.velvonor.letsdata.webservice.impl.api.ViewMetricsAPI;
import com.velvonor.letsdata.webservice.util.StackUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The task, log, error, metric, usage, cost, user and VPC jobs against the web service stand-in.
 */
public class OtherJobsTest {
    private static final StackUtil.Stack TEST = StackUtil.Stack.test;
    private static Path home;

    @BeforeAll
    public static void loginAndCreateADataset() throws Exception {
        home = StandInsFixture.login(StandInsFixture.ADMIN, StandInsFixture.ADMIN_PASSWORD);
        createDataset(home, "Jobs");
    }

    /**
     * Passes only if the call throws a RuntimeException, or a subclass of it, whose message equals
     * the given text exactly.
     */
    private static void assertRefused(String message, Executable executable) {
        assertEquals(message, assertThrows(RuntimeException.class, executable).getMessage());
    }

    @Test
    public void tasksLogsAndErrorsListSendTheirFilters() throws Exception {
        // In the echoed request, taskIds is a JSON list because StandIns parses that key back into
        // a list. limit stays a string because every other query value is kept as decoded text.
        String tasks = run(home, "tasks", "list", "--datasetName", "Jobs", "--taskIds", "a,b", "--taskStatus", "ERROR", "--limit", "5");
        assertTrue(tasks.contains("\"taskIds\":[\"a\",\"b\"],\"taskStatus\":\"ERROR\",\"limit\":\"5\"},\"tasks\":[]"), tasks);
        assertTrue(run(home, "logs", "list", "--datasetName", "Jobs", "--taskIds", "c").contains("\"taskIds\":[\"c\"]"));
        // No --limit is given, so the echoed 2500 is the value the CLI sent by default.
        assertTrue(run(home, "errors", "list", "--datasetName", "Jobs", "--next", "n1").contains("\"next\":\"n1\",\"limit\":\"2500\"},\"errors\":[]"));
        // The run helper still sees "Commands executed successfully." here; the not-found answer
        // shows only in the printed output.
        assertTrue(run(home, "tasks", "list", "--datasetName", "Missing").contains("Dataset 'Missing' does not exist"));
    }

    @Test
    public void moreThanAHundredTaskIdsAreRefused() throws Exception {
        // 101 copies of t joined by commas is one more than the 100 named in the refusal. That
        // message is read from stderr.
        String taskIds = String.join(",", Collections.nCopies(101, "t"));
        CliProcess refused = StandInsFixture.cli(home, "tasks", "list", "--datasetName", "Jobs", "--taskIds", taskIds);
        assertTrue(refused.err.contains("max taskIds allowed is 100"), refused.err);
    }

    @Test
    public void logsErrorsAndMetricsViewSendTheirMode() throws Exception {
        // Each view echoes its own mode parameter: iteration for logs, filename for errors, and
        // the datetime list for metrics.
        assertTrue(run(home, "logs", "view", "--datasetName", "Jobs", "--taskId", "t1", "--iteration", "0")
                .contains("\"taskId\":\"t1\",\"iteration\":\"0\"},\"logs\":[]"));
        assertTrue(run(home, "errors", "view", "--datasetName", "Jobs", "--taskId", "t1", "--filename", "errors.gz")
                .contains("\"filename\":\"errors.gz\""));
        Path datetimes = home.resolve("datetimes.json");
        // The datetime list is read from a JSON file of start and end epoch milliseconds, here a
        // one-hour window of 3600000 ms. The option is spelled viewMetricDatetimeList, while the
        // key in the request is viewMetricsDatetimeList.
        Files.writeString(datetimes, "[{\"startDatetime\": 1700000000000, \"endDatetime\": 1700003600000}]");
        String metrics = run(home, "metrics", "view", "--datasetName", "Jobs", "--dashboardName", "TaskDetails",
                "--viewMetricDatetimeList", datetimes.toString());
        assertTrue(metrics.contains("\"viewMetricsDatetimeList\":[{\"startDatetime\":1700000000000,\"endDatetime\":1700003600000}]"), metrics);
    }

    @Test
    public void logsAndMetricsViewRefuseMixedModes() {
        ViewLogsAPI logs = new ViewLogsAPI();
        // Taken together, the three calls show the order of viewLogs' last arguments: logToken,
        // iteration, forward, tailLogs. Each call sets two of them that may not be combined.
        assertRefused("tailLogs should be null when iteration number is specified",
                () -> logs.viewLogs(TEST, "", "", "t", "u", "Jobs", null, null, 0, null, true));
        assertRefused("logToken should be null when iteration number is specified",
                () -> logs.viewLogs(TEST, "", "", "t", "u", "Jobs", null, "token", 0, null, null));
        assertRefused("forward should be null when tailLogs is specified",
                () -> logs.viewLogs(TEST, "", "", "t", "u", "Jobs", null, null, null, true, true));
        ViewMetricsAPI metrics = new ViewMetricsAPI();
        List<Map<String, Long>> datetimes = List.of(Map.of("startDatetime", 1L, "endDatetime", 2L));
        // Here the last four arguments run: datetime list, iteration, an unused null, then next.
        // Each call again sets a pair that may not be combined.
        assertRefused("iteration should be null when next is specified",
                () -> metrics.viewMetrics(TEST, "", "", "t", "u", "Jobs", null, 1, null, "next"));
        assertRefused("viewMetricsDatetimeList should be null when next is specified",
                () -> metrics.viewMetrics(TEST, "", "", "t", "u", "Jobs", datetimes, null, null, "next"));
        assertRefused("iteration should be null when viewMetricsDatetimeList is specified",
                () -> metrics.viewMetrics(TEST, "", "", "t", "u", "Jobs", datetimes, 1, null, null));
    }

    @Test
    public void usageRecordsOfAnotherUserAndCosts() throws Exception {
        // A second user of the same tenant creates a dataset under its own userId, and the admin
        // then asks for that user's usage records. StandIns keys datasets by tenant, user and
        // name, so the echo finds UsersOwn only because the request carries the given userId.
        Path userHome = StandInsFixture.login("user@tenant-one.example", "User-Pass-1");
        createDataset(userHome, "UsersOwn");
        String usage = run(home, "usagerecords", "list", "--datasetName", "UsersOwn", "--userId", "8f14e45f-ceea-4e67-a1e2-000000000002");
        assertTrue(usage.contains("\"userId\":\"8f14e45f-ceea-4e67-a1e2-000000000002\",\"datasetName\":\"UsersOwn\""), usage);
        assertTrue(usage.contains("\"usageRecords\":[]"), usage);
        assertTrue(run(home, "costs", "list", "--limit", "3").contains("\"limit\":\"3\"},\"costs\":[]"));
    }

    @Test
    public void usersAreCreatedListedViewedUpdatedAndDeleted() throws Exception {
        Path userData = home.resolve("user.json");
        // The file holds the new user's fields. StandIns gives this user no password, so it can be
        // managed but cannot log in.
        Files.writeString(userData, "{\"emailAddress\": \"new@tenant-one.example\", \"phone\": \"5555550103\","
                + " \"fullName\": \"Nia New\", \"userRole\": \"TenantUser\"}");
        assertTrue(run(home, "users", "create", "--userDataFile", userData.toString(), "--confirm").contains("SUCCESS"));
        assertTrue(run(home, "users", "list").contains("\"emailAddress\":\"new@tenant-one.example\""));
        assertTrue(run(home, "users", "view", "--emailAddress", "new@tenant-one.example").contains("\"fullName\":\"Nia New\""));
        // update[7] is the --existingValue argument. A wrong current phone first gives CONFLICT.
        // Then the phone set at creation, 5555550103, lets the change to 5555550199 through.
        String[] update = {"users", "update", "--emailAddress", "new@tenant-one.example", "--attributeToUpdate", "phone",
                "--existingValue", "0000000000", "--newValue", "5555550199", "--confirm"};
        assertTrue(run(home, update).contains("CONFLICT"));
        update[7] = "5555550103";
        assertTrue(run(home, update).contains("\"phone\":\"5555550199\""));
        assertTrue(run(home, "users", "delete", "--emailAddress", "new@tenant-one.example", "--confirm").contains("SUCCESS"));
        // Even after the delete, the view counts as a successful command; its output carries
        // RESOURCE_NOT_FOUND.
        assertTrue(run(home, "users", "view", "--emailAddress", "new@tenant-one.example").contains("RESOURCE_NOT_FOUND"));
    }

    @Test
    public void usersUpdateRefusesBlankValues() {
        // Each round replaces one of the two values with a single space. A fresh map each time
        // keeps the other value valid, so the message names exactly the blanked one.
        for (String blank : new String[] {"existingValue", "newValue"}) {
            Map<String, Object> mandatory = new HashMap<>(Map.of("emailAddress", "a@b.example",
                    "attributeToUpdate", "phone", "existingValue", "1", "newValue", "2"));
            mandatory.put(blank, " ");
            assertRefused(blank + " should not be blank", () -> new UpdateUserAPI().execute(TEST, "", "", "users", "update",
                    "EMPTY_SUB_COMMAND", mandatory, Map.of(), null));
        }
    }

    @Test
    public void vpcPeeringConnectionsAreAcceptedListedAndDeleted() throws Exception {
        // No VPC is ever recorded, and vpcs list only echoes back an empty list.
        assertTrue(run(home, "vpcs", "list", "--datasetName", "Jobs").contains("\"vpcs\":[]"));
        // StandIns stores the peering under its connection id with status active. The listing
        // below keeps connections whose accepterVpcId or letsdataVpcId equals --vpcId.
        run(home, "vpcs", "vpcPeeringConnections", "accept", "--datasetName", "Jobs", "--accepterVpcId", "vpc-ld",
                "--requesterVpcId", "vpc-cu", "--vpcPeeringConnectionId", "pcx-1", "--confirm");
        String[] list = {"vpcs", "vpcPeeringConnections", "list", "--datasetName", "Jobs", "--vpcId", "vpc-ld"};
        assertTrue(run(home, list).contains("\"vpcPeeringConnectionId\":\"pcx-1\",\"requesterVpcId\":\"vpc-cu\""));
        String[] delete = {"vpcs", "vpcPeeringConnections", "delete", "--datasetName", "Jobs", "--letsdataVpcId", "vpc-ld",
                "--customerVpcId", "vpc-cu", "--vpcPeeringConnectionId", "pcx-1"};
        // Answering n shows the prompt, and the prompt text must name the dataset.
        assertTrue(StandInsFixture.cliAnswering(home, "n\n", delete).out.contains("Delete vpcPeeringConnection datasetName: Jobs"));
        // The copy adds --confirm as one more argument. The confirmed delete overwrites the record
        // under pcx-1, and the new record has no accepterVpcId. It still carries letsdataVpcId
        // vpc-ld, so the listing finds it with status deleted.
        String[] confirmedDelete = Arrays.copyOf(delete, delete.length + 1);
        confirmedDelete[delete.length] = "--confirm";
        run(home, confirmedDelete);
        assertTrue(run(home, list).contains("\"status\":\"deleted\""));
    }
}
