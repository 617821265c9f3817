package com.velvonor.letsdata.webservice.util;

/**
 * Assertion helpers: each throws an IllegalArgumentException with the given message when its check
 * fails, and does nothing otherwise.
 */
public class ValidationUtils {
  public static void validateAssertCondition(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * The value that was checked is appended to the message when the check fails.
   */
  public static void validateAssertCondition(boolean condition, String message, Object value) {
    validateAssertCondition(condition, message + ", value: " + value);
  }
}
