/*
 * Bridges page JavaScript to the app. An instance is registered on a WebView under NAME. Each
 * notify call parses the message as a JSON object and forwards it with the url to the listener, or
 * calls onHandleError if parsing fails. NotificationEventKeys holds the key and value strings
 * these messages use.
 */
package com.selmetec.youla.webview.domain;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface {
	public static final String NAME = "youlaAppInterface";

	private final WebInterfaceListener listener;

	public WebAppInterface(WebInterfaceListener listener){
		this.listener = listener;
	}

	/**
	 * WebView runs bridge methods on its own background thread, so listeners must not touch views
	 * directly.
	 */
	@JavascriptInterface
	public void notify(String message, String url){
		try{
			JSONObject data = new JSONObject(message);
			listener.handlePostMessage(data, url);
		}catch (JSONException e){
			listener.onHandleError();
		}
	}

	public interface NotificationEventKeys{
		String ACTION = "action";
		String CATEGORY = "category";
		String NAME = "name";
		String PARAMS = "params";

		String ACTION_INIT = "init";
		String ACTION_ERROR = "error";
		String ACTION_RETRY = "retry";
		String ACTION_SUBMIT = "submit";

		String PHONE_PARAM = "phone";

		String PRODUCT_BOOST_POST_MSG_KEY = "product_boost_pay";
		String PROMOTION_POST_MSG_KEY = "promotion_pay";
		String LIMIT_KEY_POST_MSG_KEY = "product_limit_pay";

		String[] VAS_PAYMENT_NAMES = new String[]{
				PROMOTION_POST_MSG_KEY,
				PRODUCT_BOOST_POST_MSG_KEY,
		};
	}
}
