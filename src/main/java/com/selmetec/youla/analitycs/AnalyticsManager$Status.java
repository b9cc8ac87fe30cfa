/*
 * Holds two counts and a list of unanswered chat strings, stored in JSON under unanswered_chats,
 * chats_count and products_count. fromJson reads those keys and toJson writes the same keys back.
 */
package com.selmetec.youla.analitycs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsManager$Status {
  public List<String> unansweredChats = new ArrayList<String>();

  /**
   * -1 is only the starting value. It survives only when fromJson gets a null object, because
   * optLong yields 0 for a missing key.
   */
  public long chatsCount = -1;

  public long productsCount = -1;

  /**
   * For {"unanswered_chats":["a","b"],"chats_count":3}, this gives the list "a","b", chatsCount 3
   * and productsCount 0.
   */
  public static AnalyticsManager$Status fromJson(final JSONObject jObject) {
    final AnalyticsManager$Status status = new AnalyticsManager$Status();
    if (jObject != null) {
      // read unanswered chats
      JSONArray unansweredArray = jObject.optJSONArray("unanswered_chats");
      if (unansweredArray != null) {
        for (int i = 0; i < unansweredArray.length(); i++) {
          status.unansweredChats.add(unansweredArray.optString(i));
        }
      }

      // read other data
      status.chatsCount = jObject.optLong("chats_count");
      status.productsCount = jObject.optLong("products_count");
    }

    return status;
  }

  public JSONObject toJson() {
    JSONObject jOut = new JSONObject();

    try {
      // put unanswered chats
      JSONArray unansweredJsonArray = new JSONArray();

      for (String unanswer : unansweredChats) {
        unansweredJsonArray.put(unanswer);
      }

      jOut.put("unanswered_chats", unansweredJsonArray);

      // put other data
      jOut.put("chats_count", chatsCount);
      jOut.put("products_count", productsCount);
    } catch (JSONException err) {
      // On JSONException, the stack trace is printed and the object built so far is returned.
      err.printStackTrace();
    }

    return jOut;
  }
}
