/*
 * Shows one of several fixed payment info pages in the inherited WebView, chosen by an integer
 * type read from saved state or arguments. While attached, the hosting context acts as the web
 * action listener.
 */
package com.selmetec.youla.fragments.add_product;

import android.content.Context;
import android.os.Bundle;

import com.selmetec.youla.fragments.WebViewFragment;
import com.selmetec.youla.web.WebViewActionListener;

public class PromoWebViewFragment extends WebViewFragment {
    private int type;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context that implements WebViewActionListener is kept; otherwise the inherited
        // field is left as it was.
        if (context instanceof WebViewActionListener) {
            webViewActionListener = (WebViewActionListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is read first so a recreated fragment reloads the same page; a missing key
        // reads as 0.
        if (savedInstanceState != null)
        {
            type = savedInstanceState.getInt("type_key");
        } else {
            type = getArguments().getInt("type_key");
        }
        webView.setWebViewClient(getWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getMainUrl(), getHeaders());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the context after detaching.
        webViewActionListener = null;
    }

    @Override
    protected String getMainUrl() {
        switch (type) {
            case 4: {
                return "https://api.youla.io/popup/payment/page.html";
            }
            case 3: {
                return "https://api.youla.io/popup/payment/secure2.html";
            }
            case 5: {
                return "https://api.youla.io/popup/payment/get_card_faq.html";
            }
            case 1: {
                return "https://api.youla.io/popup/payment/buyer_flow.html";
            }
            // Any value other than 1, 3, 4 and 5, including 0, falls to this page.
            default: {
                return "https://api.youla.io/popup/payment/secure1.html";
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type_key", type);
        super.onSaveInstanceState(outState);
    }
}
