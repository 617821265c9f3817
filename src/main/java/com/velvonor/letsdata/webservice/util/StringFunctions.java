package com.velvonor.letsdata.webservice.util;

import org.apache.commons.lang3.StringUtils;

/**
 * String checks on top of ValidationUtils: each throws with the given message when it fails.
 */
public class StringFunctions {
  public static void validateStringIsNotBlank(String value, String message) {
    ValidationUtils.validateAssertCondition(!StringUtils.isBlank(value), message);
  }

  public static void validateStringsAreEqual(String first, String second, String message) {
    ValidationUtils.validateAssertCondition(StringUtils.equals(first, second), message);
  }

  public static void validateStringsAreEqualIgnoreCase(String first, String second, String message) {
    ValidationUtils.validateAssertCondition(StringUtils.equalsIgnoreCase(first, second), message);
  }
}
