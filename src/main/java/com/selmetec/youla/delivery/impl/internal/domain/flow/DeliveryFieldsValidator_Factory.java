/*
 * Supplies DeliveryFieldsValidator objects to Dagger from providers of a ResourceProvider and a
 * YPhoneValidator. get() resolves both, the resource provider first, and newInstance passes them
 * in that order to the constructor, so a new validator is built on every call.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeliveryFieldsValidator_Factory implements Factory<DeliveryFieldsValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private DeliveryFieldsValidator_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public DeliveryFieldsValidator get() {
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  /**
   * Only stores the providers, so neither dependency is requested until get() runs.
   */
  public static DeliveryFieldsValidator_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new DeliveryFieldsValidator_Factory(resourceProvider, phoneValidatorProvider);
  }

  /**
   * Takes ready instances, so a validator can be built from a chosen resource provider and phone
   * validator without any Dagger providers.
   */
  public static DeliveryFieldsValidator newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    return new DeliveryFieldsValidator(resourceProvider, phoneValidator);
  }
}
