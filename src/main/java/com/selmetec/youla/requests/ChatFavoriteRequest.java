/*
 * POSTs the product id to the chat favorite endpoint in a JSON body. Instead of parsing the reply,
 * it returns the inherited detail field.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFavoriteRequest extends YRequest<String> {
    public ChatFavoriteRequest(String product_id, YParams params,
                               @Nullable YResponseListener<String> listener,
                               @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("/chats/favorite"), params, listener, errorListener);
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, and the body is then sent as it stands.
            jsonObject.put("product_id", product_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBody(jsonObject.toString());
    }

    @Override
    protected String parseResponse(Context context, Object response) throws Exception {
        // The response argument is ignored; the result is whatever detail the base request holds
        // when parsing runs.
        return detail;
    }
}
