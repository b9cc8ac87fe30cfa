/*
 * Builds TariffAnalyticsImpl objects on demand from an AnalyticsHolder provider; create() only
 * wraps the provider, and the holder is fetched lazily inside each get() call, which returns a new
 * object every time.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TariffAnalyticsImpl_Factory implements Factory<TariffAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public TariffAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public TariffAnalyticsImpl get() {
    // No caching: two calls give two separate TariffAnalyticsImpl objects.
    return newInstance(holderProvider.get());
  }

  public static TariffAnalyticsImpl_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new TariffAnalyticsImpl_Factory(holderProvider);
  }

  // Usable without any provider when the caller already has a holder.
  public static TariffAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new TariffAnalyticsImpl(holder);
  }
}
