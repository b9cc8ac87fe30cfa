/*
 * Supplies TariffViewModel instances to Dagger from eighteen dependency providers. create stores
 * the providers in a factory object. Each get() reads every provider once, in a fixed order, and
 * hands the results to newInstance. newInstance passes them unchanged, in the same order, to the
 * TariffViewModel constructor. The factory holds no state beyond the providers, so one instance
 * can serve any number of get() calls, each producing its own view model. Because newInstance is
 * static and takes plain values, callers that already hold every dependency can build the view
 * model without going through providers.
 */
package com.selmetec.youla.tariff.presentation.viewmodels;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.mapper.MultiOfferUrlDelegate;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics;
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository;
import com.selmetec.youla.tariff.domain.AnalyticDelegate;
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.PayWebViewInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.PaymentEventDelegateImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffBannerFeatureInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFeatureInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor;
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffViewModel_Factory implements Factory<TariffViewModel> {
  /**
   * This is the first of eighteen provider fields. Their order matches the parameter order of the
   * constructor, create, newInstance and the argument list in get. A new dependency must be added
   * at the same position in all four places, or values will be passed to the wrong constructor
   * slot.
   */
  private final Provider<CallMeInteractorImpl> callMeInteractorProvider;

  private final Provider<PayWebViewInteractorImpl> payWebViewInteractorProvider;

  private final Provider<OnbordingInteractorImpl> onbordingInteractorProvider;

  private final Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider;

  private final Provider<TariffInteractor> tariffInteractorProvider;

  private final Provider<TariffFeatureInteractor> tariffFeatureInteractorProvider;

  /**
   * This field, resourceProvider and userServiceProvider wrap types whose own names end in
   * Provider. Calling get() on them returns the CurrentUserInfoProvider, ResourceProvider and
   * UserServiceProvider objects themselves, and those objects are what the view model receives.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  private final Provider<TariffBannerFeatureInteractor> tariffBannerFeatureInteractorProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<TariffInfoRepository> tariffInfoRepositoryProvider;

  private final Provider<MultiOfferUrlDelegate> multiOfferUrlDelegateProvider;

  /**
   * This is the last provider, and its value becomes the final TariffViewModel constructor
   * argument.
   */
  private final Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider;

  /**
   * Private, so a factory is only built through create. The constructor only stores each provider
   * and calls get() on none of them, so dependency resolution is postponed until get().
   */
  private TariffViewModel_Factory(Provider<CallMeInteractorImpl> callMeInteractorProvider, Provider<PayWebViewInteractorImpl> payWebViewInteractorProvider, Provider<OnbordingInteractorImpl> onbordingInteractorProvider, Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider, Provider<TariffInteractor> tariffInteractorProvider, Provider<TariffFeatureInteractor> tariffFeatureInteractorProvider, Provider<CurrentUserInfoProvider> currentUserInfoProvider, Provider<ResourceProvider> resourceProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AnalyticDelegate> analyticDelegateProvider, Provider<TariffBannerFeatureInteractor> tariffBannerFeatureInteractorProvider, Provider<UserServiceProvider> userServiceProvider, Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider, Provider<BundleFactory> bundleFactoryProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<TariffInfoRepository> tariffInfoRepositoryProvider, Provider<MultiOfferUrlDelegate> multiOfferUrlDelegateProvider, Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider) {  
    this.callMeInteractorProvider = callMeInteractorProvider;
    this.payWebViewInteractorProvider = payWebViewInteractorProvider;
    this.onbordingInteractorProvider = onbordingInteractorProvider;
    this.paymentEventDelegateProvider = paymentEventDelegateProvider;
    this.tariffInteractorProvider = tariffInteractorProvider;
    this.tariffFeatureInteractorProvider = tariffFeatureInteractorProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticDelegateProvider = analyticDelegateProvider;
    this.tariffBannerFeatureInteractorProvider = tariffBannerFeatureInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.tariffEmptyItemFactoryProvider = tariffEmptyItemFactoryProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.tariffInfoRepositoryProvider = tariffInfoRepositoryProvider;
    this.multiOfferUrlDelegateProvider = multiOfferUrlDelegateProvider;
    this.infoBlockAnalyticsProvider = infoBlockAnalyticsProvider;
  }

  /**
   * Static entry point that returns a new factory on every call. The factory keeps no cache, so
   * two factories over the same providers still produce distinct view models, and any sharing of
   * the dependencies themselves depends on what each provider returns.
   */
  public static TariffViewModel_Factory create(Provider<CallMeInteractorImpl> callMeInteractorProvider, Provider<PayWebViewInteractorImpl> payWebViewInteractorProvider, Provider<OnbordingInteractorImpl> onbordingInteractorProvider, Provider<PaymentEventDelegateImpl> paymentEventDelegateProvider, Provider<TariffInteractor> tariffInteractorProvider, Provider<TariffFeatureInteractor> tariffFeatureInteractorProvider, Provider<CurrentUserInfoProvider> currentUserInfoProvider, Provider<ResourceProvider> resourceProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AnalyticDelegate> analyticDelegateProvider, Provider<TariffBannerFeatureInteractor> tariffBannerFeatureInteractorProvider, Provider<UserServiceProvider> userServiceProvider, Provider<TariffEmptyItemFactory> tariffEmptyItemFactoryProvider, Provider<BundleFactory> bundleFactoryProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<TariffInfoRepository> tariffInfoRepositoryProvider, Provider<MultiOfferUrlDelegate> multiOfferUrlDelegateProvider, Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider) {
    return new TariffViewModel_Factory(callMeInteractorProvider, payWebViewInteractorProvider, onbordingInteractorProvider, paymentEventDelegateProvider, tariffInteractorProvider, tariffFeatureInteractorProvider, currentUserInfoProvider, resourceProvider, schedulersFactoryProvider, analyticDelegateProvider, tariffBannerFeatureInteractorProvider, userServiceProvider, tariffEmptyItemFactoryProvider, bundleFactoryProvider, dateTimeFormatterProvider, tariffInfoRepositoryProvider, multiOfferUrlDelegateProvider, infoBlockAnalyticsProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies. No checks are done here, so
   * a null argument reaches the TariffViewModel constructor as it is. The parameter order must
   * stay in step with the constructor call below.
   */
  public static TariffViewModel newInstance(CallMeInteractorImpl callMeInteractor, PayWebViewInteractorImpl payWebViewInteractor, OnbordingInteractorImpl onbordingInteractor, PaymentEventDelegateImpl paymentEventDelegate, TariffInteractor tariffInteractor, TariffFeatureInteractor tariffFeatureInteractor, CurrentUserInfoProvider currentUserInfo, ResourceProvider resources, SchedulersFactory schedulersFactory, AnalyticDelegate analyticDelegate, TariffBannerFeatureInteractor tariffBannerFeatureInteractor, UserServiceProvider userService, TariffEmptyItemFactory tariffEmptyItemFactory, BundleFactory bundleFactory, DateTimeFormatter dateTimeFormatter, TariffInfoRepository tariffInfoRepository, MultiOfferUrlDelegate multiOfferUrlDelegate, InfoBlockAnalytics infoBlockAnalytics) {
    return new TariffViewModel(callMeInteractor, payWebViewInteractor, onbordingInteractor, paymentEventDelegate, tariffInteractor, tariffFeatureInteractor, currentUserInfo, resources, schedulersFactory, analyticDelegate, tariffBannerFeatureInteractor, userService, tariffEmptyItemFactory, bundleFactory, dateTimeFormatter, tariffInfoRepository, multiOfferUrlDelegate, infoBlockAnalytics);
  }

  @Override
  public TariffViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // callMeInteractorProvider first and infoBlockAnalyticsProvider last. If any provider throws,
    // no view model is created, although providers earlier in the list may already have produced
    // their objects.
    return newInstance(callMeInteractorProvider.get(), payWebViewInteractorProvider.get(), onbordingInteractorProvider.get(), paymentEventDelegateProvider.get(), tariffInteractorProvider.get(), tariffFeatureInteractorProvider.get(), currentUserInfoProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), analyticDelegateProvider.get(), tariffBannerFeatureInteractorProvider.get(), userServiceProvider.get(), tariffEmptyItemFactoryProvider.get(), bundleFactoryProvider.get(), dateTimeFormatterProvider.get(), tariffInfoRepositoryProvider.get(), multiOfferUrlDelegateProvider.get(), infoBlockAnalyticsProvider.get());
  }
}
