/*
 * Builds VasPaymentsMapper objects from three suppliers: a ResourceProvider, a YPhoneValidator and
 * a CostFormatter. create wraps the suppliers once. Each get resolves them in that order and
 * passes the results to newInstance, which calls the constructor. YPhoneValidator is also a
 * dependency of PopupCardDelegate_Factory, so the two factories may receive the same supplier.
 */
package com.selmetec.youla.payment_services.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasPaymentsMapper_Factory implements Factory<VasPaymentsMapper> {
  /**
   * First constructor argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Second constructor argument.
   */
  private final Provider<YPhoneValidator> yPhoneValidatorProvider;

  /**
   * Third constructor argument, resolved last.
   */
  private final Provider<CostFormatter> costFormatterProvider;

  private VasPaymentsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.yPhoneValidatorProvider = yPhoneValidatorProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public VasPaymentsMapper get() {
    // Java evaluates these calls left to right, so resources are obtained first and the formatter
    // last. Each get returns a new mapper.
    return newInstance(resourceProvider.get(), yPhoneValidatorProvider.get(), costFormatterProvider.get());
  }

  /**
   * The argument order must match the private constructor, which assigns each supplier to its
   * field.
   */
  public static VasPaymentsMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new VasPaymentsMapper_Factory(resourceProvider, yPhoneValidatorProvider, costFormatterProvider);
  }

  public static VasPaymentsMapper newInstance(ResourceProvider resourceProvider,
      YPhoneValidator yPhoneValidator, CostFormatter costFormatter) {
    // Parameter order follows the VasPaymentsMapper constructor.
    return new VasPaymentsMapper(resourceProvider, yPhoneValidator, costFormatter);
  }
}
