/*
 * Sets the injected fields of EmailEditActivity from a fixed set of providers. create stores nine
 * providers, and each injectMembers call first fills the four fields inherited from BaseActivity
 * through BaseActivity_MembersInjector, then the five fields declared on the activity. Three
 * inherited dependencies are handed over as lazies that resolve on first use, while the
 * dispatching injector and every activity field are fetched immediately. The static per-field
 * setters can also be called on their own to set a single field.
 */
package com.selmetec.youla.features.settings.email.presentation;

import com.selmetec.youla.analitycs.api.model.EmailStat;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.settings.email.data.EmailRepositoryImpl;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailEditActivity_MembersInjector implements MembersInjector<EmailEditActivity> {
  // Providers are kept rather than their values, so every injectMembers call asks them again.
  // Whether that yields a new instance depends on how each binding is scoped.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  private final Provider<ResourceProvider> resourceProviderSource;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<EmailRepositoryImpl> emailRepositoryProvider;

  private final Provider<EmailStat> emailStatProvider;

  // Private, so instances are made only through create, which takes the providers in this same
  // order.
  private EmailEditActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<ResourceProvider> resourceProviderSource,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<EmailRepositoryImpl> emailRepositoryProvider,
      Provider<EmailStat> emailStatProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.resourceProviderSource = resourceProviderSource;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.emailStatProvider = emailStatProvider;
  }

  public static MembersInjector<EmailEditActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<ResourceProvider> resourceProviderSource,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<EmailRepositoryImpl> emailRepositoryProvider,
      Provider<EmailStat> emailStatProvider) {
    // Each provider type here is distinct, so an argument in the wrong position does not compile.
    return new EmailEditActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, resourceProviderSource, schedulersFactoryProvider, userServiceProvider, emailRepositoryProvider, emailStatProvider);
  }

  @Override
  public void injectMembers(EmailEditActivity instance) {
    // DoubleCheck.lazy wraps the provider so the media picker delegate is created on the first
    // get, and that same instance is returned afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the three lazies around it, the dispatching injector is resolved now and passed as a
    // ready value.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // Activity-level fields are set after the inherited ones. All five must be in place before
    // EmailEditActivity.onCreate reads them to build its view model factory.
    injectResourceProvider(instance, resourceProviderSource.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectEmailRepository(instance, emailRepositoryProvider.get());
    injectEmailStat(instance, emailStatProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The field is
  // package-visible, which is why a class in the same package can assign it directly.
  @InjectedFieldSignature("com.selmetec.youla.features.settings.email.presentation.EmailEditActivity.resourceProvider")
  public static void injectResourceProvider(EmailEditActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.email.presentation.EmailEditActivity.schedulersFactory")
  public static void injectSchedulersFactory(EmailEditActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.email.presentation.EmailEditActivity.userService")
  public static void injectUserService(EmailEditActivity instance, UserServiceProvider userService) {
    instance.userService = userService;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.email.presentation.EmailEditActivity.emailRepository")
  public static void injectEmailRepository(EmailEditActivity instance,
      EmailRepositoryImpl emailRepository) {
    instance.emailRepository = emailRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.email.presentation.EmailEditActivity.emailStat")
  public static void injectEmailStat(EmailEditActivity instance, EmailStat emailStat) {
    instance.emailStat = emailStat;
  }
}
