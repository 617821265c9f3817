/*
 * Describes one CLI command entry: a command and subcommand paired with its mandatory and optional
 * argument names and the CliCommandInterface that handles it. A null subcommand is replaced by the
 * EMPTY_SUB_COMMAND sentinel, so equals, hashCode and toString never see a null subcommand.
 */
package com.velvonor.letsdata.webservice.impl;

import com.velvonor.letsdata.webservice.impl.api.CliCommandInterface;

import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CLIResourceDetails
{
    private static final Logger logger = LoggerFactory.getLogger(CLIResourceDetails.class);
    /**
     * Sentinel stored instead of null, so an entry built without a subcommand equals another entry
     * built the same way.
     */
    public static final String EMPTY_SUB_COMMAND = "EMPTY_SUB_COMMAND";
    private final String command;
    private final String subcommand;
    /**
     * Both argument sets are kept as the caller's references, not copied, so later changes to
     * those sets show through the getters and change equals and hashCode results.
     */
    private final Set<String> mandatoryArgs;
    private final Set<String> optionalArgs;
    private final CliCommandInterface cmdInterface;

    public CLIResourceDetails(String command, String subcommand, Set<String> mandatoryArgs, Set<String> optionalArgs, CliCommandInterface cmdInterface)
    {
        this.command = command;
        // Passing null and passing EMPTY_SUB_COMMAND produce equal entries.
        if (subcommand == null)
        {
            this.subcommand = EMPTY_SUB_COMMAND;
        }
        else
        {
            this.subcommand = subcommand;
        }
        this.mandatoryArgs = mandatoryArgs;
        this.optionalArgs = optionalArgs;
        this.cmdInterface = cmdInterface;
    }

    public String getCommand()
    {
        return command;
    }

    public String getSubcommand() {
        return subcommand;
    }

    public Set<String> getMandatoryArgs()
    {
        return mandatoryArgs;
    }

    public Set<String> getOptionalArgs()
    {
        return optionalArgs;
    }

    public CliCommandInterface getCmdInterface()
    {
        return cmdInterface;
    }


    /**
     * Compares all five fields, including cmdInterface by that interface's own equals, so two
     * entries with the same names but different handlers are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CLIResourceDetails)) return false;

        CLIResourceDetails that = (CLIResourceDetails) o;

        return new EqualsBuilder()
                .append(getCommand(), that.getCommand())
                .append(getSubcommand(), that.getSubcommand())
                .append(getMandatoryArgs(), that.getMandatoryArgs())
                .append(getOptionalArgs(), that.getOptionalArgs())
                .append(getCmdInterface(), that.getCmdInterface())
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, keeping equal entries' hash codes equal;
        // HashCodeBuilder requires both seed numbers to be odd.
        return new HashCodeBuilder(17, 37)
                .append(getCommand())
                .append(getSubcommand())
                .append(getMandatoryArgs())
                .append(getOptionalArgs())
                .append(getCmdInterface())
                .toHashCode();
    }

    @Override
    public String toString() {
        // The printed label is CLIResourceCmdLineArgs, not the class name, so search log output
        // for that label.
        return "CLIResourceCmdLineArgs{" +
                "command='" + command + '\'' +
                ", subcommand='" + subcommand + '\'' +
                ", mandatoryArgs=" + mandatoryArgs +
                ", optionalArgs=" + optionalArgs +
                ", cmdInterface=" + cmdInterface +
                '}';
    }
}
