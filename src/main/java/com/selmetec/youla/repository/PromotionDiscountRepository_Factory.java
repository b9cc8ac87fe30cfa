/*
 * Builds PromotionDiscountRepository instances for Dagger from a provider of its one VasApi
 * dependency; create stores the provider, and each get resolves it and passes the value to
 * newInstance.
 */
package com.selmetec.youla.repository;

import com.selmetec.youla.api.VasApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PromotionDiscountRepository_Factory implements Factory<PromotionDiscountRepository> {
  private final Provider<VasApi> vasApi;

  private PromotionDiscountRepository_Factory(Provider<VasApi> vasApi) {
    this.vasApi = vasApi;
  }

  @Override
  public PromotionDiscountRepository get() {
    // The empty ScopeMetadata leaves this binding unscoped, so every call builds a new repository.
    return newInstance(vasApi.get());
  }

  public static PromotionDiscountRepository_Factory create(Provider<VasApi> vasApi) {
    return new PromotionDiscountRepository_Factory(vasApi);
  }

  public static PromotionDiscountRepository newInstance(VasApi vasApi) {
    return new PromotionDiscountRepository(vasApi);
  }
}
