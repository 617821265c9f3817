/*
 * Lists four task states, with TASK_STATUS_VALUE_SET holding their names so that a raw string can
 * be checked by an exact, case-sensitive lookup.
 */
package com.velvonor.letsdata.webservice.model;

import java.util.Arrays;
import java.util.HashSet;

public enum TaskStatus {
    CREATED,
    PROCESSING,
    COMPLETED,
    ERROR;

    public static HashSet<String> TASK_STATUS_VALUE_SET = new HashSet<>(Arrays.asList(
            CREATED.name(),
            PROCESSING.name(),
            COMPLETED.name(),
            ERROR.name()));
}
