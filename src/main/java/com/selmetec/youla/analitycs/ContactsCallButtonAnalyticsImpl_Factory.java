/*
 * Dagger factory that produces ContactsCallButtonAnalyticsImpl objects. The stored AnalyticsHolder
 * provider feeds get(), which hands construction to the static newInstance, so both routes build
 * the object the same way.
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
    "rawtypes"
})
public final class ContactsCallButtonAnalyticsImpl_Factory implements Factory<ContactsCallButtonAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public ContactsCallButtonAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public ContactsCallButtonAnalyticsImpl get() {
    // Nothing is cached here: every call fetches a holder and constructs a new instance, so two
    // calls give two distinct objects.
    return newInstance(holderProvider.get());
  }

  public static ContactsCallButtonAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> holderProvider) {
    return new ContactsCallButtonAnalyticsImpl_Factory(holderProvider);
  }

  public static ContactsCallButtonAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new ContactsCallButtonAnalyticsImpl(holder);
  }
}
