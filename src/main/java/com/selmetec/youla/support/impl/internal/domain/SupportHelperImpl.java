/*
 * Opens support, help, legal and promo pages in a browser through BrowserHelper. Most URLs come
 * from SupportLinkProvider or are fixed strings. Some go through addUserAgent or
 * addUserAgentWithParams, which append a no_header flag and a preset.hidden_ua parameter. That
 * parameter holds a URL-encoded description of the app build, OS, device, locale and user, built
 * by buildUserAgent. User data is read fresh on each call, so the parameter reflects the login
 * state at the moment a page is opened.
 */
package com.selmetec.youla.support.impl.internal.domain;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.di.qualifier.ApplicationContext;
import com.selmetec.youla.domain.provider.BuildVersionProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.utils.TypeFormatter;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SupportHelperImpl implements SupportHelper {
    private final BrowserHelper browserHelper;
    private final CurrentUserInfoProvider userInfoProvider;
    private final SupportLinkProvider linkProvider;
    private final DeviceIdProvider deviceIdProvider;
    private final BuildVersionProvider buildVersionProvider;

    @Inject
    public SupportHelperImpl(@ApplicationContext Context context,
                             SupportLinkProvider linkProvider,
                             CurrentUserInfoProvider userInfoProvider,
                             DeviceIdProvider deviceIdProvider,
                             BuildVersionProvider buildVersionProvider) {
        // BrowserHelper is built here from the injected context rather than injected itself, so
        // each SupportHelperImpl owns its own instance.
        this.browserHelper = new BrowserHelper(context);
        this.userInfoProvider = userInfoProvider;
        this.linkProvider = linkProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.buildVersionProvider = buildVersionProvider;
    }

    // Describes app, device and user for the support pages, optionally URL-encoded
    private String buildUserAgent(String separator, boolean needToEncode, Map<String, String> params){
        // Signed-out users are identified by device id, so the UserID field is always filled.
        String userId = userInfoProvider.isAuthorised() ? userInfoProvider.getUserId() : deviceIdProvider.getDeviceId();

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("Marketplace ").append(buildVersionProvider.getName()).append("(version code ").append(buildVersionProvider.getCode()).append(")");
        stringBuilder.append(separator);
        stringBuilder.append("Android ").append(Build.VERSION.RELEASE).append("(api ").append(Build.VERSION.SDK_INT).append(")");
        stringBuilder.append(separator);
        stringBuilder.append(Build.MANUFACTURER).append(" ").append(Build.BRAND).append(" ").append(Build.MODEL).append(" ").append(Build.DEVICE);
        stringBuilder.append(separator);
        stringBuilder.append("SystemLocale").append(":").append(Locale.getDefault().getCountry());
        stringBuilder.append(separator);
        stringBuilder.append("UserID").append(":").append(userId);
        stringBuilder.append(separator);
        UserEntity userEntity = userInfoProvider.getUser();
        if (userEntity != null){
            // Written only when a user entity exists. Promoted means at least one paid promotion:
            // a count of 2 gives 1, and 0 gives 0.
            stringBuilder.append("user_is_promoted").append(":").append(userEntity.getPromotionsPaidCount() > 0 ? "1" : "0");
        }
        // A null or empty map adds nothing. Each entry becomes the separator plus key:value, in
        // the map's iteration order, which for a HashMap is unspecified.
        if (params != null && params.size() > 0){
            for (String key : params.keySet()){
                stringBuilder.append(separator);
                stringBuilder.append(key).append(":").append(params.get(key));
            }
        }

        String userAgent = stringBuilder.toString();
        // URLEncoder turns spaces into + and escapes brackets, so with a space separator "Android
        // 13(api 33)" becomes "Android+13%28api+33%29".
        if (needToEncode) {
            try {
                // API 33 and up use the Charset overload, which throws no checked exception; older
                // levels use the charset-name overload.
                if (Build.VERSION.SDK_INT >= 33) {
                    return URLEncoder.encode(userAgent, StandardCharsets.UTF_8);
                }
                return URLEncoder.encode(userAgent, "utf-8");
            } catch (Exception e) {
                Timber.e(e);
                return userAgent;
            }
        }
        return userAgent;
    }

    private String addUserAgent(String path){
        return addUserAgentWithParams(path, Collections.emptyMap());
    }

    private String addUserAgentWithParams(String path, Map<String, String> params){
        // The flag is appended with a literal "?", so path must not already carry a query string.
        String urlWithNoHeader = path + "?no_header=1";
        String buildUserAgent = buildUserAgent(" ", true, params);
        return TypeFormatter.addUrlParam(urlWithNoHeader, "preset.hidden_ua", buildUserAgent);
    }

    public String getUrl(String path, Map<String, String> params){
        // Unlike the open methods, this only returns the URL. The path is appended to the help
        // host as given, so a leading slash in path would produce a double slash.
        return addUserAgentWithParams("https://help.marketplace.example/" + path, params);
    }

    @Override
    public void openBlockedForm(@NonNull String productId, boolean isPromoted, @Nullable String blockedProductSupportUrl) {
        Map<String, String> mapParams = new HashMap<>();
        // These keys are added to the user agent after the standard fields.
        mapParams.put("ProductId", productId);
        mapParams.put("product_is_promoted",  isPromoted ? "1" : "0");

        // TextUtils.isEmpty covers both null and "", so either one falls back to the provider's
        // default blocked-product link.
        String baseUrl = TextUtils.isEmpty(blockedProductSupportUrl) ? linkProvider.getBlockedProductDefaultSupportLink().getLink() : blockedProductSupportUrl;

        String url = addUserAgentWithParams(baseUrl, mapParams);
        browserHelper.loadUrl(url);
    }


    @Override
    public void openBoxberryOffer() {
        // Fixed external page, loaded without the user-agent parameter.
        browserHelper.loadUrl("https://boxberry.ru/castnym-klientam/info-klientam/dokumenty/");
    }

    @Override
    public void openDeleteAccountPromoPage() {
        browserHelper.loadUrl(addUserAgent("https://marketplace.example/promo/delete-account/index.html"));
    }

    @Override
    public void openFeedback() {
        // Loads the same support promo URL as openSuggestionPage.
        browserHelper.loadUrl(addUserAgent("https://marketplace.example/promo/support/index.html"));
    }


    @Override
    public void openHelpPage() {
        // Loads the rules link from SupportLinkProvider, without the user-agent parameter.
        browserHelper.loadUrl(linkProvider.getYoulaRules().getLink());
    }

    /**
     * Not declared in SupportHelper, so callers need the concrete type. It loads a fixed offer
     * page with no parameters.
     */
    public void openMCPromoBuyer() {
        browserHelper.loadUrl("https://payments.example/oferta/marketplace_mc_promo_buyer/");
    }

    @Override
    public void openPaymentDeliveryPromo() {
        browserHelper.loadUrl("https://api.marketplace.example/popup/delivery/index.html");
    }

    @Override
    public void openPaymentHelp() {
        browserHelper.loadUrl(linkProvider.getYoulaSafeDealPaymentForm().getLink());
    }

    @Override
    public void openPaymentTransactionPromo() {
        browserHelper.loadUrl("https://api.marketplace.example/popup/seller/index.html");
    }

    public void openProductPromotionInfo() {
        browserHelper.loadUrl("https://api.marketplace.example/popup/promotion/seller.html");
    }

    @Override
    public void openSafeDealOfferta() {
        browserHelper.loadUrl(linkProvider.getSafeDealOferta().getLink());
    }

    @Override
    public void openSuggestionPage() {
        browserHelper.loadUrl(addUserAgent("https://marketplace.example/promo/support/index.html"));
    }

    @Override
    public void openSupportPage() {
        browserHelper.loadUrl(addUserAgent(linkProvider.getSupportService().getLink()));
    }

    @Override
    public void openUrl(@NonNull String url) {
        // Loads url unchanged; no flag or user agent is added.
        browserHelper.loadUrl(url);
    }
}
