/*
 * Supplies VasAutoRenewalAnalyticsImpl instances, each built from an AnalyticsHolder that the
 * stored provider returns when get() runs. The class has no state beyond the final provider field,
 * and it keeps no reference to what it builds.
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
public final class VasAutoRenewalAnalyticsImpl_Factory implements Factory<VasAutoRenewalAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public VasAutoRenewalAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public VasAutoRenewalAnalyticsImpl get() {
    // Every call goes back to the provider and constructs a new object.
    return newInstance(holderProvider.get());
  }

  public static VasAutoRenewalAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> holderProvider) {
    return new VasAutoRenewalAnalyticsImpl_Factory(holderProvider);
  }

  public static VasAutoRenewalAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new VasAutoRenewalAnalyticsImpl(holder);
  }
}
