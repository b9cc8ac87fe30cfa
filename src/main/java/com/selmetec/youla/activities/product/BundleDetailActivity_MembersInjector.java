/*
 * Five static setters, one for each injected field of BundleDetailActivity, each assigning its
 * argument with no null check. onCreate reads imageLoader for the adapter, and onCreateLoader
 * reads schedulersFactory and productBundlesApi, so those must be set before either runs.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.analitycs.Bundle;
import com.selmetec.youla.api.ProductBundlesApi;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

/**
 * Writes the injected fields of BundleDetailActivity directly, so those fields must keep
 * package visibility.
 */
public final class BundleDetailActivity_MembersInjector {

    /**
     * Sets the analytics object that onProductClick reports bundle product clicks through.
     */
    public static void injectBundleAnalytics(BundleDetailActivity instance, Bundle bundleAnalytics) {
        instance.bundleAnalytics = bundleAnalytics;
    }

    public static void injectSchedulersFactory(BundleDetailActivity instance, SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectProductBundlesApi(BundleDetailActivity instance, ProductBundlesApi productBundlesApi) {
        instance.productBundlesApi = productBundlesApi;
    }

    /**
     * Sets the service that onFavIconClick uses for add and remove requests.
     */
    public static void injectFavoritesService(BundleDetailActivity instance, FavoritesService favoritesService) {
        instance.favoritesService = favoritesService;
    }

    public static void injectImageLoader(BundleDetailActivity instance, ImageLoaderProvider imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
