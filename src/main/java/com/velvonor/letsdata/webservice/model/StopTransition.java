/*
 * Lists two end outcomes, ERROR and COMPLETE, and keeps a set of their names for exact-match
 * string checks.
 */
package com.velvonor.letsdata.webservice.model;

import java.util.Arrays;
import java.util.HashSet;

public enum StopTransition {
    ERROR,
    COMPLETE;

    public static HashSet<String> STOP_TRANSITION_VALUE_SET = new HashSet<>(Arrays.asList(ERROR.name(), COMPLETE.name()));
}
