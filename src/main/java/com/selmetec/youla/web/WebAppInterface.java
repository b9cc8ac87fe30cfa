/*
 * Exposes notify to page JavaScript: it parses the raw text into a JSONObject and hands it, with
 * the type string, to the listener given at construction.
 */
package com.selmetec.youla.web;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface {

    private WebInterfaceListener listener;

    public WebAppInterface(WebInterfaceListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void notify(String jsonRawMessage, String type) {
        try {
            listener.handlePostMessage(new JSONObject(jsonRawMessage), type);
        } catch (JSONException e) {
            listener.onHandleError();
        }
    }

    /** Поддерживаемые типы событий оплаты */
    public interface NotificationEventKeys {
        String VAS_PAYMENT_NAMES[] = new String[]{
                "promotion_pay",
                "product_boost_pay"
        };
    }
}
