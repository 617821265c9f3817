/*
 * Wraps a Cognito identity provider client to sign a user in with a user name and password, and to
 * sign the user out everywhere. Instances are cached, one per region string, in a static
 * concurrent map, so callers get them through getInstance and one client per region is reused.
 * setInstance swaps the whole map. Both operations log a failed service call with its HTTP status
 * and then rethrow the same exception.
 */
package com.velvonor.letsdata.webservice.impl.auth;

import com.velvonor.letsdata.webservice.util.StackUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.amazon.awssdk.core.exception.SdkServiceException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.cognitoidentityprovider.CognitoIdentityProviderClient;
import software.amazon.awssdk.services.cognitoidentityprovider.model.AuthenticationResultType;
import software.amazon.awssdk.services.cognitoidentityprovider.model.GlobalSignOutRequest;
import software.amazon.awssdk.services.cognitoidentityprovider.model.InitiateAuthRequest;
import software.amazon.awssdk.services.cognitoidentityprovider.model.InitiateAuthResponse;

public class CognitoAuthImpl implements CognitoAuthInterface {
    private static final Logger logger = LoggerFactory.getLogger(CognitoAuthImpl.class);

    /**
     * The cache is keyed by the exact region string, so two different spellings of a region would
     * create two separate clients.
     */
    private static ConcurrentHashMap<String, CognitoAuthInterface> instance = new ConcurrentHashMap<>();
    /**
     * Synchronizing the check and the insert means a region's client is built only once, even when
     * threads race.
     */
    public static synchronized CognitoAuthInterface getInstance(String region) {
        if (!instance.containsKey(region)) {
            // Region.of accepts any string, so an unknown region is only detected later, when a
            // call is made.
            instance.putIfAbsent(region,  new CognitoAuthImpl(region));
        }
        return instance.get(region);
    }

    /**
     * Replaces the per-region instance map.
     * @param instanceHashMap map of region to auth instance
     */
    public static synchronized void setInstance(ConcurrentHashMap<String, CognitoAuthInterface> instanceHashMap) {
        instance = instanceHashMap;
    }

    private final CognitoIdentityProviderClient client;

    public CognitoAuthImpl(String region) {
        client = CognitoIdentityProviderClient
                .builder()
                .region(Region.of(region))
                .build();
    }

    @Override
    public AuthenticationResultType initiateAuth(StackUtil.Stack stack, String userName, String password) {
        // The USER_PASSWORD_AUTH flow reads the credentials from the USERNAME and PASSWORD
        // parameter keys.
        Map<String, String> authParams = new HashMap<>();
        authParams.put("USERNAME", userName);
        authParams.put("PASSWORD", password);

        // The stack decides which Cognito app client the sign-in is sent to.
        String clientId = StackUtil.getAppClientId(stack);

        // create a InitiateAuthRequest instance
        InitiateAuthRequest initiateAuthRequest = InitiateAuthRequest
                .builder()
                .authFlow("USER_PASSWORD_AUTH")
                .clientId(clientId)
                .authParameters(authParams)
                .build();

        //initiate the auth process
        try {
            InitiateAuthResponse response = client.initiateAuth(initiateAuthRequest);
            // When Cognito answers with a challenge instead of tokens, authenticationResult is
            // null, and that null is returned as it is.
            return response.authenticationResult();
        } catch (SdkServiceException ex) {
            logger.error("Authentication with the username / password failed. httpStatus: " + ex.statusCode() + ", message: " + ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void logout(StackUtil.Stack stack, String accessToken) {
        GlobalSignOutRequest globalSignOutRequest = GlobalSignOutRequest
                .builder()
                .accessToken(accessToken)
                .build();
        try {
            // Global sign-out revokes the user's tokens on every device, not only for the current
            // session.
            client.globalSignOut(globalSignOutRequest);
        } catch (SdkServiceException ex) {
            logger.error("logout failed. httpStatus: " + ex.statusCode() + ", message: " + ex.getMessage());
            throw ex;
        }
    }
}
