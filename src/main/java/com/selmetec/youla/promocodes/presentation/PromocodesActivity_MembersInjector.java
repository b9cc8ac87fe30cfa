/*
 * Fills the injectable fields of a PromocodesActivity after Android has constructed it, since the
 * framework instantiates activities itself. injectMembers first sets the inherited fields through
 * BaseActivity_MembersInjector and then sets this screen's own fields through the static inject
 * methods, each of which writes one field directly. The eight providers are captured at
 * construction and are resolved only when injectMembers runs, and two of them are handed over as
 * lazy handles instead of being resolved at once.
 */
package com.selmetec.youla.promocodes.presentation;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.promocodes.domain.PromocodesIntentDelegate;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PromocodesActivity_MembersInjector implements MembersInjector<PromocodesActivity> {
  /**
   * Resolved eagerly and passed to the base activity's dispatching-injector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  /**
   * Never resolved here: it is wrapped with DoubleCheck.lazy, so the media picker delegate is
   * created only when the activity first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  private final Provider<PromocodesIntentDelegate> intentDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Dagger keys this binding on the full parameterised type, so the graph must bind exactly
   * ViewModelFactory<PromocodesViewModel>.
   */
  private final Provider<ViewModelFactory<PromocodesViewModel>> viewModelFactoryProvider;

  /**
   * Bound by the type YAdapterItemFactory alone and stored in the throwableItemFactory field; the
   * field name plays no part in which binding is used.
   */
  private final Provider<YAdapterItemFactory> throwableItemFactoryProvider;

  public PromocodesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<PromocodesIntentDelegate> intentDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PromocodesViewModel>> viewModelFactoryProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.intentDelegateProvider = intentDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.throwableItemFactoryProvider = throwableItemFactoryProvider;
  }

  public static MembersInjector<PromocodesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<PromocodesIntentDelegate> intentDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PromocodesViewModel>> viewModelFactoryProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    // Static entry point used by the component; the argument order must mirror the constructor's.
    return new PromocodesActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, imageLoaderProviderProvider, intentDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider, throwableItemFactoryProvider);
  }

  @Override
  public void injectMembers(PromocodesActivity instance) {
    // Base-class fields are injected before the subclass's own fields, so the inherited members
    // are already set when the screen-specific fields are assigned.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get(),
    // and returns that same value afterwards, with locking for concurrent first calls.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // The remaining fields are resolved eagerly in this fixed order; if a provider throws, the
    // earlier fields stay set and the later ones stay unset.
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectPromocodesIntentDelegate(instance, intentDelegateProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThrowableItemFactory(instance, throwableItemFactoryProvider.get());
  }

  /**
   * The annotation records the exact field this method writes, and the field must not be private,
   * or the direct assignment from this class would not compile.
   */
  @InjectedFieldSignature("com.selmetec.youla.promocodes.presentation.PromocodesActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(PromocodesActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.promocodes.presentation.PromocodesActivity.promocodesIntentDelegate")
  public static void injectPromocodesIntentDelegate(PromocodesActivity instance,
      PromocodesIntentDelegate promocodesIntentDelegate) {
    instance.promocodesIntentDelegate = promocodesIntentDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.promocodes.presentation.PromocodesActivity.schedulersFactory")
  public static void injectSchedulersFactory(PromocodesActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.promocodes.presentation.PromocodesActivity.throwableItemFactory")
  public static void injectThrowableItemFactory(PromocodesActivity instance,
      YAdapterItemFactory throwableItemFactory) {
    instance.throwableItemFactory = throwableItemFactory;
  }

  /**
   * Like the other static injectors, this can be called directly by component code that already
   * holds the value, without going through injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.promocodes.presentation.PromocodesActivity.viewModelFactory")
  public static void injectViewModelFactory(PromocodesActivity instance,
      ViewModelFactory<PromocodesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
