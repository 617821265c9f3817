/*
 * Checks sign-in through CognitoAuthImpl against StandIns, then the dataset create, list and view
 * commands using the cached tokens, and finally logout. Each test that runs the CLI logs in first
 * to its own temporary home. The wrong-password test only starts the servers and signs in
 * in-process.
 */
package com.velvonor.letsdata.webservice.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvonor.letsdata.webservice.impl.auth.CognitoAuthImpl;
import com.velvonor.letsdata.webservice.util.StackUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import software.amazon.awssdk.services.cognitoidentityprovider.model.NotAuthorizedException;

public class SignInAndDatasetsTest {

    @Test
    public void createListAndViewADatasetWithCachedCredentials() throws Exception {
        Path home = StandInsFixture.login(StandInsFixture.ADMIN, StandInsFixture.ADMIN_PASSWORD);
        Path config = home.resolve("config.json");
        // A minimal config with only the name and region. Create must report on stderr that it
        // reuses the cached credentials.
        Files.writeString(config, "{\n  \"datasetName\": \"CrawlIndex\",\n  \"region\": \"us-east-1\"\n}\n");

        CliProcess created = StandInsFixture.cli(home, "datasets", "create", "--configFile", config.toString(), "--confirm");
        assertTrue(created.err.contains("Reusing cached credentials"), created.err);
        assertTrue(created.out.contains("\"statusCode\":\"SUCCESS\""), created.out + created.err);

        CliProcess listed = StandInsFixture.cli(home, "datasets", "list", "--datasetNamePrefix", "Crawl");
        assertTrue(listed.out.contains("\"datasetName\":\"CrawlIndex\""), listed.out + listed.err);
        // A prefix that matches none of this user's datasets gives an empty datasets array.
        assertTrue(StandInsFixture.cli(home, "datasets", "list", "--datasetNamePrefix", "Other").out.contains("\"datasets\":[]"));

        // With --prettyPrint a space follows each colon, unlike the compact output that the other
        // checks match.
        CliProcess viewed = StandInsFixture.cli(home, "datasets", "view", "--datasetName", "CrawlIndex", "--prettyPrint");
        assertTrue(viewed.out.contains("\"datasetStatus\": \"CREATED\""), viewed.out + viewed.err);
        assertTrue(viewed.out.contains("\"tenantId\": \"c9f0f895-fb98-4b91-9f0d-0000000000a1\""), viewed.out);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        StandInsFixture.start();
        // Sign-in runs in-process, and a wrong password comes back as the AWS SDK's
        // NotAuthorizedException.
        assertThrows(NotAuthorizedException.class, () -> CognitoAuthImpl.getInstance("us-east-1")
                .initiateAuth(StackUtil.Stack.test, StandInsFixture.ADMIN, "wrong"));
    }

    @Test
    public void logoutRevokesTheTokenAndARejectedTokenDropsTheCredentialFile() throws Exception {
        Path home = StandInsFixture.login(StandInsFixture.ADMIN, StandInsFixture.ADMIN_PASSWORD);
        Path credentials = StandInsFixture.credentialFile(home);
        // The cached token file is kept so it can be written back after logout.
        String cached = Files.readString(credentials);

        CliProcess loggedOut = StandInsFixture.cli(home, "auth", "logout");
        assertTrue(loggedOut.out.contains("User has been logged out."), loggedOut.out + loggedOut.err);
        assertFalse(Files.exists(credentials));
        // A second logout finds no credential file left to remove.
        assertTrue(StandInsFixture.cli(home, "auth", "logout").out.contains("Nothing to logout."));

        // Writing the file back restores a token that StandIns has already revoked. The web
        // request is refused with LETSDATA_ACCESS_TOKEN_UNAUTHORIZED, and the CLI then deletes the
        // file.
        Files.writeString(credentials, cached);
        CliProcess rejected = StandInsFixture.cli(home, "datasets", "list");
        assertTrue(rejected.out.contains("LETSDATA_ACCESS_TOKEN_UNAUTHORIZED"), rejected.out + rejected.err);
        assertFalse(Files.exists(credentials));
    }
}
