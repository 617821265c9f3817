package com.velvonor.letsdata.webservice.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class GsonUtil {
  private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

  /**
   * Prints a JSON object or array pretty-printed to standard output. Any other text, or text that
   * does not parse, is printed unchanged.
   */
  public static void bestEffortPrettyPrintJson(String text) {
    try {
      JsonElement element = JsonParser.parseString(text);
      if (element.isJsonObject() || element.isJsonArray()) {
        System.out.println(prettyGson.toJson(element));
        return;
      }
    } catch (JsonSyntaxException ex) {
      // not json, printed as it is below
    }
    System.out.println(text);
  }
}
