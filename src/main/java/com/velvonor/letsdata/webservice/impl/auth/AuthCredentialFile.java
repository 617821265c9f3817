/*
 * Stores Cognito sign-in tokens as a small JSON object in credentials.json, inside a .letsdata
 * folder in the user's home directory, so that later runs can reuse them. The setter turns an
 * AuthenticationResultType into four keys using the shared Main.objectMapper. The getter rebuilds
 * the object from the same keys, and the delete method removes the file. The getter returns null
 * when the file is missing, empty or cannot be parsed, so callers can treat each of these as "not
 * signed in".
 */
package com.velvonor.letsdata.webservice.impl.auth;

import com.fasterxml.jackson.core.type.TypeReference;
import com.velvonor.letsdata.webservice.impl.Main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import software.amazon.awssdk.services.cognitoidentityprovider.model.AuthenticationResultType;

public class AuthCredentialFile {
    /**
     * The path is built from getDirectoryPath, so the reader, the writer and the delete method all
     * resolve the same file, for example /home/u/.letsdata/credentials.json.
     */
    public static String getFilePath() {
        return getDirectoryPath()+File.separator+"credentials.json";
    }

    /**
     * The path follows the user.home system property, so each OS user gets a separate credentials
     * file.
     */
    public static String  getDirectoryPath() {
        return System.getProperty("user.home") + File.separator + ".letsdata";
    }

    public static AuthenticationResultType getAuthenticationResultsFromCredentialsFile() {
        File file = new File(AuthCredentialFile.getFilePath());
        if (!file.exists()) {
            return null;
        }

        // An IOException during reading is rethrown unchecked, while a missing file has already
        // returned null above.
        try (FileReader fileReader = new FileReader(file); BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, which works for the single-line JSON that the
            // setter writes.
            bufferedReader.lines().forEach(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    sb.append(s);
                }
            });
            // An empty file counts the same as no file and yields null.
            if (sb.length() == 0) {
                return null;
            }

            // "idToken": "idToken",
            //  "accessToken": "accessToken",
            //  "refreshToken": "refreshToken",
            //  "expiresIn": 10
            Map<String, Object> authResultMap;
            AuthenticationResultType authenticationResultType;
            try {
                // The JSON is parsed into a generic map first, and the four fields are then pulled
                // out by key with casts.
                authResultMap = Main.objectMapper.readValue(sb.toString(), new TypeReference<Map<String, Object>>() {
                });

                authenticationResultType =
                        AuthenticationResultType
                                .builder()
                                .idToken((String)authResultMap.get("idToken"))
                                .accessToken((String)authResultMap.get("accessToken"))
                                .refreshToken((String)authResultMap.get("refreshToken"))
                                .expiresIn((Integer)authResultMap.get("expiresIn"))
                                .build();
            } catch (Exception ex) {
                // A malformed or wrongly typed file yields null instead of an exception, so
                // callers can fall back to signing in again.
                return null;
            }
            return authenticationResultType;

        } catch (IOException e) {
            throw new RuntimeException("Exception in writing oauth tokens to credential.json file. fileName: " + file.getAbsolutePath(), e);
        }
    }

    public static void setAuthenticationResultsToCredentialFile(AuthenticationResultType authenticationResultType) {
        File directoryName = new File(getDirectoryPath());
        // The .letsdata directory is created on the first save, and mkdirs also creates any
        // missing parent directories.
        if (!directoryName.exists()) {
            // creates parent directories as well if needed
            if (!directoryName.mkdirs()) {
                throw new RuntimeException("Could not create directory " + directoryName.getAbsolutePath());
            }
        }

        File file = new File(AuthCredentialFile.getFilePath());

        // FileWriter truncates an existing file, so each save fully replaces the previous tokens.
        try (FileWriter fileWriter = new FileWriter(file); BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            // "idToken": "idToken",
            //  "accessToken": "accessToken",
            //  "refreshToken": "refreshToken",
            //  "expiresIn": 10
            Map<String, Object> authResultMap = new LinkedHashMap<>();
            authResultMap.put("idToken", authenticationResultType.idToken());
            authResultMap.put("accessToken", authenticationResultType.accessToken());
            authResultMap.put("refreshToken", authenticationResultType.refreshToken());
            authResultMap.put("expiresIn", authenticationResultType.expiresIn());

            bufferedWriter.write(Main.objectMapper.writeValueAsString(authResultMap));
        } catch (IOException e) {
            throw new RuntimeException("Exception in writing oauth tokens to credential.json file. fileName: " + file.getAbsolutePath(), e);
        }
    }

    public static void deleteCredentialFile() {
        File directoryName = new File(getDirectoryPath());
        // If the directory is missing there can be no file, so the method returns without doing
        // anything.
        if (!directoryName.exists()) {
            return;
        }

        File file = new File(AuthCredentialFile.getFilePath());
        if (file.exists()) {
            file.delete();
        }
    }
}
