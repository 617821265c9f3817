/*
 * STAND-IN, not the real services. It replaces, on this machine, the two services the letsdata CLI
 * calls, which can't be had here:
 *  - the sign-in service (the AWS Cognito user pool of the test stack): InitiateAuth with
 *    USER_PASSWORD_AUTH and GlobalSignOut, AWS JSON 1.1 over plain HTTP on loopback; the CLI reaches
 *    it through -Daws.endpointUrl=http://127.0.0.1:<port>;
 *  - the #Let's Data web service of the test stack (https://test-api.example/Test/api/...), HTTPS on
 *    loopback port 443 with a self-signed certificate made by keytool into stubs/tls.p12; the CLI
 *    reaches it through -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore=stubs/tls.p12.
 * Users come from stubs/users.json; everything else lives in memory and no task is ever run.
 *
 * Start from the project root, after mvn -B package (port 443 needs root):
 *   java -cp target/letsdata.jar stubs/StandIns.java [signInPort, default 9229]
 */

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.velvonor.letsdata.webservice.util.LetsDataUtils;
import com.velvonor.letsdata.webservice.util.StackUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIns {
    static final StackUtil.Stack STACK = StackUtil.Stack.test;
    static final String KEYSTORE = "stubs/tls.p12";
    static final String KEYSTORE_PASSWORD = "changeit";

    static final ObjectMapper json = new ObjectMapper();
    /**
     * ID tokens here are signed with HMAC-SHA256 under a random secret made at each start. Cognito
     * signs them with RS256 under keys it publishes, so these tokens cannot be checked against a
     * Cognito key set.
     */
    static final Algorithm signer = Algorithm.HMAC256(UUID.randomUUID().toString());
    /** By email address; the sign-in stand-in and the users paths share it. */
    static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Access tokens not yet revoked, to the email address they were issued to. */
    static final Map<String, String> accessTokens = new HashMap<>();
    /** By tenantId/userId/datasetName, so a user's datasets list in name order. */
    static final TreeMap<String, Map<String, Object>> datasets = new TreeMap<>();
    /** Requests made on a dataset, by tenantId/userId/datasetName/kind[/requestId]. */
    static final TreeMap<String, Map<String, Object>> requests = new TreeMap<>();

    /** The paths of what the stand-in doesn't run, answered by echo, with the name of their list. */
    static final Map<String, String> ECHOED_LISTS = Map.of("GET /api/tasks/list", "tasks", "GET /api/logs", "logs",
            "GET /api/errors/list", "errors", "GET /api/errors", "errorRecords", "GET /api/metrics", "metrics",
            "GET /api/usagerecords/list", "usageRecords", "GET /api/costs", "costs", "GET /api/vpc/list", "vpcs");

    record Reply(int status, Object body) {}

    interface Handler {
        Reply handle(HttpExchange exchange) throws IOException;
    }

    public static void main(String[] args) throws Exception {
        int signInPort = args.length > 0 ? Integer.parseInt(args[0]) : 9229;
        for (Map<String, Object> user : json.readValue(new File("stubs/users.json"), new TypeReference<List<Map<String, Object>>>() {})) {
            users.put((String) user.get("emailAddress"), user);
        }

        HttpServer signIn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), signInPort), 0);
        signIn.createContext("/", exchange -> serve(exchange, "application/x-amz-json-1.1", StandIns::signIn));
        HttpsServer web = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        web.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        web.createContext(StackUtil.getWebAPIResourcePath(STACK, "/api/"), exchange -> serve(exchange, "application/json", StandIns::web));
        signIn.start();
        web.start();
        System.out.println("ready: sign-in stand-in on port " + signInPort + ", web service stand-in on port 443");
    }

    /** One request at a time across both servers, since they share the state above. */
    static void serve(HttpExchange exchange, String contentType, Handler handler) throws IOException {
        Reply reply;
        try {
            synchronized (StandIns.class) {
                reply = handler.handle(exchange);
            }
        } catch (Exception ex) {
            reply = new Reply(500, Map.of("statusCode", "ERROR", "message", String.valueOf(ex)));
        }
        byte[] body = json.writeValueAsBytes(reply.body());
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static SSLContext sslContext() throws Exception {
        if (!new File(KEYSTORE).exists()) {
            Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "test-api", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + StackUtil.getWebAPIHost(STACK),
                    "-ext", "SAN=dns:" + StackUtil.getWebAPIHost(STACK), "-storetype", "PKCS12",
                    "-keystore", KEYSTORE, "-storepass", KEYSTORE_PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool could not make " + KEYSTORE);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    // ---- sign-in stand-in ----

    static Reply signIn(HttpExchange exchange) throws IOException {
        Map<String, Object> request = json.readValue(exchange.getRequestBody(), new TypeReference<Map<String, Object>>() {});
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        if ("AWSCognitoIdentityProviderService.InitiateAuth".equals(target)) {
            return initiateAuth(request);
        }
        if ("AWSCognitoIdentityProviderService.GlobalSignOut".equals(target)) {
            return globalSignOut(request);
        }
        // Only InitiateAuth and GlobalSignOut are answered here; any other Cognito operation gets
        // this error.
        return signInError("UnknownOperationException", "Unsupported operation " + target);
    }

    static Reply signInError(String type, String message) {
        return new Reply(400, Map.of("__type", type, "message", message));
    }

    @SuppressWarnings("unchecked")
    static Reply initiateAuth(Map<String, Object> request) {
        String clientId = StackUtil.getAppClientId(STACK);
        if (!clientId.equals(request.get("ClientId"))) {
            return signInError("ResourceNotFoundException", "User pool client " + request.get("ClientId") + " does not exist.");
        }
        // Only USER_PASSWORD_AUTH is handled. Flows that Cognito also supports, such as
        // REFRESH_TOKEN_AUTH and USER_SRP_AUTH, get InvalidParameterException here.
        if (!"USER_PASSWORD_AUTH".equals(request.get("AuthFlow"))) {
            return signInError("InvalidParameterException", "Unsupported AuthFlow " + request.get("AuthFlow"));
        }
        Map<String, String> parameters = (Map<String, String>) request.getOrDefault("AuthParameters", Map.of());
        Map<String, Object> user = users.get(parameters.get("USERNAME"));
        // Passwords are compared as plain text from users.json, and tokens are always returned at
        // once. Cognito can instead answer with a challenge, such as NEW_PASSWORD_REQUIRED or an
        // MFA step.
        if (user == null || user.get("password") == null || !user.get("password").equals(parameters.get("PASSWORD"))) {
            return signInError("NotAuthorizedException", "Incorrect username or password.");
        }
        String email = (String) user.get("emailAddress");
        // The access token is a random UUID used only as a lookup key, while Cognito issues access
        // tokens as signed JWTs.
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, email);
        Instant now = Instant.now();
        String idToken = JWT.create()
                .withClaim("email", email)
                .withClaim("cognito:username", email)
                .withClaim("custom:companyname", (String) user.get("companyName"))
                .withClaim("custom:tenantid", (String) user.get("tenantId"))
                .withClaim("custom:userrole", (String) user.get("userRole"))
                .withClaim("custom:companyaddress", (String) user.get("companyAddress"))
                .withArrayClaim("cognito:groups", new String[] {(String) user.get("userRole")})
                .withIssuer(StackUtil.getCognitoIssuer(STACK))
                .withSubject((String) user.get("userId"))
                .withAudience(clientId)
                .withClaim("token_use", "id")
                .withIssuedAt(now)
                .withExpiresAt(now.plusSeconds(3600))
                .sign(signer);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("IdToken", idToken);
        result.put("AccessToken", accessToken);
        // The refresh token is a random UUID that nothing here accepts back. Cognito takes refresh
        // tokens back through REFRESH_TOKEN_AUTH.
        result.put("RefreshToken", UUID.randomUUID().toString());
        // The lifetime is fixed at one hour here, while in Cognito it follows the app client's
        // token settings.
        result.put("ExpiresIn", 3600);
        result.put("TokenType", "Bearer");
        return new Reply(200, Map.of("AuthenticationResult", result));
    }

    /** Revokes every access token of the user that the given one belongs to. */
    static Reply globalSignOut(Map<String, Object> request) {
        String email = accessTokens.get(request.get("AccessToken"));
        if (email == null) {
            return signInError("NotAuthorizedException", "Access Token has been revoked");
        }
        // Only access tokens are revoked here, since refresh and ID tokens are not tracked.
        // Cognito's GlobalSignOut also invalidates the user's refresh tokens.
        accessTokens.values().removeIf(email::equals);
        return new Reply(200, Map.of());
    }

    // ---- web service stand-in ----

    static Reply web(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("LetsDataAuthorization");
        if (authorization == null || !accessTokens.containsKey(authorization.replaceFirst("^Bearer ", ""))) {
            return new Reply(401, Map.of("statusCode", "LETSDATA_ACCESS_TOKEN_UNAUTHORIZED",
                    "message", "The access token is unknown or has been revoked"));
        }
        Map<String, Object> request = "POST".equals(exchange.getRequestMethod())
                ? json.readValue(exchange.getRequestBody(), new TypeReference<Map<String, Object>>() {})
                : query(exchange.getRequestURI().getRawQuery());
        for (String key : List.of("taskIds", "viewMetricsDatetimeList")) {
            // the CLI sends these lists as JSON that it URL-encodes once more
            if (request.get(key) instanceof String value) {
                request.put(key, json.readValue(URLDecoder.decode(value, StandardCharsets.UTF_8), List.class));
            }
        }
        String path = exchange.getRequestURI().getPath().substring(StackUtil.getWebAPIResourcePath(STACK, "/").length() - 1);
        String route = exchange.getRequestMethod() + " " + path;
        switch (route) {
            case "POST /api/dataset/create":
                return createDataset(request);
            case "GET /api/dataset/list":
                return listDatasets(request);
            case "GET /api/dataset":
                return viewDataset(request);
            case "POST /api/dataset/delete":
                return deleteDataset(request);
            case "GET /api/dataset/delete":
                return viewRequest(request, (String) request.get("deleteType"));
            case "POST /api/tasks/redrive":
                return recordRequest(request, "redrive/" + request.get("requestId"), null);
            case "GET /api/tasks/redrive":
                return listRequests(request, "redrive/", "redriveRequests",
                        redrive -> request.get("requestId") == null || request.get("requestId").equals(redrive.get("requestId")));
            case "POST /api/tasks/stop":
                return recordRequest(request, "stop",
                        "ERROR".equals(request.get("stopTransition")) ? "ERRORED" : "COMPLETED");
            case "POST /api/dataset/code":
            case "POST /api/dataset/compute":
                request.put("requestId", UUID.randomUUID().toString());
                return recordRequest(request, path.substring(path.lastIndexOf('/') + 1) + "/" + request.get("requestId"), null);
            case "GET /api/dataset/code":
            case "GET /api/dataset/compute":
                return viewRequest(request, path.substring(path.lastIndexOf('/') + 1) + "/" + request.get("requestId"));
            case "GET /api/vpc/listvpcpeeringconnection":
                return listRequests(request, "vpcPeeringConnection/", "vpcPeeringConnections", connection ->
                        request.get("vpcId").equals(connection.get("accepterVpcId")) || request.get("vpcId").equals(connection.get("letsdataVpcId")));
            case "POST /api/vpc/acceptvpcpeeringconnection":
                request.put("status", "active");
                return recordRequest(request, "vpcPeeringConnection/" + request.get("vpcPeeringConnectionId"), null);
            case "POST /api/vpc/deletevpcpeeringconnection":
                request.put("status", "deleted");
                return recordRequest(request, "vpcPeeringConnection/" + request.get("vpcPeeringConnectionId"), null);
            case "POST /api/users/create":
                return createUser(request);
            case "GET /api/users/list":
                return listUsers(request);
            case "GET /api/users":
                return viewUser(request);
            case "POST /api/users/update":
                return updateUser(request);
            case "POST /api/users/delete":
                return deleteUser(request);
            default:
                return ECHOED_LISTS.containsKey(route) ? echo(request, ECHOED_LISTS.get(route))
                        : new Reply(404, status("ERROR", "No such path: " + route));
        }
    }

    static Map<String, Object> query(String rawQuery) {
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : null);
            }
        }
        return parameters;
    }

    static Map<String, Object> status(String statusCode, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", statusCode);
        body.put("message", message);
        return body;
    }

    static String datasetKey(Map<String, Object> request) {
        return request.get("tenantId") + "/" + request.get("userId") + "/" + request.get("datasetName");
    }

    static Collection<Map<String, Object>> withPrefix(TreeMap<String, Map<String, Object>> map, String prefix) {
        return map.subMap(prefix, prefix + Character.MAX_VALUE).values();
    }

    static Reply noSuchDataset(Map<String, Object> request) {
        return new Reply(404, status("RESOURCE_NOT_FOUND", "Dataset '" + request.get("datasetName")
                + "' does not exist for tenantId " + request.get("tenantId") + " and userId " + request.get("userId")));
    }

    static Reply createDataset(Map<String, Object> request) {
        if (datasets.containsKey(datasetKey(request))) {
            return new Reply(409, status("CONFLICT", "Dataset '" + request.get("datasetName") + "' already exists"));
        }
        Map<String, Object> dataset = new LinkedHashMap<>(request);
        dataset.put("datasetId", LetsDataUtils.getHexKey((String) request.get("tenantId"), (String) request.get("userId"),
                (String) request.get("datasetName")));
        dataset.put("datasetStatus", "CREATED");
        dataset.put("createDatetime", System.currentTimeMillis());
        datasets.put(datasetKey(request), dataset);
        Map<String, Object> body = status("SUCCESS", "Dataset '" + request.get("datasetName") + "' has been created");
        body.put("dataset", dataset);
        return new Reply(200, body);
    }

    static Reply listDatasets(Map<String, Object> request) {
        String prefix = (String) request.getOrDefault("datasetNamePrefix", "");
        Object status = request.get("datasetStatus");
        TreeMap<String, Map<String, Object>> byName = new TreeMap<>();
        for (Map<String, Object> dataset : withPrefix(datasets, request.get("tenantId") + "/" + request.get("userId") + "/")) {
            String name = (String) dataset.get("datasetName");
            if (name.startsWith(prefix) && (status == null || status.equals(dataset.get("datasetStatus")))) {
                byName.put(name, dataset);
            }
        }
        return page(request, "datasets", byName);
    }

    /** Up to limit items in name order, from the name in next on; the next token is the name that the next page starts at. */
    static Reply page(Map<String, Object> request, String listName, TreeMap<String, Map<String, Object>> byName) {
        int limit = Integer.parseInt((String) request.get("limit"));
        String next = (String) request.get("next");
        List<Map<String, Object>> page = new ArrayList<>();
        String nextToken = null;
        for (Map.Entry<String, Map<String, Object>> item : (next == null ? byName : byName.tailMap(next)).entrySet()) {
            if (page.size() == limit) {
                nextToken = item.getKey();
                break;
            }
            page.add(item.getValue());
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(listName, page);
        body.put("next", nextToken);
        return new Reply(200, body);
    }

    static Reply viewDataset(Map<String, Object> request) {
        Map<String, Object> dataset = datasets.get(datasetKey(request));
        return dataset == null ? noSuchDataset(request) : new Reply(200, dataset);
    }

    /** DELETE, DESCALE and FREEZE each set the dataset's status and are viewed by their deleteType. */
    static Reply deleteDataset(Map<String, Object> request) {
        String status = Map.of("DELETE", "DELETING", "DESCALE", "DESCALING", "FREEZE", "FREEZING").get(request.get("deleteType"));
        if (status == null) {
            return new Reply(400, status("ERROR", "Unknown deleteType " + request.get("deleteType")));
        }
        return recordRequest(request, (String) request.get("deleteType"), status);
    }

    /** Keeps the posted request of a dataset under the given kind, and sets the dataset's status when one is given. */
    static Reply recordRequest(Map<String, Object> request, String kind, String datasetStatus) {
        Map<String, Object> dataset = datasets.get(datasetKey(request));
        if (dataset == null) {
            return noSuchDataset(request);
        }
        Map<String, Object> record = new LinkedHashMap<>(request);
        record.put("requestDatetime", System.currentTimeMillis());
        if (datasetStatus != null) {
            dataset.put("datasetStatus", datasetStatus);
            record.put("datasetStatus", datasetStatus);
        }
        requests.put(datasetKey(request) + "/" + kind, record);
        Map<String, Object> body = status("SUCCESS", "The request for dataset '" + request.get("datasetName") + "' has been accepted");
        body.put("request", record);
        return new Reply(200, body);
    }

    static Reply viewRequest(Map<String, Object> request, String kind) {
        if (!datasets.containsKey(datasetKey(request))) {
            return noSuchDataset(request);
        }
        Map<String, Object> record = requests.get(datasetKey(request) + "/" + kind);
        return record != null ? new Reply(200, record) : new Reply(404, status("RESOURCE_NOT_FOUND",
                "No request " + kind + " for dataset '" + request.get("datasetName") + "'"));
    }

    /** The dataset's requests of one kind that pass the filter. */
    static Reply listRequests(Map<String, Object> request, String kind, String listName, Predicate<Map<String, Object>> filter) {
        if (!datasets.containsKey(datasetKey(request))) {
            return noSuchDataset(request);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("datasetName", request.get("datasetName"));
        body.put(listName, withPrefix(requests, datasetKey(request) + "/" + kind).stream().filter(filter).toList());
        return new Reply(200, body);
    }

    /**
     * The stand-in runs no tasks, so these answers hold no records: they carry back the request
     * that the CLI sent, with an empty list.
     */
    static Reply echo(Map<String, Object> request, String listName) {
        if (request.containsKey("datasetName") && !datasets.containsKey(datasetKey(request))) {
            return noSuchDataset(request);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("request", request);
        body.put(listName, List.of());
        body.put("next", null);
        return new Reply(200, body);
    }

    /** The user as the users paths show it: without the password. */
    static Map<String, Object> withoutPassword(Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(user);
        shown.remove("password");
        return shown;
    }

    /** A user of the caller's tenant, or null. */
    static Map<String, Object> tenantUser(Map<String, Object> request) {
        Map<String, Object> user = users.get(request.get("emailAddress"));
        return user != null && user.get("tenantId").equals(request.get("tenantId")) ? user : null;
    }

    static Reply noSuchUser(Map<String, Object> request) {
        return new Reply(404, status("RESOURCE_NOT_FOUND", "User '" + request.get("emailAddress") + "' does not exist in the tenant"));
    }

    /** The new user joins the creating user's tenant and company; it gets no password, so it can't log in here. */
    static Reply createUser(Map<String, Object> request) {
        if (users.containsKey(request.get("emailAddress"))) {
            return new Reply(409, status("CONFLICT", "User '" + request.get("emailAddress") + "' already exists"));
        }
        Map<String, Object> creator = users.values().stream()
                .filter(user -> user.get("userId").equals(request.get("createUserId"))).findFirst().orElseThrow();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("emailAddress", request.get("emailAddress"));
        user.put("userId", UUID.randomUUID().toString());
        user.put("tenantId", request.get("tenantId"));
        user.put("companyName", creator.get("companyName"));
        user.put("companyAddress", creator.get("companyAddress"));
        user.put("userRole", request.get("userRole"));
        user.put("fullName", request.get("fullName"));
        user.put("phone", request.get("phone"));
        user.put("userStatus", "ACTIVE");
        users.put((String) user.get("emailAddress"), user);
        return new Reply(200, status("SUCCESS", "User '" + user.get("emailAddress") + "' has been created"));
    }

    static Reply listUsers(Map<String, Object> request) {
        TreeMap<String, Map<String, Object>> byEmail = new TreeMap<>();
        for (Map<String, Object> user : users.values()) {
            if (user.get("tenantId").equals(request.get("tenantId"))) {
                byEmail.put((String) user.get("emailAddress"), withoutPassword(user));
            }
        }
        return page(request, "users", byEmail);
    }

    static Reply viewUser(Map<String, Object> request) {
        Map<String, Object> user = tenantUser(request);
        return user == null ? noSuchUser(request) : new Reply(200, withoutPassword(user));
    }

    /** Changes the attribute only while it still holds the existing value that the request names. */
    static Reply updateUser(Map<String, Object> request) {
        Map<String, Object> user = tenantUser(request);
        if (user == null) {
            return noSuchUser(request);
        }
        String attribute = (String) request.get("attributeToUpdate");
        if (!String.valueOf(user.get(attribute)).equals(request.get("attributeExistingValue"))) {
            return new Reply(409, status("CONFLICT", "The " + attribute + " of user '" + request.get("emailAddress")
                    + "' is '" + user.get(attribute) + "', not '" + request.get("attributeExistingValue") + "'"));
        }
        user.put(attribute, request.get("attributeNewValue"));
        Map<String, Object> body = status("SUCCESS", "The " + attribute + " of user '" + request.get("emailAddress") + "' has been updated");
        body.put("user", withoutPassword(user));
        return new Reply(200, body);
    }

    static Reply deleteUser(Map<String, Object> request) {
        if (tenantUser(request) == null) {
            return noSuchUser(request);
        }
        users.remove(request.get("emailAddress"));
        return new Reply(200, status("SUCCESS", "User '" + request.get("emailAddress") + "' has been deleted"));
    }
}
