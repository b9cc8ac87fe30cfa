/*
 * Supplies PromocodesIntentDelegateImpl instances to Dagger by combining an AppRouter and a
 * SupportHelper taken from two providers. get resolves both providers and passes the results to
 * newInstance, which calls the constructor; create is the static entry point that wraps the two
 * providers in a factory.
 */
package com.selmetec.youla.promocodes.domain;

import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.utils.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodesIntentDelegateImpl_Factory implements Factory<PromocodesIntentDelegateImpl> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  public PromocodesIntentDelegateImpl_Factory(Provider<AppRouter> routerProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.routerProvider = routerProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public PromocodesIntentDelegateImpl get() {
    // The router is resolved before the support helper, matching the parameter order of
    // newInstance; if either signature changes, both must change together, because the arguments
    // are passed by position.
    return newInstance(routerProvider.get(), supportHelperProvider.get());
  }

  public static PromocodesIntentDelegateImpl_Factory create(Provider<AppRouter> routerProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new PromocodesIntentDelegateImpl_Factory(routerProvider, supportHelperProvider);
  }

  public static PromocodesIntentDelegateImpl newInstance(AppRouter router,
      SupportHelper supportHelper) {
    return new PromocodesIntentDelegateImpl(router, supportHelper);
  }
}
