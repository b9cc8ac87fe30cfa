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
public final class C_Factory implements Factory<C> {
  // Kept as a provider rather than a value, so each get() asks it again.
  private final Provider<E> eProvider;

  private C_Factory(Provider<E> eProvider) {
    this.eProvider = eProvider;
  }

  @Override
  public C get() {
    // No scope is declared, so every call builds a new C.
    return newInstance(eProvider.get());
  }

  public static C_Factory create(Provider<E> eProvider) {
    return new C_Factory(eProvider);
  }

  public static C newInstance(E e) {
    return new C(e);
  }
}
