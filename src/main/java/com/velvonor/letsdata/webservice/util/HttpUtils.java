/*
 * Provides one shared HTTP client helper that builds request URIs and runs authenticated GET and
 * POST calls, returning the response body as a string or as a parsed JSON map. Every call made
 * through getHttpClient shares the same pooled connection manager, so open connections are reused
 * across requests. Each request carries two bearer headers, one for the id token and one for the
 * access token. Failures while sending, reading or parsing are logged and rethrown as
 * RuntimeException. After each request, the finally block closes the response and returns its
 * connection to the pool. shutdown closes that shared pool.
 */
package com.velvonor.letsdata.webservice.util;

import com.velvonor.letsdata.webservice.impl.Main;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpUtils {
  private static final Logger logger = LoggerFactory.getLogger(HttpUtils.class);

  /**
   * All three values are milliseconds: 20000 is 20 seconds and 3000 is 3 seconds. The negative
   * value leaves the wait for a pooled connection undefined, so HttpClient applies its own
   * default.
   */
  private static final int HTTP_CLIENT_SOCKET_TIMEOUT = 20000;
  private static final int HTTP_CLIENT_CONNECT_TIMEOUT = 3000;
  private static final int HTTP_CLIENT_CONNECT_REQUEST_TIMEOUT = -1;

  /**
   * One pool per HttpUtils object, shared by every client getHttpClient builds from it.
   */
  private final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();

  /**
   * Public and mutable, so code that reads or writes it directly bypasses the synchronized
   * accessors below.
   */
  public static HttpUtils instance;

  public HttpUtils() {
    // The pool allows 1000 open connections in total and 500 to any single host and port.
    connectionManager.setMaxTotal(1000);
    connectionManager.setDefaultMaxPerRoute(500);
  }

  /**
   * Builds the instance on the first call. Because the method is synchronized, concurrent first
   * callers still share a single object.
   */
  public static synchronized HttpUtils getInstance() {
    if (instance == null) {
      instance = new HttpUtils();
    }

    return instance;
  }

  public static synchronized void setInstance(HttpUtils client) {
    instance = client;
  }

  /**
   * Builds a new client on each call, but every one of them is backed by the same
   * connectionManager, so the clients are cheap and share connections.
   */
  private CloseableHttpClient getHttpClient() {
    RequestConfig config = RequestConfig
        .custom()
        // The timeout when requesting a connection from the connection manager
        .setConnectionRequestTimeout(HTTP_CLIENT_CONNECT_REQUEST_TIMEOUT)
        // Determines the timeout in milliseconds until a connection is established.
        .setConnectTimeout(HTTP_CLIENT_CONNECT_TIMEOUT)
        // The timeout for waiting for data even after connection is established
        .setSocketTimeout(HTTP_CLIENT_SOCKET_TIMEOUT)
        .build();

    return HttpClientBuilder.create()
        .setConnectionManager(connectionManager)
        .setDefaultRequestConfig(config)
        .build();
  }

  /**
   * Any failure while closing the pool is printed and swallowed, so in practice this method does
   * not throw. After it runs, requests through this object can no longer obtain connections.
   */
  public void shutdown() throws Exception {
    try {
      connectionManager.close();
    } catch (Exception ex) {
      System.out.println("Exception in shutdown apple music client - ex:"+ex);
    }
  }


  public URI getURIFromBuilder(String scheme,
                               String host,
                               String path,
                               List<String> queryParamKeys,
                               List<String> queryParamValues,
                               String logParams) {
    URI uri = null;

    try {
      URIBuilder uriBuilder = new URIBuilder()
          .setScheme(scheme)
          .setHost(host)
          .setPath(path);

      // Keys and values are paired by index: key i goes with value i. The values list must be at
      // least as long as the keys list. If either list is null, the URI gets no query string at
      // all.
      if (queryParamKeys != null && queryParamValues != null) {
        for (int i = 0; i < queryParamKeys.size(); i++) {
          uriBuilder.addParameter(queryParamKeys.get(i), queryParamValues.get(i));
        }
      }

      uri = uriBuilder.build();
    } catch (URISyntaxException use) {
      throw new RuntimeException("Could not build uri from uri builder");
    }

    return uri;
  }


  public String executeHttpGetAndGetResponseString(String apiName,
                                                   URI uri,
                                                   String idToken,
                                                   String accessToken,
                                                   String logParams) {
    CloseableHttpResponse response = null;
    HttpGet httpGet = new HttpGet(uri);

    try {
      // The id token goes in the standard Authorization header, and the access token goes in a
      // separate LetsDataAuthorization header.
      httpGet.addHeader("Authorization", "Bearer " + idToken);
      httpGet.addHeader("LetsDataAuthorization", "Bearer " + accessToken);

      long startTimeInMillis = System.currentTimeMillis();
      AtomicInteger retries = new AtomicInteger(0);

      try {
        // The status code is only logged, not checked. A 4xx or 5xx response still has its body
        // read and returned to the caller.
        response = getHttpClient().execute(httpGet);
        logger.debug(apiName + " returned statusCode",
            "statusCode", response.getStatusLine().getStatusCode(), "latency", System.currentTimeMillis() - startTimeInMillis, "retries", retries, logParams);
      } catch (Exception ex) {
        // Connection, timeout and protocol errors all land here. They are logged with the URI and
        // rethrown unchecked, so callers see a single exception type.
        ExceptionUtils.printRootCauseStackTrace(ex);
        logger.error(apiName + " threw exception in HttpGet", "uri", httpGet.getURI(), logParams, "exception", ex.toString());
        throw new RuntimeException(ex);
      }

      String responseString = null;

      try {
        // Reads the whole body into memory. The entity is expected to be present, unlike the POST
        // path, which handles a missing one.
        responseString = EntityUtils.toString(response.getEntity());
      } catch (IOException ie) {
        logger.error(apiName + " IOException in getting responseString from responseEntity", "responseString", responseString, logParams, "exception", ie);
        throw new RuntimeException(ie);
      }

      logger.debug(apiName + " returned responseResult", logParams);
      return responseString;
    } finally {
      if (response != null) {
        try {
          response.close();
        } catch (Exception ex) {
          logger.error(apiName + "  exception in closing response", ex.toString());
        }
      }
      httpGet.releaseConnection();
    }
  }

  public Map<String, Object> executeHttpGetWithRetries(String apiName,
                                                               URI uri,
                                                               String idToken,
                                                               String accessToken,
                                                               String logParams) {
    // Any failure in the GET is thrown before parsing starts. The parse step then turns a non-JSON
    // or non-object body into a RuntimeException.
    String responseString = executeHttpGetAndGetResponseString(apiName, uri, idToken, accessToken, logParams);
    Map<String,Object> responseMap = null;

    try {
      // Parses the body as a JSON object into a raw Map, so nested objects arrive as nested maps
      // and lists rather than typed classes.
      responseMap = Main.objectMapper.readValue(responseString, Map.class);
    } catch (Exception ex) {
      logger.error(apiName+ " Exception in decoding JSON from responseString ",
          "responseString", responseString, logParams, "exception", ex.toString());
      throw new RuntimeException(ex);
    }

    return responseMap;
  }

  public String executeHttpPostWithRetries(String apiName,
                                                   URI uri,
                                                   String idToken,
                                                   String accessToken,
                                                   String body,
                                                   ContentType contentType,
                                                   String logParams) {

    HttpPost httpPost = new HttpPost(uri);
    CloseableHttpResponse response = null;

    try {
      httpPost.addHeader("Authorization", "Bearer " + idToken);
      httpPost.addHeader("LetsDataAuthorization", "Bearer " + accessToken);
      // Sends the body with the given content type, which also sets the request's Content-Type.
      httpPost.setEntity(new StringEntity(body, contentType));

      long startTimeInMillis = System.currentTimeMillis();
      AtomicInteger retries = new AtomicInteger(0);

      try {
        response = getHttpClient().execute(httpPost);
        logger.debug(apiName+" returned statusCode",
            "statusCode", response.getStatusLine().getStatusCode(), "latency", System.currentTimeMillis() - startTimeInMillis, "retries", retries, logParams);
      } catch (Exception ex) {
        logger.error(apiName+" threw exception in httpPost", "uri", httpPost.getURI(), logParams, "exception", ExceptionUtils.getRootCauseMessage(ex));
        throw new RuntimeException(ex);
      }

      // A response with no entity, such as 204 No Content, returns the fixed string SUCCESS. A
      // body that literally reads SUCCESS cannot be told apart from this case.
      if (response.getEntity() != null) {
        String responseString = null;

        try {
          responseString = EntityUtils.toString(response.getEntity());
        } catch (IOException ie) {
          logger.error(apiName +" IOException in getting responseString from responseEntity", "responseString", responseString, logParams, "exception", ie);
          throw new RuntimeException(ie);
        }

        logger.debug(apiName +" returned responseResult", logParams);
        return responseString;
      } else {
        return "SUCCESS";
      }
    } finally {
      if (response != null) {
        try {
          response.close();
        } catch (Exception ex) {
          logger.error(apiName +"  exception in closing response", ex);
        }
      }
      httpPost.releaseConnection();
    }
  }
}
