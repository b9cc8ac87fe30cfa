/*
 * Dagger factory for VasAutoBoostMapper, built from a single DateTimeFormatter from this project's
 * utils package. create captures the provider, and get resolves it each time before calling
 * newInstance.
 */
package com.selmetec.youla.domain.mappers;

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
public final class VasAutoBoostMapper_Factory implements Factory<VasAutoBoostMapper> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private VasAutoBoostMapper_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public VasAutoBoostMapper get() {
    // The provider is read on every call, so two get calls give two separate mapper objects.
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static VasAutoBoostMapper_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new VasAutoBoostMapper_Factory(dateTimeFormatterProvider);
  }

  // Lets callers build the mapper without going through a provider.
  public static VasAutoBoostMapper newInstance(DateTimeFormatter dateTimeFormatter) {
    return new VasAutoBoostMapper(dateTimeFormatter);
  }
}
