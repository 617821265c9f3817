/*
 * Derives stable hex keys by taking the MD5 of the ids joined with no separator. Because nothing
 * separates the parts, ab plus c and a plus bc give the same key.
 */
package com.velvonor.letsdata.webservice.util;

import com.amazonaws.util.Md5Utils;

import java.nio.charset.StandardCharsets;

public class LetsDataUtils {
  public static String getHexKey(String tenantId, String userId, String datasetName) {
    return getMD5Hash(tenantId + userId + datasetName);
  }

  public static String getHexKey(String tenantId, String userId) {
    return getMD5Hash(tenantId+userId);
  }

  public static String getMD5Hash(String key) {
    return byteArrayToHex(Md5Utils.computeMD5Hash(key.getBytes(StandardCharsets.UTF_8)));
  }


  public static String byteArrayToHex(byte[] byteArr) {
    StringBuilder sb = new StringBuilder(byteArr.length * 2);
    for (byte currByte : byteArr) {
      // Formatter widens a negative byte by adding 256, so -1 prints as ff. A 16-byte MD5
      // therefore becomes 32 lowercase hex characters.
      sb.append(String.format("%02x", currByte));
    }

    return sb.toString();
  }

}
