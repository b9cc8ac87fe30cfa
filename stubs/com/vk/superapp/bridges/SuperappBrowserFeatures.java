// Stand-in for the maker's SuperApp SDK switches of optional browser features (com.vk.superapp.bridges.SuperappBrowserFeatures), from its callers:
// each feature says whether it is on and may carry a value. Written in Java so that callers may read isFeatureAvailable and the getters in
// either the property or the call form, as they do.
package com.vk.superapp.bridges;

import androidx.annotation.Nullable;

public class SuperappBrowserFeatures {

    /** One switchable feature: on or off, with an optional value (e.g. a JSON setting). */
    public static class Feature {
        private final boolean available;
        @Nullable
        private final String value;

        public Feature(boolean available, @Nullable String value) {
            this.available = available;
            this.value = value;
        }

        public boolean isFeatureAvailable() {
            return available;
        }

        @Nullable
        public String getValue() {
            return value;
        }
    }

    private static final Feature OFF = new Feature(false, null);

    /** The feature named [key], off unless a subclass turns it on. */
    @Nullable
    protected Feature feature(String key) {
        return OFF;
    }

    @Nullable public Feature getAdSlotsFeature() { return feature("ad_slots"); }
    @Nullable public Feature getAddGetOrdersByIdFeature() { return feature("add_get_orders_by_id"); }
    @Nullable public Feature getErudaEnabledFeature() { return feature("eruda_enabled"); }
    @Nullable public Feature getShowBadgesHint() { return feature("show_badges_hint"); }
    @Nullable public Feature getLocationPermissionDisabledFeature() { return feature("location_permission_disabled"); }
    @Nullable public Feature getManualStepsDetectionFeature() { return feature("manual_steps_detection"); }
    @Nullable public Feature getMonthlyManualSync() { return feature("monthly_manual_sync"); }
    @Nullable public Feature getMonthlyStepsSync() { return feature("monthly_steps_sync"); }
    @Nullable public Feature getSkipPaymentConfirmationFeature() { return feature("skip_payment_confirmation"); }
    @Nullable public Feature getSkipVotesConfirmationFeature() { return feature("skip_votes_confirmation"); }
    @Nullable public Feature getVkRunMassiveImportFeature() { return feature("vk_run_massive_import"); }
    @Nullable public Feature getWebViewPoolFeature() { return feature("web_view_pool"); }
    @Nullable public Feature getWindowUpdateDisableFeature() { return feature("window_update_disable"); }
}
