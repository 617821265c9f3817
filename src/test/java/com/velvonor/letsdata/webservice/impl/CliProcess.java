/*
 * Starts Main in a child JVM, sends it the given text as standard input and waits up to sixty
 * seconds for it to exit. Its standard output and error go to two temporary files. After exit they
 * are read into out and err, and the files are then deleted.
 */
package com.velvonor.letsdata.webservice.impl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs Main in a new JVM on the test classpath, as a user runs the CLI, and collects what it
 * prints.
 */
public class CliProcess {
    public final String out;
    public final String err;

    private CliProcess(String out, String err) {
        this.out = out;
        this.err = err;
    }

    public static CliProcess run(List<String> jvmArgs, String input, String... args) throws Exception {
        // The child uses the test JVM's own java executable and classpath, so Main and its
        // libraries resolve as they do in the tests. JVM options go before the main class name and
        // CLI arguments after it.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        cmd.addAll(jvmArgs);
        cmd.add(Main.class.getName());
        cmd.addAll(Arrays.asList(args));
        File outFile = File.createTempFile("cli", ".out");
        File errFile = File.createTempFile("cli", ".err");
        Process process = new ProcessBuilder(cmd).redirectOutput(outFile).redirectError(errFile).start();
        // The input is written and the stream closed before waiting, so a prompt that reads stdin
        // gets the answer and then end of input. An empty string just closes the stream.
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // A child still running after 60 seconds is killed, and the test fails with the full
        // command line.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("CLI did not finish: " + cmd);
        }
        CliProcess result = new CliProcess(Files.readString(outFile.toPath()), Files.readString(errFile.toPath()));
        outFile.delete();
        errFile.delete();
        return result;
    }

    /**
     * Runs with no extra JVM options and nothing typed at prompts.
     */
    public static CliProcess run(String... args) throws Exception {
        return run(List.of(), "", args);
    }
}
