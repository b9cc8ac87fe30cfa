/*
 * Builds ProfilePaymentsRepositoryFabric objects, each given a MyUserIdProvider and a
 * BaseProfilePaymentsApi. create() stores the two providers; get() asks each for a value and
 * forwards both to newInstance, which runs the constructor, so each get() returns a fresh
 * repository fabric. The BaseProfilePaymentsApi it needs is the type
 * BaseProfilePaymentsApi_Factory produces, which places this factory one step downstream of that
 * one.
 */
package com.selmetec.youla.features.profile_payments.data;

import com.selmetec.youla.domain.provider.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilePaymentsRepositoryFabric_Factory implements Factory<ProfilePaymentsRepositoryFabric> {
  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<BaseProfilePaymentsApi> baseProfilePaymentsApiProvider;

  private ProfilePaymentsRepositoryFabric_Factory(Provider<MyUserIdProvider> myUserIdProvider,
      Provider<BaseProfilePaymentsApi> baseProfilePaymentsApiProvider) {
    this.myUserIdProvider = myUserIdProvider;
    this.baseProfilePaymentsApiProvider = baseProfilePaymentsApiProvider;
  }

  @Override
  public ProfilePaymentsRepositoryFabric get() {
    // Nothing is cached here: both providers are queried anew on every call, and whatever they
    // return, null included, goes to the constructor unchecked.
    return newInstance(myUserIdProvider.get(), baseProfilePaymentsApiProvider.get());
  }

  public static ProfilePaymentsRepositoryFabric_Factory create(
      Provider<MyUserIdProvider> myUserIdProvider,
      Provider<BaseProfilePaymentsApi> baseProfilePaymentsApiProvider) {
    return new ProfilePaymentsRepositoryFabric_Factory(myUserIdProvider, baseProfilePaymentsApiProvider);
  }

  public static ProfilePaymentsRepositoryFabric newInstance(MyUserIdProvider myUserIdProvider,
      BaseProfilePaymentsApi baseProfilePaymentsApi) {
    return new ProfilePaymentsRepositoryFabric(myUserIdProvider, baseProfilePaymentsApi);
  }
}
