/*
 * Pairs each redrive policy constant with a readable label returned by getValue. Because names and
 * labels differ, valueOf accepts only the constant name.
 */
package com.velvonor.letsdata.webservice.model;

public enum TaskRedrivePolicy {
    StartTasksFromTheBeginning("Start tasks from the beginning"),
    ResumeTasksFromLastCheckpoints("Resume tasks from last checkpoints");

    private String value;

    TaskRedrivePolicy(String taskRedrivePolicy) {
        this.value = taskRedrivePolicy;
    }

    public String getValue() {
        return value;
    }
}
