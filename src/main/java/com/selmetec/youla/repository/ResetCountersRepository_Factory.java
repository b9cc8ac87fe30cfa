/*
 * Supplies ResetCountersRepository to Dagger from two providers, a ResetCountersApi and an Android
 * ContentResolver. Both are read again on every get() and passed to a new repository.
 */
package com.selmetec.youla.repository;

import android.content.ContentResolver;

import com.selmetec.youla.api.ResetCountersApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetCountersRepository_Factory implements Factory<ResetCountersRepository> {
  private final Provider<ResetCountersApi> apiProvider;

  private final Provider<ContentResolver> crProvider;

  public ResetCountersRepository_Factory(Provider<ResetCountersApi> apiProvider,
      Provider<ContentResolver> crProvider) {
    this.apiProvider = apiProvider;
    this.crProvider = crProvider;
  }

  @Override
  public ResetCountersRepository get() {
    // The API comes first and the resolver second, matching newInstance and the constructor. Both
    // are resolved eagerly here, unlike the Lazy-wrapped API in the recommended products
    // repository factory.
    return newInstance(apiProvider.get(), crProvider.get());
  }

  public static ResetCountersRepository_Factory create(Provider<ResetCountersApi> apiProvider,
      Provider<ContentResolver> crProvider) {
    return new ResetCountersRepository_Factory(apiProvider, crProvider);
  }

  public static ResetCountersRepository newInstance(ResetCountersApi api, ContentResolver cr) {
    return new ResetCountersRepository(api, cr);
  }
}
