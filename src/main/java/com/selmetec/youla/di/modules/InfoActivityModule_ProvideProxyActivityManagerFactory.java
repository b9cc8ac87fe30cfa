package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.applinks.AppLinkDataFabric;
import com.selmetec.youla.chat.ChatRepository;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.proxy.ProxyActivityManager;
import com.selmetec.youla.proxy.ProxyCallback;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ProxyActivityManager through the static helper below, which forwards all eleven
 * dependencies to the module in the same order and without changing them.
 */
public final class InfoActivityModule_ProvideProxyActivityManagerFactory implements Factory<ProxyActivityManager> {
  public static ProxyActivityManager provideProxyActivityManager(InfoActivityModule instance, YAccountManager accountManager, YAppRouter appRouter, SchedulersFactory schedulersFactory, AppLinkDataFabric appLinkDataFabric, ChatRepository chatRepository, ProductsRepository productsRepository, BaseActivity baseActivity, ProxyCallback proxyCallback, VKApi vkApi, PromotionServiceDelegate promotionServiceDelegate, Application context) {
    // A null from the module method never reaches the caller. checkNotNull throws a
    // NullPointerException with this message instead.
    return Preconditions.checkNotNull(instance.provideProxyActivityManager(accountManager, appRouter, schedulersFactory, appLinkDataFabric, chatRepository, productsRepository, baseActivity, proxyCallback, vkApi, promotionServiceDelegate, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
