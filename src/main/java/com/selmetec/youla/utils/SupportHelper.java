/*
 * Opens help, support and feedback pages in the browser through BrowserHelper. Form URLs come from
 * getUrl and getUrlFromBase, which add no_header=1 and a preset.hidden_ua parameter holding
 * URL-encoded app, device and user details built by collectInfo. The user and user id are read
 * once, at construction: the account id when authorised, otherwise the device udid, so a helper
 * created before login keeps the udid. The other methods load links from SupportLinkProvider or
 * fixed addresses directly.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.providers.YSupportHelper;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class SupportHelper implements YSupportHelper {
    /**
     * user and userId are snapshots from construction and are not refreshed later.
     */
    private BrowserHelper browserHelper;
    private LocalUser user;
    private String userId;
    private final SupportLinkProvider supportLinkProvider;

    public SupportHelper(Context context, SupportLinkProvider supportLinkProvider) {
        this.browserHelper = new BrowserHelper(context);
        YApplication application = YApplication.getApplication(context);
        user = application.getAccountManager().getUser();
        if (application.getAccountManager().isAuthorised()) {
            userId = application.getAccountManager().getUserId();
        } else {
            userId = YRequestManager.getUdid();
        }
        this.supportLinkProvider = supportLinkProvider;
    }

    public void openHelpPage() {
        browserHelper.loadUrl(supportLinkProvider.getYoulaRules().getLink());
    }

    public void openSupportPage() {
        browserHelper.loadUrl(supportLinkProvider.getSupportService().getLink());
        AnalyticsManager.Report.onToDeveloper();
    }

    public void openPromocodeSupportPage() {
        browserHelper.loadUrl(getUrl("market/promocode", null));
    }

    public void openSupportPageByBlocked() {
        browserHelper.loadUrl(getUrl("market/access/blocked_user/form", null));
        AnalyticsManager.Report.onToDeveloper();
    }

    /**
     * Uses the product's own support URL when it is non-empty, otherwise the default
     * blocked-posting form; both carry ProductId and product_is_promoted inside the hidden info,
     * in HashMap order.
     */
    public void openBlockedForm(ProductEntity product) {
        Map<String, String> params = new HashMap<>();
        params.put("ProductId", product.getId());
        params.put("product_is_promoted", product.isPromoted() ? "1" : "0");
        String supportUrl = product.getSupportUrl();
        if (!TextUtils.isEmpty(supportUrl)) {
            browserHelper.loadUrl(getUrlFromBase(supportUrl, params));
        } else {
            browserHelper.loadUrl(getUrl("market/posters/blocked/form", params));
        }
    }

    /**
     * Always starts the query with no_header=1, then appends the encoded info as preset.hidden_ua
     * through TypeFormatter.addUrlParam.
     */
    private String getUrlFromBase(String baseUrl, Map<String, String> params) {
        String result = baseUrl + "?no_header=1";
        String collectedInfo = collectInfo(" ", true, params);
        result = TypeFormatter.addUrlParam(result, "preset.hidden_ua", collectedInfo);
        return result;
    }

    public String getUrl(String path, Map<String, String> params) {
        return getUrlFromBase("https://help.support.example/" + path, params);
    }

    /**
     * Joins segments with delimiter: app name and build, Android release and API level,
     * manufacturer, brand, model and device, locale country, UserID, then user_is_promoted when
     * the user is known, then each extra param as key:value. With delimiter " " and a known user,
     * the string ends like "UserID:u1 user_is_promoted:0 ProductId:42".
     */
    private String collectInfo(String delimiter, boolean encoded, Map<String, String> params) {
        StringBuilder info = new StringBuilder();
        info.append("Youla").append(" ").append("4.15 (b61e2bf5ca)")
                .append("(version code ").append(724).append(")")
                .append(delimiter)
                .append("Android").append(" ").append(Build.VERSION.RELEASE)
                .append("(api ").append(Build.VERSION.SDK_INT).append(")")
                .append(delimiter)
                .append(Build.MANUFACTURER).append(" ").append(Build.BRAND).append(" ")
                .append(Build.MODEL).append(" ").append(Build.DEVICE)
                .append(delimiter)
                .append("SystemLocale").append(":").append(Locale.getDefault().getCountry())
                .append(delimiter)
                .append("UserID").append(":").append(userId)
                .append(delimiter);
        if (user != null) {
            // 1 when the user has any paid promotions, otherwise 0.
            info.append("user_is_promoted").append(":").append(user.paidPromotionsCount > 0 ? "1" : "0");
        }
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                info.append(delimiter).append(key).append(":").append(params.get(key));
            }
        }
        String result = info.toString();

        // Encoding as UTF-8 turns the spaces into '+'; on failure the error is logged and the raw
        // string is returned.
        if (encoded) {
            try {
                result = URLEncoder.encode(result, "UTF-8");
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
        return result;
    }

    @Override
    public void openUrl(String url) {
        browserHelper.loadUrl(url);
    }

    public void openSuggestionPage() {
        browserHelper.loadUrl(getUrl("market/form", null));
    }

    public void openPaymentHelp() {
        browserHelper.loadUrl(supportLinkProvider.getYoulaSafeDealPaymentForm().getLink());
    }

    public void openBoxberryOffer() {
        browserHelper.loadUrl("http://boxberry.ru/private_customers/documentation/");
    }

    public void openPaymentTransactionPromo() {
        browserHelper.loadUrl("https://api.marketplace.example/popup/seller/index.html");
    }

    public void openPaymentDeliveryPromo() {
        browserHelper.loadUrl("https://api.marketplace.example/popup/delivery/index.html");
    }

    public void openFeedback() {
        browserHelper.loadUrl("https://help.support.example/market/feedback");
    }
}
