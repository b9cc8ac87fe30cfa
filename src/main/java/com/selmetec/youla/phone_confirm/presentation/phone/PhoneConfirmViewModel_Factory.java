/*
 * Builds PhoneConfirmViewModel instances from an API client, a schedulers factory and an analytics
 * provider. get resolves all three providers and passes the results to newInstance, which calls
 * the constructor, so each get call yields a new view model. create only stores the providers and
 * resolves nothing.
 */
package com.selmetec.youla.phone_confirm.presentation.phone;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.phone_confirm.data.api.PhoneConfirmApi;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PhoneConfirmViewModel_Factory implements Factory<PhoneConfirmViewModel> {
  private final Provider<PhoneConfirmApi> phoneConfirmApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider;

  private PhoneConfirmViewModel_Factory(Provider<PhoneConfirmApi> phoneConfirmApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider) {
    this.phoneConfirmApiProvider = phoneConfirmApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resumeAnalyticsProvider = resumeAnalyticsProvider;
  }

  /**
   * The providers are resolved in constructor argument order on every call. Nothing is cached
   * here, so any sharing of one view model has to happen where this factory is used.
   */
  @Override
  public PhoneConfirmViewModel get() {
    return newInstance(phoneConfirmApiProvider.get(), schedulersFactoryProvider.get(), resumeAnalyticsProvider.get());
  }

  public static PhoneConfirmViewModel_Factory create(
      Provider<PhoneConfirmApi> phoneConfirmApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider) {
    return new PhoneConfirmViewModel_Factory(phoneConfirmApiProvider, schedulersFactoryProvider, resumeAnalyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers that hold them can build a view model
   * without going through the providers.
   */
  public static PhoneConfirmViewModel newInstance(PhoneConfirmApi phoneConfirmApi,
      SchedulersFactory schedulersFactory, ResumeAnalyticsProvider resumeAnalyticsProvider) {
    return new PhoneConfirmViewModel(phoneConfirmApi, schedulersFactory, resumeAnalyticsProvider);
  }
}
