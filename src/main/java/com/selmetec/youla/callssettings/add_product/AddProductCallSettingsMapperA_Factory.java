/*
 * Produces AddProductCallSettingsMapperA from three dependencies: a ResourceProvider, a
 * PhoneNumberFormatter and a DateTimeFormatter. The constructor and create just store one Provider
 * for each. get resolves all three and forwards them in that order to newInstance, which calls the
 * mapper constructor. No caching is done, so every get returns a new mapper.
 */
package com.selmetec.youla.callssettings.add_product;

import com.selmetec.youla.formatter.PhoneNumberFormatter;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProductCallSettingsMapperA_Factory implements Factory<AddProductCallSettingsMapperA> {
  // Named after the type it yields, without the Provider suffix its siblings carry, but it is
  // still a Dagger Provider resolved on each get.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public AddProductCallSettingsMapperA_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public AddProductCallSettingsMapperA get() {
    // The three arguments all have different types, so putting them in the wrong order would fail
    // to compile rather than silently pass the wrong value.
    return newInstance(resourceProvider.get(), phoneNumberFormatterProvider.get(), dateTimeFormatterProvider.get());
  }

  public static AddProductCallSettingsMapperA_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new AddProductCallSettingsMapperA_Factory(resourceProvider, phoneNumberFormatterProvider, dateTimeFormatterProvider);
  }

  public static AddProductCallSettingsMapperA newInstance(ResourceProvider resourceProvider,
      PhoneNumberFormatter phoneNumberFormatter, DateTimeFormatter dateTimeFormatter) {
    return new AddProductCallSettingsMapperA(resourceProvider, phoneNumberFormatter, dateTimeFormatter);
  }
}
