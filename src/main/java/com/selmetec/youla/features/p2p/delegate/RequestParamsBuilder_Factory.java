/*
 * Dagger factory that builds a RequestParamsBuilder around an AbSaltedMd5Hasher. create wraps the
 * hasher provider. get takes a hasher from that provider and passes it to newInstance, which calls
 * the constructor.
 */
package com.selmetec.youla.features.p2p.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestParamsBuilder_Factory implements Factory<RequestParamsBuilder> {
  // Read only inside get, so a hasher is requested from the provider at each build rather than
  // when the factory is made.
  private final Provider<AbSaltedMd5Hasher> hasherProvider;

  private RequestParamsBuilder_Factory(Provider<AbSaltedMd5Hasher> hasherProvider) {
    this.hasherProvider = hasherProvider;
  }

  @Override
  public RequestParamsBuilder get() {
    // No scope is declared, so every call builds a new RequestParamsBuilder.
    return newInstance(hasherProvider.get());
  }

  public static RequestParamsBuilder_Factory create(Provider<AbSaltedMd5Hasher> hasherProvider) {
    return new RequestParamsBuilder_Factory(hasherProvider);
  }

  // Static, so a component that already holds a hasher can build the object without a factory
  // instance.
  public static RequestParamsBuilder newInstance(AbSaltedMd5Hasher hasher) {
    return new RequestParamsBuilder(hasher);
  }
}
