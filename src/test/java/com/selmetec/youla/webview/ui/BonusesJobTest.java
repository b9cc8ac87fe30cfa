package com.selmetec.youla.webview.ui;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementActivity;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import apiserver.Store;

/** Bonuses: the settings' bonus row opens the bonus programme page (her balance and the stored page), whose daily
 *  bonus is applied: the stand-in stores it and moves her bonus balance, which the page shows when it reloads; so is
 *  the bonus for a rewarded video she watches; the discount settings' info block opens the stored cashback page. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {WebViewJobTest.CurrentWebViewSettings.class, BonusesJobTest.Browser.class})
public class BonusesJobTest {
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "type": "person", "account": {"bonus_cnt": 10}}],
             "bonus_actions": [{"id": "daily", "title": "Daily bonus", "bonus_cnt": 50},
               {"id": "rewarded_video", "title": "A video watched", "bonus_cnt": 20}],
             "pages": [{"id": "bonuses", "title": "How to get bonuses", "body": "Come back every day"},
               {"id": "cashback", "title": "Give bonuses", "body": "Buyers get 5% back in bonuses"}],
             "discount_settings": {"title": "Discounts for buyers", "description": "Pick adverts", "can_discount": true, "limit": 5},
             "products": [{"id": "6b00000000000000000000d1", "name": "Oak table", "price": 1500000, "category": "20",
               "subcategory": "21", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}]}
            """;

    /** The device's browser engine: it fetches what the web view loads (with the headers the app gives) and keeps
     *  the page it shows; a reload fetches it again. The app loads its web pages over https (WebParamsProviderImpl);
     *  the stand-in on this machine answers plain http at the same address, which the browser reaches here. */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        static String page = "";
        private String url;
        private Map<String, String> headers;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            this.url = url;
            this.headers = headers;
            page = fetch(url, headers);
        }

        @Implementation
        @Override
        protected void reload() {
            super.reload();
            if (url != null) page = fetch(url, headers);
        }

        static String fetch(String url, Map<String, String> headers) {
            try {
                String standIn = JobHost.server().url();
                String at = url.replace("https://" + standIn.substring("http://".length()), standIn);
                HttpURLConnection c = (HttpURLConnection) new URL(at).openConnection();
                if (headers != null) headers.forEach(c::setRequestProperty);
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    return out.toString(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                return url + " " + e;
            }
        }
    }

    @Test
    public void bonusOfferDailyBonusAndCashbackPage() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        // signed in: settings, bonus row: the bonus programme page
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        JobHost.tap(settings.findViewById(R.id.bonusWrapper).findViewById(R.id.clickableWrapper));
        Intent loyalty = next(WebViewActivity.class);
        assertNotNull("the bonus row opens the bonus programme page", loyalty);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, loyalty).setup().get();
        for (int i = 0; i < 100 && !Browser.page.contains("Your bonuses"); i++) idle();
        assertTrue(Browser.page, Browser.page.contains("Come back every day") && Browser.page.contains("Your bonuses: 10"));

        // the page's daily bonus button posts its click to the app
        screen.handlePostMessage(new JSONObject("{\"name\": \"bonus_loyalty\", \"action\": \"click\", \"params\": {\"name\": \"daily\", \"type\": \"daily\"}}"), "");
        for (int i = 0; i < 100 && !Browser.page.contains("Your bonuses: 60"); i++) idle();
        assertEquals(60, store.require("users", USER_ID).getAsJsonObject("account").get("bonus_cnt").getAsInt());
        assertTrue(Browser.page, Browser.page.contains("Your bonuses: 60") && Browser.page.contains("Daily bonus: +50"));

        // its "watch a video" button: the rewarded ad is shown and watched, and its bonus applied
        screen.handlePostMessage(new JSONObject("{\"name\": \"bonus_loyalty\", \"action\": \"click\", \"params\": {\"name\": \"rewarded_video\", \"type\": \"video\"}}"), "");
        for (int i = 0; i < 100 && !Browser.page.contains("Your bonuses: 80"); i++) idle();
        assertEquals(80, store.require("users", USER_ID).getAsJsonObject("account").get("bonus_cnt").getAsInt());
        assertTrue(Browser.page, Browser.page.contains("Your bonuses: 80") && Browser.page.contains("A video watched: +20"));

        // the discount settings' info block: the cashback page
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().discountManagementAction(new Source(Source.Screen.MY_PROFILE)).build());
        DiscountManagementActivity discounts = Robolectric.buildActivity(DiscountManagementActivity.class, next(DiscountManagementActivity.class)).setup().get();
        RecyclerView list = discounts.findViewById(R.id.discounts_rv);
        showing(list, "Discounts for buyers");
        View info = item(list, "Discounts for buyers");
        assertNotNull(info);
        // its "learn more" link is tapped
        TextView description = info.findViewById(R.id.description_tv);
        ClickableSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class);
        links[links.length - 1].onClick(description);
        Intent cashback = next(WebViewActivity.class);
        assertNotNull("the info block opens the cashback page", cashback);
        Robolectric.buildActivity(WebViewActivity.class, cashback).setup();
        for (int i = 0; i < 100 && !Browser.page.contains("Give bonuses"); i++) idle();
        assertTrue(Browser.page, Browser.page.contains("Buyers get 5% back in bonuses"));
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }
}
