/*
 * Shows a web view that places a payment hold on an order and sends the user's auth token in the
 * request headers. The order must be present in the arguments. Without it, the analytics call in
 * onCreate throws IllegalStateException and getMainUrl throws IllegalArgumentException. Analytics
 * fire once per real opening, and after recreation the page state is restored rather than
 * reloaded.
 */
package com.selmetec.youla.fragments.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.AnalyticsExtKt;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.fragments.WebViewFragment;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.ktx.JSONObjectKt;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/* отображает webView для оплаты заказа.*/

public class PaymentWebViewFragment extends WebViewFragment {

	/**
	 * Skipped on recreation, so a rotation does not log a second opening.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState == null) {
			logShowOrderPaymentWebview();
		}
	}

	/**
	 * The params hold the order fields listed in ORDER_BASE and screen_type, which putOpt leaves
	 * out when its value is null. source_screen is passed through JSONObjectKt.putIfNonBlank.
	 */
	private void logShowOrderPaymentWebview() {
		Bundle args = getArguments();
		if(args == null) {
			throw new IllegalStateException("args are null at " + PaymentWebViewFragment.class.getSimpleName());
		}
		OrderEntity order = args.getParcelable("order_entity_extra_key");
		if(order == null) {
			throw new IllegalStateException("OrderEntity is null at " + PaymentWebViewFragment.class.getSimpleName());
		}
		String screenType = args.getString("y_extra_key_screen_type");
		String feedSource = args.getString("y_extra_key_feed_source_tag");
		try {
			JSONObject params = AnalyticsExtKt.toAJson(order, NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)
			.putOpt("screen_type", screenType);
			JSONObjectKt.putIfNonBlank(params, "source_screen", feedSource);
			AnalyticsManager.SafePay.openOrderPayWebview(params);
		}catch (JSONException e) {
			/*should not be thrown*/
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The new web view needs the client and JavaScript in both cases. After recreation the
		// page is restored rather than reloaded, so the hold url is not requested again.
		webView.setWebViewClient(getWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		if(savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			String url = getMainUrl();
			webView.loadUrl(url, getHeaders());
		}
		// The title comes from an int argument, with R.string.pay as the default.
		toolbar.setTitle(getArguments().getInt("y_extra_key_title", R.string.pay));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The web view may be null when there is no view, and then no page state is saved.
		WebView webView = this.webView;
		if(webView != null) {
			webView.saveState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	/*формирует url запроса на блокировку средств по заказу*/
	@Override
	protected String getMainUrl() {
		// For example, order id 42 with by-action set and a card id c1 gives the path
		// orders/42/buyer/hold with pay_by_action=1 and card_id=c1, joined by
		// YRequestManager.getUrl. card_id is added only when its key exists.
		Bundle args = getArguments();
		if(args != null) {
			OrderEntity order = args.getParcelable("order_entity_extra_key");
			if (order != null) {
				boolean byAction = args.getBoolean("y_extra_key_by_action");
				String url = String.format("orders/%s/buyer/hold", order.getId());
				YParams yParams = new YParams();
				yParams.add("pay_by_action", byAction ? "1" : "0");
				if(args.containsKey("y_extra_key_card_id")) {
					yParams.add("card_id", args.getString("y_extra_key_card_id", ""));
				}
				url = YRequestManager.getUrl(url, yParams);
				return url;
			}
		}
		throw new IllegalArgumentException("PaymentWebViewFragment not valid arguments! Args: " + args);
	}

	@Override
	protected HashMap<String, String> getHeaders() {
		// The token is added only when the application object is available; otherwise the
		// inherited headers are sent unchanged.
		HashMap<String, String> headers = super.getHeaders();
		YApplication application = getYApplication();
		if(application != null) {
			headers.put("X-Auth-Token", application.requestManager.getAuthToken());
		}
		return headers;
	}
}
