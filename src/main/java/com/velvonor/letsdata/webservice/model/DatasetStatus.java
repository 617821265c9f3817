/*
 * Lists the twelve states a dataset can report, covering creation, initialization, processing,
 * completion, error, redrive, freezing, descaling and deletion. DATASET_STATUS_VALUE_SET holds the
 * constant names, so a raw string can be checked with a case-sensitive set lookup before calling
 * valueOf.
 */
package com.velvonor.letsdata.webservice.model;

import java.util.Arrays;
import java.util.HashSet;

public enum DatasetStatus {
    CREATED,
    INITIALIZING,
    PROCESSING,
    COMPLETED,
    ERRORED,
    REDRIVING,
    FREEZING,
    FROZEN,
    DESCALING,
    DESCALED,
    DELETING,
    DELETED;

    /**
     * Holds the name of every constant. New constants must be added by hand.
     */
    public static HashSet<String> DATASET_STATUS_VALUE_SET = new HashSet<>(Arrays.asList(
            CREATED.name(),
            INITIALIZING.name(),
            PROCESSING.name(),
            COMPLETED.name(),
            ERRORED.name(),
            REDRIVING.name(),
            FREEZING.name(),
            FROZEN.name(),
            DESCALING.name(),
            DESCALED.name(),
            DELETING.name(),
            DELETED.name()));
}
