/*
 * Turns a raw id token into a TokenDetails value. getUnverifiedClaims decodes the token, reads
 * each claim in a fixed order, and stops at the first check that fails. Expected values (issuer,
 * user pool id and app client id) come from StackUtil for the given stack, so one token is
 * accepted by only one stack. The user pool id is cut from the issuer's last path segment and
 * compared separately. TokenDetails is a mutable holder whose equality and hash cover all thirteen
 * fields, with groups compared by content.
 */
package com.velvonor.letsdata.webservice.util;

import com.amazonaws.regions.Regions;
import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.velvonor.letsdata.webservice.model.UserRole;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class JWTUtil {

  public static final Regions Region = Regions.US_EAST_1;

  /***
   * Decodes the JWT and gets token details without verifying the signature.
   *
   * Asserts the following:
   * 1. email in the token is not blank
   * 2. cognito:username in the token is not blank and same as email
   * 3. custom:companyname in the token is not blank
   * 4. custom:tenantid in the token is not blank
   * 5. custom:userrole in the token is not blank and of expected enum values
   * 6. custom:companyaddress in the token is not blank
   * 7. cognito:groups in the token is  not null and not empty
   * 8. issuer is not blank and matches expected issuer
   * 9. userpooolid extracted from the token matches expected userpoolId
   * 10. userId is not blank
   * 11. token audiences are not empty and contain the expected app client id
   * 12. token_use is "id"
   * 13. expiry date is not null - the expiry itself is not checked here.
   */
  public static TokenDetails getUnverifiedClaims(StackUtil.Stack stack, String token) {
    // A token that is not three well-formed base64url JWT parts throws here, before any claim is
    // read.
    DecodedJWT decodedJWT = JWT.decode(token);

    String email = decodedJWT.getClaim("email").asString();
    StringFunctions.validateStringIsNotBlank(email, "email is blank in the token");

    String userName = decodedJWT.getClaim("cognito:username").asString();
    StringFunctions.validateStringIsNotBlank(userName, "userName is blank in the token");
    // Users are keyed by email, so the username claim must match it exactly and is case-sensitive.
    StringFunctions.validateStringsAreEqual(email, userName, "email and username are expected to be the same");

    String companyName = decodedJWT.getClaim("custom:companyname").asString();
    StringFunctions.validateStringIsNotBlank(companyName, "companyName is blank in the token");

    String tenantId = decodedJWT.getClaim("custom:tenantid").asString();
    StringFunctions.validateStringIsNotBlank(tenantId, "tenantId is blank in the token");

    String userRoleStr = decodedJWT.getClaim("custom:userrole").asString();
    StringFunctions.validateStringIsNotBlank(userRoleStr, "userRole is blank in the token");
    // valueOf matches enum constant names exactly and is case-sensitive. An unknown role throws
    // IllegalArgumentException rather than a validation error.
    UserRole userRole = UserRole.valueOf(userRoleStr);

    String companyAddress = decodedJWT.getClaim("custom:companyaddress").asString();
    StringFunctions.validateStringIsNotBlank(companyAddress, "companyAddress is blank in the token");

    // A missing or non-array groups claim yields null, which this check rejects along with an
    // empty array.
    String[] groups = decodedJWT.getClaim("cognito:groups").asArray(String.class);
    ValidationUtils.validateAssertCondition(groups != null && groups.length > 0, "user groups should not be null or empty");

    String issuer = decodedJWT.getIssuer();
    StringFunctions.validateStringIsNotBlank(issuer, "issuer is blank in the token");
    // The expected value is listed first, so the message compares the stack's configured issuer
    // against the token's.
    StringFunctions.validateStringsAreEqual(StackUtil.getCognitoIssuer(stack), issuer, "issuer in token should equal expected");

    // For the test issuer, splitting on slash gives https:, an empty string, the host and
    // TEST_USER_POOL_ID; the last part is the pool id. This only works while each issuer in
    // StackUtil ends with its own pool id.
    String[] issuerComponents = issuer.split("/");
    String tokenUserPoolId = issuerComponents[issuerComponents.length-1];
    StringFunctions.validateStringIsNotBlank(tokenUserPoolId, "tokenUserPoolId is blank from the token");
    StringFunctions.validateStringsAreEqual(StackUtil.getCognitoUserPoolId(stack), tokenUserPoolId, "userPoolId should equal expected");

    String subject = decodedJWT.getSubject();
    StringFunctions.validateStringIsNotBlank(subject, "subject is blank from the token");
    // The subject claim serves as the user id.
    String userId = subject;

    List<String> audiences = decodedJWT.getAudience();
    ValidationUtils.validateAssertCondition(audiences != null && audiences.size() > 0, "audiences should not be null or empty");
    // The token may list several audiences. It passes as long as one of them is this stack's app
    // client id.
    ValidationUtils.validateAssertCondition(audiences.contains(StackUtil.getAppClientId(stack)), "token audiences should contain expected app client id");
    // The stored app client id is the configured value for the stack, not one read from the token.
    // The check above guarantees the token also lists it.
    String appClientId = StackUtil.getAppClientId(stack);

    String tokenUse = decodedJWT.getClaim("token_use").asString();
    // Only id tokens pass. An access token carries a different token_use value and is rejected
    // here.
    StringFunctions.validateStringsAreEqual("id", tokenUse, "token should be an id token");

    Date expiresAt = decodedJWT.getExpiresAt();
    ValidationUtils.validateAssertCondition(expiresAt != null, "expiresAt should not be null");

    // By this point every field has passed its check. Arguments follow the constructor's order, so
    // adding a field means updating both.
    return new TokenDetails(email, userName, companyName, tenantId, userRole, companyAddress, groups, issuer, tokenUserPoolId, userId, appClientId, tokenUse, expiresAt);
  }

  /**
   * Holds the checked claims of one token. The setters allow later changes, so a copy no longer
   * reflects the token once it is modified.
   */
  public static class TokenDetails {
    String email;
    String userName;
    String companyName;
    String tenantId;
    UserRole userRole;
    String companyAddress;
    String[] groups;
    String issuer;
    String tokenUserPoolId;
    String userId;
    String appClientId;
    String tokenUse;
    Date expiresAt;

    /**
     * groups is stored as the same array reference the caller passed, not a copy.
     */
    public TokenDetails(String email, String userName, String companyName, String tenantId, UserRole userRole, String companyAddress, String[] groups, String issuer, String tokenUserPoolId, String userId, String appClientId, String tokenUse, Date expiresAt) {
      this.email = email;
      this.userName = userName;
      this.companyName = companyName;
      this.tenantId = tenantId;
      this.userRole = userRole;
      this.companyAddress = companyAddress;
      this.groups = groups;
      this.issuer = issuer;
      this.tokenUserPoolId = tokenUserPoolId;
      this.userId = userId;
      this.appClientId = appClientId;
      this.tokenUse = tokenUse;
      this.expiresAt = expiresAt;
    }

    public String getEmail() {
      return email;
    }

    public void setEmail(String email) {
      this.email = email;
    }

    public String getUserName() {
      return userName;
    }

    public void setUserName(String userName) {
      this.userName = userName;
    }

    public String getCompanyName() {
      return companyName;
    }

    public void setCompanyName(String companyName) {
      this.companyName = companyName;
    }

    public String getTenantId() {
      return tenantId;
    }

    public void setTenantId(String tenantId) {
      this.tenantId = tenantId;
    }

    public UserRole getUserRole() {
      return userRole;
    }

    public void setUserRole(UserRole userRole) {
      this.userRole = userRole;
    }

    public String getCompanyAddress() {
      return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
      this.companyAddress = companyAddress;
    }

    public String[] getGroups() {
      return groups;
    }

    public void setGroups(String[] groups) {
      this.groups = groups;
    }

    public String getIssuer() {
      return issuer;
    }

    public void setIssuer(String issuer) {
      this.issuer = issuer;
    }

    public String getTokenUserPoolId() {
      return tokenUserPoolId;
    }

    public void setTokenUserPoolId(String tokenUserPoolId) {
      this.tokenUserPoolId = tokenUserPoolId;
    }

    public String getUserId() {
      return userId;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public String getAppClientId() {
      return appClientId;
    }

    public void setAppClientId(String appClientId) {
      this.appClientId = appClientId;
    }

    public String getTokenUse() {
      return tokenUse;
    }

    public void setTokenUse(String tokenUse) {
      this.tokenUse = tokenUse;
    }

    public Date getExpiresAt() {
      return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
      this.expiresAt = expiresAt;
    }

    /**
     * EqualsBuilder compares the groups arrays element by element. Two holders with equal group
     * lists are therefore equal even when the arrays are different objects.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof TokenDetails)) return false;

      TokenDetails that = (TokenDetails) o;

      return new EqualsBuilder()
          .append(getEmail(), that.getEmail())
          .append(getUserName(), that.getUserName())
          .append(getCompanyName(), that.getCompanyName())
          .append(getTenantId(), that.getTenantId())
          .append(getUserRole(), that.getUserRole())
          .append(getCompanyAddress(), that.getCompanyAddress())
          .append(getGroups(), that.getGroups())
          .append(getIssuer(), that.getIssuer())
          .append(getTokenUserPoolId(), that.getTokenUserPoolId())
          .append(getUserId(), that.getUserId())
          .append(getAppClientId(), that.getAppClientId())
          .append(getTokenUse(), that.getTokenUse())
          .append(getExpiresAt(), that.getExpiresAt())
          .isEquals();
    }

    /**
     * Uses the same thirteen fields as equals, with array contents hashed, so equal holders always
     * share a hash code.
     */
    @Override
    public int hashCode() {
      return new HashCodeBuilder(17, 37)
          .append(getEmail())
          .append(getUserName())
          .append(getCompanyName())
          .append(getTenantId())
          .append(getUserRole())
          .append(getCompanyAddress())
          .append(getGroups())
          .append(getIssuer())
          .append(getTokenUserPoolId())
          .append(getUserId())
          .append(getAppClientId())
          .append(getTokenUse())
          .append(getExpiresAt())
          .toHashCode();
    }

    /**
     * Groups are printed element by element, and expiresAt appears under the label date.
     */
    @Override
    public String toString() {
      return "TokenDetails{" +
          "email='" + email + '\'' +
          ", userName='" + userName + '\'' +
          ", companyName='" + companyName + '\'' +
          ", tenantId='" + tenantId + '\'' +
          ", userRole=" + userRole +
          ", companyAddress='" + companyAddress + '\'' +
          ", groups=" + Arrays.toString(groups) +
          ", issuer='" + issuer + '\'' +
          ", tokenUserPoolId='" + tokenUserPoolId + '\'' +
          ", userId='" + userId + '\'' +
          ", appClientId='" + appClientId + '\'' +
          ", tokenUse='" + tokenUse + '\'' +
          ", date=" + expiresAt +
          '}';
    }
  }
}
