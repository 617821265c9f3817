/*
 * Runs the CLI with no credentials and no server options. It checks that help text reaches stdout
 * at each command depth, and that a bad resource, command or option ends in the "letsdata: error:"
 * usage message. Both helpers also fail when stderr mentions an Exception, so each failure must
 * come from the usage path and not from a stack trace.
 */
package com.velvonor.letsdata.webservice.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Help at every level prints its text without credentials; Main's own parse checks end in its
 * usage error.
 */
public class HelpAndParseTest {

    /**
     * The failure message holds both streams, because a help problem may show only on stderr.
     */
    private static void assertHelp(String expected, String... args) throws Exception {
        CliProcess result = CliProcess.run(args);
        assertTrue(result.out.contains(expected), result.out + result.err);
        assertFalse(result.err.contains("Exception"), result.err);
    }

    /**
     * The expected text is matched after whitespace is collapsed, so it may span the wrapped lines
     * of the error.
     */
    private static void assertUsageError(String expected, String... args) throws Exception {
        CliProcess result = CliProcess.run(args);
        // argparse4j wraps its error text and pads it with spaces
        String err = result.err.replaceAll("\\s+", " ");
        assertTrue(err.contains("letsdata: error:") && err.contains(expected), result.err);
        assertFalse(result.err.contains("Exception"), result.err);
    }

    @Test
    public void helpAtEveryLevel() throws Exception {
        assertHelp("#Let's Data CLI currently supports these resources", "help");
        assertHelp("The CLI has a number of commands to manage datasets", "datasets", "help");
        assertHelp("letsdata users list", "users", "list", "help");
        assertHelp("DELETE DATASETS", "datasets", "delete", "view", "help");
        assertHelp("vpcs vpcPeeringConnections list", "vpcs", "vpcPeeringConnections", "list", "help");
    }

    @Test
    public void datasetsCreateHelpPrintsBothHalvesOfTheSplitText() throws Exception {
        // Text from both the start and the later part of the create help must appear, including a
        // docs link built for the test stack.
        CliProcess result = CliProcess.run("datasets", "create", "help");
        assertTrue(result.out.contains("| datasets create |"), result.err);
        assertTrue(result.out.contains("Leveraging AWS SageMaker Serverless Inference"), result.err);
        assertTrue(result.out.contains("Config - Example - Create New Model & Endpoints"), result.err);
        assertTrue(result.out.contains("https://test-api.example/Test/docs#customeraccountforaccess"), result.err);
    }

    @Test
    public void parseErrorsEndInTheUsageError() throws Exception {
        // An unknown resource fails argparse4j's own choice check. An unknown command or option
        // fails a later check, but all three share the same error prefix.
        assertUsageError("invalid choice: 'frobs'", "frobs", "list");
        assertUsageError("Command \"frob\" is not supported for the resource \"datasets\"", "datasets", "frob");
        assertUsageError("Option \"emailAddress\" is not supported for resource \"datasets\"",
                "datasets", "view", "--datasetName", "d", "--emailAddress", "a@b.example");
    }
}
