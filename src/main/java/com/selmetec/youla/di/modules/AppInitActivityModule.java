/*
 * Builds the objects used by the app-init activity: a proxy callback, the proxy activity manager
 * that receives that callback, and the activity itself typed as BaseActivity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitActivity;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.applinks.AppLinkDataFabric;
import com.selmetec.youla.chat.ChatRepository;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.proxy.AppInitActivityProxyCallbackImpl;
import com.selmetec.youla.proxy.ProxyActivityManager;
import com.selmetec.youla.proxy.ProxyCallback;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import kotlin.collections.MapsKt;

public final class AppInitActivityModule {
    /**
     * The callback keeps the activity and router it is given, so its lifetime is tied to that
     * activity instance.
     */
    public ProxyCallback provideProxyCallback(BaseActivity activity,
                                              YAppRouter appRouter) {
        return new AppInitActivityProxyCallbackImpl(activity, appRouter);
    }

    /**
     * Besides its own arguments, the manager receives a fresh empty map on each call, so it starts
     * with no entries.
     */
    public ProxyActivityManager provideProxyActivityManager(YAccountManager accountManager,
                                                            YAppRouter appRouter,
                                                            SchedulersFactory schedulersFactory,
                                                            AppLinkDataFabric appLinkDataFabric,
                                                            ChatRepository chatRepository,
                                                            ProductsRepository productsRepository,
                                                            PromotionServiceDelegate promotionServiceDelegate,
                                                            ProxyCallback proxyCallback) {
        // The arguments are not in parameter order. The empty map goes third,
        // promotionServiceDelegate comes before appLinkDataFabric, and schedulersFactory is last.
        // The empty map is Kotlin's (kotlin.collections.MapsKt), not java.util.Collections.
        return new ProxyActivityManager(accountManager,
                                        appRouter,
                                        MapsKt.emptyMap(),
                                        promotionServiceDelegate,
                                        appLinkDataFabric,
                                        chatRepository,
                                        productsRepository,
                                        proxyCallback,
                                        schedulersFactory);
    }

    /**
     * Returns the same object typed as BaseActivity, so an AppInitActivity can fill BaseActivity
     * parameters such as the first one of provideProxyCallback.
     */
    public BaseActivity provideActivity(AppInitActivity activity) {
        return activity;
    }
}
