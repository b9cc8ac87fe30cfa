package com.selmetec.youla.reviews.presentation.reviews_list;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewMapper_Factory implements Factory<ReviewMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private ReviewMapper_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ReviewMapper get() {
    // Because newInstance always uses new, each get returns a distinct mapper, even when the two
    // providers hand back shared objects.
    return newInstance(resourceProviderProvider.get(), dateTimeFormatterProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory; as a Factory of
   * ReviewMapper it can be passed wherever a Provider of ReviewMapper is expected.
   */
  public static ReviewMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ReviewMapper_Factory(resourceProviderProvider, dateTimeFormatterProvider);
  }

  public static ReviewMapper newInstance(ResourceProvider resourceProvider,
      DateTimeFormatter dateTimeFormatter) {
    return new ReviewMapper(resourceProvider, dateTimeFormatter);
  }
}
