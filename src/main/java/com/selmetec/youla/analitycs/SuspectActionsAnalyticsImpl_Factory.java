/*
 * Produces SuspectActionsAnalyticsImpl instances: the factory keeps a provider of AnalyticsHolder,
 * and each get() resolves that provider and hands the holder to newInstance(), which calls the
 * constructor. No instance is stored, so repeated calls give distinct objects.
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
public final class SuspectActionsAnalyticsImpl_Factory implements Factory<SuspectActionsAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public SuspectActionsAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public SuspectActionsAnalyticsImpl get() {
    // Resolution is deferred to this point, so building the factory does not yet require a holder.
    return newInstance(holderProvider.get());
  }

  public static SuspectActionsAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> holderProvider) {
    return new SuspectActionsAnalyticsImpl_Factory(holderProvider);
  }

  public static SuspectActionsAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new SuspectActionsAnalyticsImpl(holder);
  }
}
