package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.proxy.ProxyCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoActivityModule_ProvideProxyCallbackFactory implements Factory<ProxyCallback> {
  /**
   * Passes both arguments to the module unchanged. If the module returns null, this throws a
   * NullPointerException instead of returning it.
   */
  public static ProxyCallback provideProxyCallback(InfoActivityModule instance, BaseActivity baseActivity, YAppRouter router) {
    return Preconditions.checkNotNull(instance.provideProxyCallback(baseActivity, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
