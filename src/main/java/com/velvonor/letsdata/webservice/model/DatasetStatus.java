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
     * Omits FREEZING, DESCALING and DELETING, so a string check against this set rejects those
     * names. New constants must be added by hand.
     */
    public static HashSet<String> DATASET_STATUS_VALUE_SET = new HashSet<>(Arrays.asList(
            CREATED.name(),
            INITIALIZING.name(),
            PROCESSING.name(),
            COMPLETED.name(),
            ERRORED.name(),
            REDRIVING.name(),
            FROZEN.name(),
            DESCALED.name(),
            DELETED.name()));
}
