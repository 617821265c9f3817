/*
 * Pairs each redrive selection constant with a readable label returned by getValue. Because names
 * and labels differ, valueOf accepts only the constant name.
 */
package com.velvonor.letsdata.webservice.model;

public enum TaskRedriveSelection {
    RedriveAllErrorTasks("Redrive All Error Tasks"),
    RedriveSelectErrorTasks("Redrive Select Error Tasks");

    private String value;

    TaskRedriveSelection(String taskRedriveSelection) {
        this.value = taskRedriveSelection;
    }

    public String getValue() {
        return value;
    }
}
