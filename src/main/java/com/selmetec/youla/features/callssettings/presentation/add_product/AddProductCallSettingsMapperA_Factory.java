/*
 * Supplies AddProductCallSettingsMapperA objects for Dagger. The factory holds three providers.
 * Each get() asks them for a value in turn and passes the three results to newInstance, which
 * calls the mapper's constructor. The constructor is private, so create() is the only way to build
 * the factory: callers wire the providers once and then call get() as often as they need.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.utils.PhoneNumberFormatter;
import com.selmetec.youla.utils.DateTimeFormatter;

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
public final class AddProductCallSettingsMapperA_Factory implements Factory<AddProductCallSettingsMapperA> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private AddProductCallSettingsMapperA_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public AddProductCallSettingsMapperA get() {
    // Resolves the providers in field order (resource, phone formatter, date formatter) on every
    // call and builds a new mapper each time. Whether the three dependencies are shared between
    // mappers depends only on what the providers return.
    return newInstance(resourceProvider.get(), phoneNumberFormatterProvider.get(), dateTimeFormatterProvider.get());
  }

  public static AddProductCallSettingsMapperA_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new AddProductCallSettingsMapperA_Factory(resourceProvider, phoneNumberFormatterProvider, dateTimeFormatterProvider);
  }

  // Builds the mapper straight from ready instances. get() goes through this method, so both paths
  // construct the mapper in the same way.
  public static AddProductCallSettingsMapperA newInstance(ResourceProvider resourceProvider,
      PhoneNumberFormatter phoneNumberFormatter, DateTimeFormatter dateTimeFormatter) {
    return new AddProductCallSettingsMapperA(resourceProvider, phoneNumberFormatter, dateTimeFormatter);
  }
}
