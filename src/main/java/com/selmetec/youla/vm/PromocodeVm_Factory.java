/*
 * Wires PromocodeVm with nine dependencies: the promocode API, a data factory, a support helper,
 * the user service, analytics, a reCAPTCHA service, the account manager, a promo code consumer and
 * a schedulers factory. Each dependency sits behind a provider that the factory stores at
 * construction and calls only inside get(). get() then passes the nine results in one positional
 * call to newInstance, which forwards them to the PromocodeVm constructor. Nothing is cached, so
 * every get() yields a separate view model, and any sharing of services across view models is left
 * to the providers.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.PromocodeAnalytics;
import com.selmetec.youla.channels.PromoCodeConsumer;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.promocode.PromocodeDataFactory;
import com.selmetec.youla.services.PromocodeApi;
import com.selmetec.youla.services.ReCaptchaService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodeVm_Factory implements Factory<PromocodeVm> {
  private final Provider<PromocodeApi> promocodeApiProvider;

  private final Provider<PromocodeDataFactory> dataFactoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PromocodeAnalytics> analyticsProvider;

  private final Provider<ReCaptchaService> reCaptchaServiceProvider;

  private final Provider<YAccountManager> accountMangerProvider;

  private final Provider<PromoCodeConsumer> promoCodeConsumerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The nine parameters keep a fixed order that get(), create and newInstance all repeat. Adding a
   * dependency means changing all four signatures together.
   */
  public PromocodeVm_Factory(Provider<PromocodeApi> promocodeApiProvider,
      Provider<PromocodeDataFactory> dataFactoryProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<UserService> userServiceProvider,
      Provider<PromocodeAnalytics> analyticsProvider,
      Provider<ReCaptchaService> reCaptchaServiceProvider,
      Provider<YAccountManager> accountMangerProvider,
      Provider<PromoCodeConsumer> promoCodeConsumerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.promocodeApiProvider = promocodeApiProvider;
    this.dataFactoryProvider = dataFactoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.reCaptchaServiceProvider = reCaptchaServiceProvider;
    this.accountMangerProvider = accountMangerProvider;
    this.promoCodeConsumerProvider = promoCodeConsumerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PromocodeVm get() {
    // The nine provider calls happen in the listed order on the calling thread, before
    // PromocodeVm's constructor starts. An exception from any one of them aborts the build, and no
    // view model is returned.
    return newInstance(promocodeApiProvider.get(), dataFactoryProvider.get(), supportHelperProvider.get(), userServiceProvider.get(), analyticsProvider.get(), reCaptchaServiceProvider.get(), accountMangerProvider.get(), promoCodeConsumerProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor with the identical parameter list. It performs no
   * checks, so a null provider only fails when get() dereferences it.
   */
  public static PromocodeVm_Factory create(Provider<PromocodeApi> promocodeApiProvider,
      Provider<PromocodeDataFactory> dataFactoryProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<UserService> userServiceProvider,
      Provider<PromocodeAnalytics> analyticsProvider,
      Provider<ReCaptchaService> reCaptchaServiceProvider,
      Provider<YAccountManager> accountMangerProvider,
      Provider<PromoCodeConsumer> promoCodeConsumerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PromocodeVm_Factory(promocodeApiProvider, dataFactoryProvider, supportHelperProvider, userServiceProvider, analyticsProvider, reCaptchaServiceProvider, accountMangerProvider, promoCodeConsumerProvider, schedulersFactoryProvider);
  }

  /**
   * Direct construction path that bypasses providers, for callers that already hold all nine
   * objects. It passes them through unchanged.
   */
  public static PromocodeVm newInstance(PromocodeApi promocodeApi, PromocodeDataFactory dataFactory,
      SupportHelper supportHelper, UserService userService, PromocodeAnalytics analytics,
      ReCaptchaService reCaptchaService, YAccountManager accountManger,
      PromoCodeConsumer promoCodeConsumer, SchedulersFactory schedulersFactory) {
    return new PromocodeVm(promocodeApi, dataFactory, supportHelper, userService, analytics, reCaptchaService, accountManger, promoCodeConsumer, schedulersFactory);
  }
}
