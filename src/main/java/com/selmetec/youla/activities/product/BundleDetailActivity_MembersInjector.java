package com.selmetec.youla.activities.product;

import com.selmetec.youla.analitycs.Bundle;
import com.selmetec.youla.api.ProductBundlesApi;
import com.selmetec.youla.utils.rx.SchedulersFactory;

/**
 * Writes the three injected fields of BundleDetailActivity directly, so those fields must keep
 * package visibility.
 */
public final class BundleDetailActivity_MembersInjector {

    public static void injectBundleAnalytics(BundleDetailActivity instance, Bundle bundleAnalytics) {
        instance.bundleAnalytics = bundleAnalytics;
    }

    public static void injectSchedulersFactory(BundleDetailActivity instance, SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectProductBundlesApi(BundleDetailActivity instance, ProductBundlesApi productBundlesApi) {
        instance.productBundlesApi = productBundlesApi;
    }
}
