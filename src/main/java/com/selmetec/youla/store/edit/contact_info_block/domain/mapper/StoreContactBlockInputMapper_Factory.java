/*
 * Builds StoreContactBlockInputMapper objects from a held YPhoneValidator provider: create wraps
 * the provider, and each get call reads it once and passes the validator to newInstance.
 */
package com.selmetec.youla.store.edit.contact_info_block.domain.mapper;

import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreContactBlockInputMapper_Factory implements Factory<StoreContactBlockInputMapper> {
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private StoreContactBlockInputMapper_Factory(Provider<YPhoneValidator> phoneValidatorProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public StoreContactBlockInputMapper get() {
    // Each call runs the constructor with the new operator, so it returns a new mapper every time;
    // whatever the provider returns, null included, is passed on unchecked.
    return newInstance(phoneValidatorProvider.get());
  }

  public static StoreContactBlockInputMapper_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new StoreContactBlockInputMapper_Factory(phoneValidatorProvider);
  }

  /**
   * Static, so code that already holds a validator can build the mapper without a provider.
   */
  public static StoreContactBlockInputMapper newInstance(YPhoneValidator phoneValidator) {
    return new StoreContactBlockInputMapper(phoneValidator);
  }
}
