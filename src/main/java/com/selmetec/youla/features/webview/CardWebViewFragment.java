/*
 * Shows a web page for linking a card: it loads the API base URL plus a path taken from the
 * fragment arguments, sends the auth token header and turns JavaScript on.
 */
package com.selmetec.youla.features.webview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.webview.ui.WebViewFragment;

import java.util.HashMap;

public class CardWebViewFragment extends WebViewFragment {

	/**
	 * This default path is replaced in onActivityCreated before the first load, so getMainUrl only
	 * returns it if something calls getMainUrl earlier.
	 */
	private String pagePath = "payment/bind_card";

	@Override
	protected HashMap<String, String> getHeaders() {
		HashMap<String, String> headers = super.getHeaders();
		headers.put("X-Auth-Token", authTokenProvider.getAuthToken());
		return headers;
	}

	@Override
	protected String getMainUrl() {
		return apiUrlProvider.getValue() + pagePath;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pagePath = getArguments().getString("y_extra_key_url");
		toolbar.setTitle(R.string.link_card);
		webView.setWebViewClient(getWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getMainUrl(), getHeaders());
	}
}
