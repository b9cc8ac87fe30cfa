/*
 * Supplies CodeConfirmViewModel instances. create records providers for the phone-confirm API, a
 * schedulers factory, a phone validator and an analytics provider. Each get() resolves all four
 * and calls the constructor through newInstance. No scope is recorded here, so every get() builds
 * a new view model.
 */
package com.selmetec.youla.phone_confirm.presentation.code;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.phone_confirm.data.api.PhoneConfirmApi;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeConfirmViewModel_Factory implements Factory<CodeConfirmViewModel> {
  /**
   * Each provider supplies one constructor argument, and get() reads them in the constructor's
   * parameter order.
   */
  private final Provider<PhoneConfirmApi> phoneConfirmApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YPhoneValidator> yPhoneValidatorProvider;

  private final Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider;

  private CodeConfirmViewModel_Factory(Provider<PhoneConfirmApi> phoneConfirmApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider) {
    this.phoneConfirmApiProvider = phoneConfirmApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yPhoneValidatorProvider = yPhoneValidatorProvider;
    this.resumeAnalyticsProvider = resumeAnalyticsProvider;
  }

  /**
   * Each call builds a new view model and asks every provider again. If the API provider is the
   * unscoped PhoneConfirmApi_Factory, a new API object is built as well.
   */
  @Override
  public CodeConfirmViewModel get() {
    return newInstance(phoneConfirmApiProvider.get(), schedulersFactoryProvider.get(), yPhoneValidatorProvider.get(), resumeAnalyticsProvider.get());
  }

  public static CodeConfirmViewModel_Factory create(
      Provider<PhoneConfirmApi> phoneConfirmApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider) {
    return new CodeConfirmViewModel_Factory(phoneConfirmApiProvider, schedulersFactoryProvider, yPhoneValidatorProvider, resumeAnalyticsProvider);
  }

  /**
   * Takes already-resolved values, so a view model can be built without providers. The argument
   * order must match the CodeConfirmViewModel constructor.
   */
  public static CodeConfirmViewModel newInstance(PhoneConfirmApi phoneConfirmApi,
      SchedulersFactory schedulersFactory, YPhoneValidator yPhoneValidator,
      ResumeAnalyticsProvider resumeAnalyticsProvider) {
    return new CodeConfirmViewModel(phoneConfirmApi, schedulersFactory, yPhoneValidator, resumeAnalyticsProvider);
  }
}
