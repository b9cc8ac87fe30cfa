/*
 * Fills DeliveryInfoActivity's fields from eight Dagger providers. Four providers serve members
 * declared on BaseActivity and are delegated to BaseActivity_MembersInjector. The other four set
 * the activity's own phone validator, image loader, date formatter and A/B config provider. create
 * is the only way to build an instance, since the constructor is private. injectMembers writes the
 * base members first and then the activity's own, and the static inject methods assign each
 * package-private field directly.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.info;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeliveryInfoActivity_MembersInjector implements MembersInjector<DeliveryInfoActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<AbConfigProvider> abConfigProviderSource;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  private DeliveryInfoActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<YPhoneValidator> phoneValidatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<AbConfigProvider> abConfigProviderSource) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.abConfigProviderSource = abConfigProviderSource;
  }

  public static MembersInjector<DeliveryInfoActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<YPhoneValidator> phoneValidatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<AbConfigProvider> abConfigProviderSource) {
    return new DeliveryInfoActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, phoneValidatorProvider, imageLoaderProvider, dateTimeFormatterProvider, abConfigProviderSource);
  }

  /**
   * The media picker delegate, activity tracker and notice overlay are wrapped in
   * DoubleCheck.lazy, so each is fetched from its provider on the first get and then cached. The
   * dispatching injector and the four activity fields are fetched with get() on every call.
   */
  @Override
  public void injectMembers(DeliveryInfoActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // The values come from get() on each call, so whether two activities share an instance depends
    // on how each provider is bound.
    injectPhoneValidator(instance, phoneValidatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectAbConfigProvider(instance, abConfigProviderSource.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity.phoneValidator")
  public static void injectPhoneValidator(DeliveryInfoActivity instance,
      YPhoneValidator phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity.imageLoader")
  public static void injectImageLoader(DeliveryInfoActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity.dateTimeFormatter")
  public static void injectDateTimeFormatter(DeliveryInfoActivity instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  /**
   * The provider passed in as abConfigProviderSource is what fills the activity's abConfigProvider
   * field, which bindServiceType reads for the delivery-type flag.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity.abConfigProvider")
  public static void injectAbConfigProvider(DeliveryInfoActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }
}
