package com.velvonor.letsdata.webservice.impl.auth;

import com.velvonor.letsdata.webservice.util.StackUtil;

import software.amazon.awssdk.services.cognitoidentityprovider.model.AuthenticationResultType;

/**
 * This interface is for communicating with the Cognito user pool.
 *
 */
public interface CognitoAuthInterface {
    /**
     * Authenticates with the stack's Cognito app client using the given
     * user name and password.
     * @param userName user name
     * @param password password
     * @param stack service deployment stack
     * @return AuthenticationResult which has the access token and refresh token
     */
    AuthenticationResultType initiateAuth(StackUtil.Stack stack, String userName, String password);

    /**
     * Signs the user out using the given access token. Service errors propagate to the caller.
     */
    void logout(StackUtil.Stack stack, String accessToken);
}
