/*
 * Loads classpath resources once and caches them in static maps, guarded by the class lock.
 * app.properties is parsed into key and value pairs, and any other resource is kept as text with
 * its blank lines dropped.
 */
package com.velvonor.letsdata.webservice.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceUtils {
  private static final Logger logger = LoggerFactory.getLogger(ResourceUtils.class);

  private static final Map<String, String> resourceProperties = new HashMap<>();

  public static synchronized Map<String, String> getResourceProperties () {
    // Emptiness marks the map as not yet loaded. A file with no entries is therefore read again on
    // every call.
    if (resourceProperties.isEmpty()) {
      try {

        InputStream is = ResourceUtils.class.getClassLoader().getResourceAsStream("app.properties");
        // getResourceAsStream returns null when the resource is not on the classpath, and this
        // check catches that before reading.
        ValidationUtils.validateAssertCondition(is != null, "is should not be null", is);

        try (is) {
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String line = null;

          while ((line = br.readLine()) != null) {

            if (StringUtils.isBlank(line)) {
              continue;
            }

            // Each line must contain exactly one equals sign. a=b=c splits into three parts, and
            // key= splits into one because trailing empty parts are dropped; both fail.
            String[] components = line.split("=");
            ValidationUtils.validateAssertCondition(components.length == 2, "component length should be 2");
            String key = components[0].trim();
            String value = components[1].trim();

            // If a key appears twice, the later line wins.
            resourceProperties.put(key, value);
          }

        } catch (Exception ex) {
          logger.error("error getting resource file app.properties", ex);
          throw new RuntimeException(ex);
        }
      } catch (Exception ex) {
        throw new RuntimeException("exception in reading app.properties", ex);
      }
    }

    return resourceProperties;
  }


  private static final Map<String, String> resourceFileNameContentsMap = new HashMap<>();

  public static synchronized String getResourceFile (String resourceFileName) {
    // Cached by name, so each resource file is read only once per process.
    if (!resourceFileNameContentsMap.containsKey(resourceFileName)) {
      try {

        InputStream is = ResourceUtils.class.getClassLoader().getResourceAsStream(resourceFileName);
        ValidationUtils.validateAssertCondition(is != null, "is should not be null", is);

        try (is) {
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String line = null;
          StringBuilder contents = new StringBuilder();

          while ((line = br.readLine()) != null) {

            if (StringUtils.isBlank(line)) {
              continue;
            }

            // Blank lines are skipped and each kept line ends with a newline, so the cached text
            // is not a byte-exact copy of the file.
            contents.append(line+"\n");
          }

          resourceFileNameContentsMap.put(resourceFileName, contents.toString());
        } catch (Exception ex) {
          logger.error("error getting resource file {}", resourceFileName, ex);
          throw new RuntimeException(ex);
        }
      } catch (Exception ex) {
        throw new RuntimeException("exception in reading "+resourceFileName, ex);
      }
    }

    return resourceFileNameContentsMap.get(resourceFileName);
  }

  public static String getPropertyValue(String key) {
    // Returns null for a key that app.properties does not define.
    return getResourceProperties().get(key);
  }
}
