/*
 * Receives events from the embedded module through the EventsListener callback and turns them into
 * app actions: starting AmruIntent screens, sharing, copying a product link, or sending analytics.
 * Each event's string map is passed along, either copied into a Bundle for an intent or forwarded
 * to the analytics helpers. Product analytics go through the shared AnalyticsSender, which keeps
 * extra parameters and cached products until a MODULE_CLOSED event clears it.
 */
package com.selmetec.youla.amru;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.intent.AmruIntent;
import com.selmetec.youla.social.share.Sharer;

import java.util.Collections;
import java.util.Map;

import ru.albenix.amru.service.EventsListener;

import timber.log.Timber;

public class BaseAmObserver implements EventsListener {

    private final Context appContext;
    private final AnalyticsSender analyticsSender;

    public BaseAmObserver(Context appContext, AnalyticsSender analyticsSender) {
        this.appContext = appContext;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public void onNewEvent(EventType eventType, Map<String, String> params) {
        switch (eventType) {
            case OPEN_CHAT:
                AmruIntent intent = new AmruIntent();
                intent.withBundle(convertMapToBundle(params));
                intent.withEventType(eventType);
                intent.execute(appContext);
                break;
            // With a youla_profile_id this launches one intent and then falls through to the
            // PRODUCT_SELECTED check. So params holding both youla_profile_id and product_id
            // launch two intents, both tagged YOULA_PROFILE_CALLED.
            case YOULA_PROFILE_CALLED:
                if (params.containsKey("youla_profile_id")) {
                    AmruIntent alternativeIntent = new AmruIntent();
                    alternativeIntent.withBundle(convertMapToBundle(params));
                    alternativeIntent.withEventType(eventType);
                    alternativeIntent.execute(appContext);
                }
                /*fallthrough*/
            case PRODUCT_SELECTED:
                if (params.containsKey("product_id")) {
                    AmruIntent prevIntent = new AmruIntent();
                    prevIntent.withBundle(convertMapToBundle(params));
                    prevIntent.withEventType(eventType);
                    prevIntent.execute(appContext);
                }
                break;
            case SENT_ANALYTICS:
                sentAnalytics(params);
                break;
            case SHARE_PRODUCT:
                share(eventType, params);
                break;
            case COPY_PRODUCT_LINK:
                copyLink(params);
                break;
            case MODULE_CLOSED:
                analyticsSender.clear();
                break;

            // Other event types are ignored.
            default:
                break;
        }
    }

    private void copyLink(Map<String, String> params) {
        String productId = params.get("product_id");
        // A null or empty product id is ignored.
        if (!TextUtils.isEmpty(productId)) Sharer.copyProductByProductId(appContext, productId);
    }

    private void share(EventType eventType, Map<String, String> params) {
        Sharer.SOCIAL shareType;
        // valueOf throws on a missing or unknown shareType; the catch logs it and no intent is
        // started.
        try {
            shareType = Sharer.SOCIAL.valueOf(params.get("shareType"));
            AmruIntent intent = new AmruIntent();
            intent.withBundle(convertMapToBundle(params));
            intent.withEventType(eventType);
            intent.withShareType(shareType);
            intent.execute(appContext);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void sentAnalytics(Map<String, String> params) {
        String event;
        // Unlike in share, a missing or unknown analytics_type is not caught here, so valueOf
        // throws out of onNewEvent.
        final SentAnalyticsType sentType = SentAnalyticsType.valueOf(params.get("analytics_type"));
        switch (sentType) {
            case MY_TRACKER:
                // MyTracker receives the whole params map, not just the event name.
                AnalyticsManager.sendMyTracker(params);
                break;
            case APPS_FLYER:
                event = params.get("event");
                if (!TextUtils.isEmpty(event)) {
                    // AppsFlyer gets only the event name, with no extra values.
                    AnalyticsManager.sendAppsFlyerAnalytics(event, Collections.emptyMap());
                }
                break;
            case FIREBASE:
                event = params.get("event");
                if (!TextUtils.isEmpty(event)) {
                    AnalyticsManager.sendFirebaseEvent(event);
                }
                break;
            case CRASHLYTICS:
                event = params.get("event");
                String message = params.get("message");
                // Logs an error whose throwable message is the event. The format joins event and
                // message with no separator, so "a" and "b" log as "ab".
                Timber.e(new Throwable(event), "%s%s", event, message);
                break;
            case YOULA:
                sendProductAnalytics(params);
                break;
            default:
                break;
        }
    }

    private void sendProductAnalytics(Map<String, String> params) {
        final String event = params.get("event");
        final String productId = params.get("product_id");
        // Every key in params, including event and product_id, is merged into the sender's shared
        // params before the event name is checked. Those keys therefore accompany later events
        // too, until clear().
        analyticsSender.setParams(params);

        // Nothing is sent unless both event and product_id are present; an unrecognised event name
        // only updates the shared params.
        if ((event != null) && (productId != null)) {
            switch (event) {
                case "view":
                    analyticsSender.sendViewProduct(productId);
                    break;
                case "pressseller_chat":
                    analyticsSender.pressSellerChat(productId);
                    break;
                case "pressseller_call":
                    analyticsSender.pressSellerCall(productId);
                    break;
                case "sendseller_chat_first":
                    analyticsSender.sendSellerChatFirst(productId);
                    break;
                case "sendseller_call":
                    analyticsSender.sendSellerCall(productId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies every entry as a string extra, leaving the map unchanged.
     */
    private Bundle convertMapToBundle(Map<String, String> params) {
        Bundle b = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            b.putString(entry.getKey(), entry.getValue());
        }
        return b;
    }

}
