/*
 * Maps each deployment stack to its fixed endpoints and identity settings. Every getter rejects a
 * null stack and switches on the enum. The default branches cannot be reached with the two current
 * constants, but they throw if a new stack is added without its own case.
 */
package com.velvonor.letsdata.webservice.util;

public class StackUtil {
  public enum Stack {
    test,
    prod;
  }

  public static String getWebAPIHost(Stack stack) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");

    switch (stack) {
      case test:
        return "test-api.example";
      case prod:
        return "www.service.example";
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }

  /**
   * The path must not be blank, because it is appended as is.
   */
  public static String getWebAPIResourcePath(Stack stack, String path) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");
    StringFunctions.validateStringIsNotBlank(path, "path should not be blank");

    switch (stack) {
      case test:
        // The test stack sits under a Test prefix, so /datasets becomes /Test/datasets. This
        // matches the test website base URL ending in /Test.
        return "/Test"+path;
      case prod:
        return path;
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }

  public static String getWebsiteBaseUrl(Stack stack) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");

    switch (stack) {
      case test:
        return "https://test-api.example/Test";
      case prod:
        return "https://www.service.example";
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }

  /**
   * JWTUtil requires the token's audiences to contain this value for the same stack.
   */
  public static String getAppClientId(Stack stack) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");

    switch (stack) {
      case test:
        return "TEST_APP_CLIENT_ID";
      case prod:
        return "PROD_APP_CLIENT_ID";
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }

  public static String getAuthDomain(Stack stack) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");

    switch (stack) {
      case test:
        return "auth-test.example";
      case prod:
        return "auth.service.example";
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }

  /**
   * JWTUtil compares this with the last path segment of the token's issuer.
   */
  public static String getCognitoUserPoolId(Stack stack) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");

    switch (stack) {
      case test:
        return "TEST_USER_POOL_ID";
      case prod:
        return "PROD_USER_POOL_ID";
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }

  // The issuer ends with the user pool id of the same stack.
  public static String getCognitoIssuer(Stack stack) {
    ValidationUtils.validateAssertCondition(stack != null, "stack should not be null");

    switch (stack) {
      case test:
        return "https://cognito-idp.us-east-1.amazonaws.com/TEST_USER_POOL_ID";
      case prod:
        return "https://cognito-idp.us-east-1.amazonaws.com/PROD_USER_POOL_ID";
      default:
        throw new RuntimeException("Unsupported stack");
    }
  }
}
