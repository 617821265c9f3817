package com.velvonor.letsdata.webservice.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvonor.letsdata.webservice.impl.auth.AuthCredentialFile;
import com.velvonor.letsdata.webservice.impl.auth.CognitoAuthImpl;
import com.velvonor.letsdata.webservice.util.StackUtil;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Starts the stand-ins of stubs/ once for the whole test run, as stubs/start does, and runs the CLI
 * against them with the settings of stubs/letsdata.
 */
public class StandInsFixture {
    public static final String ADMIN = "admin@tenant-one.example";
    public static final String ADMIN_PASSWORD = "Admin-Pass-1";

    private static String signInEndpoint;

    public static synchronized void start() throws Exception {
        if (signInEndpoint != null) {
            return;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File log = File.createTempFile("stand-ins", ".log");
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "stubs/StandIns.java", Integer.toString(port))
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 600 && !Files.readString(log.toPath()).contains("ready"); i++) {
            if (!process.isAlive()) {
                throw new IllegalStateException("stand-ins ended: " + Files.readString(log.toPath()));
            }
            Thread.sleep(100);
        }
        signInEndpoint = "http://127.0.0.1:" + port;
        // read by the AWS SDK when CognitoAuthImpl builds its client
        System.setProperty("aws.endpointUrl", signInEndpoint);
    }

    /** Logs in as the CLI does and caches the tokens in a new home directory, which it returns. */
    public static Path login(String email, String password) throws Exception {
        start();
        Path home = Files.createTempDirectory("home");
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            AuthCredentialFile.setAuthenticationResultsToCredentialFile(
                    CognitoAuthImpl.getInstance("us-east-1").initiateAuth(StackUtil.Stack.test, email, password));
        } finally {
            System.setProperty("user.home", userHome);
        }
        return home;
    }

    public static Path credentialFile(Path home) {
        return home.resolve(".letsdata").resolve("credentials.json");
    }

    /** Runs the CLI with the given text as what the user types at its prompts. */
    public static CliProcess cliAnswering(Path home, String input, String... args) throws Exception {
        return CliProcess.run(List.of("-Duser.home=" + home,
                "-Daws.endpointUrl=" + signInEndpoint,
                "-Djdk.net.hosts.file=" + Path.of("stubs/hosts").toAbsolutePath(),
                "-Djavax.net.ssl.trustStore=" + Path.of("stubs/tls.p12").toAbsolutePath(),
                "-Djavax.net.ssl.trustStorePassword=changeit"), input, args);
    }

    public static CliProcess cli(Path home, String... args) throws Exception {
        return cliAnswering(home, "", args);
    }

    /** Runs a command that must succeed and returns its result. */
    public static String run(Path home, String... args) throws Exception {
        CliProcess result = cli(home, args);
        assertTrue(result.err.contains("Commands executed successfully."), result.err);
        return result.out;
    }

    public static void createDataset(Path home, String datasetName) throws Exception {
        Path config = home.resolve(datasetName + ".json");
        Files.writeString(config, "{\"datasetName\": \"" + datasetName + "\"}");
        assertTrue(run(home, "datasets", "create", "--configFile", config.toString(), "--confirm").contains("SUCCESS"));
    }
}
