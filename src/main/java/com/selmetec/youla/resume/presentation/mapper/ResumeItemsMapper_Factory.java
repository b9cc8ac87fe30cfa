/*
 * Creates ResumeItemsMapper objects from three providers: resources, a formatter and a phone
 * validator. create only captures the providers. Each call to get pulls one value from each
 * provider in declaration order and hands them to newInstance, which calls the mapper constructor
 * with the same argument order.
 */
package com.selmetec.youla.resume.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResumeItemsMapper_Factory implements Factory<ResumeItemsMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private ResumeItemsMapper_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<Formatter> formatterProvider, Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.formatterProvider = formatterProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the resource provider is asked first, and if it
   * throws, the other two providers are never called and no mapper is built.
   */
  @Override
  public ResumeItemsMapper get() {
    return newInstance(resourceProviderProvider.get(), formatterProvider.get(), phoneValidatorProvider.get());
  }

  public static ResumeItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider, Provider<Formatter> formatterProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new ResumeItemsMapper_Factory(resourceProviderProvider, formatterProvider, phoneValidatorProvider);
  }

  /**
   * Usable without a factory instance, for example when all three dependencies are already at
   * hand.
   */
  public static ResumeItemsMapper newInstance(ResourceProvider resourceProvider,
      Formatter formatter, YPhoneValidator phoneValidator) {
    return new ResumeItemsMapper(resourceProvider, formatter, phoneValidator);
  }
}
