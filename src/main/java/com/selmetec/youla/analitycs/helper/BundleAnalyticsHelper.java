/*
 * Sends bundle-show analytics through a Bundle reporter. onBundleShow builds the params bundle_id,
 * bundle_list_qid and an optional screen_type, fires the bundle's pixel URLs, then sends the show
 * event. setBundleAnalytics must be called first, because bundleAnalytics starts as null and is
 * dereferenced whenever the entity is non-null.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.analitycs.Bundle;
import com.selmetec.youla.models.entity.BundleEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleAnalyticsHelper {

    private Bundle bundleAnalytics = null;

    public void setBundleAnalytics(Bundle bundle) {
        this.bundleAnalytics = bundle;
    }

    public void onBundleShow(BundleEntity entity) {
        if (entity != null) {
            Map<String, String> params = new HashMap<>();
            params.put("bundle_id", String.valueOf(entity.getEventId()));
            params.put("bundle_list_qid", entity.getBundleQid());
            addScreenParam(entity, params);

            // Example: event id 42 and name "Shoes" give the screen name "42 - Shoes".
            String screenName = entity.getEventId() + " - " + entity.getName();
            List<String> pixels = entity.getPixelUrls();
            bundleAnalytics.showPixels(pixels);
            bundleAnalytics.bundleShow(screenName, params);
        }
    }

    /**
     * Для DeepLink-бандлов добавляет параметр screen_type,
     * взятый из значения screen в actionJson.
     */
    private void addScreenParam(BundleEntity entity, Map<String, String> first) {
        if (entity.isDeepLinkBundle()) {
            // -1 is the default when the key is missing, so screen_type is omitted in that case
            // and also when screen really is -1.
            int screenType = entity.getActionJson().optInt("screen", -1);
            if (screenType != -1) {
                first.put("screen_type", String.valueOf(screenType));
            }
        }
    }
}
