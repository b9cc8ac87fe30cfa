/*
 * Fills a YDynamicFieldActivity's injectable fields from five providers. injectMembers hands the
 * fragment injector, the media picker delegate and the activity tracker to
 * BaseActivity_MembersInjector for the inherited fields, then sets dynamicItemCreator and
 * imageLoaderProvider through the static methods below. The providers are stored at construction
 * and get() is called on them only when injectMembers runs. The delegate and the tracker are given
 * to the activity as memoizing Lazy wrappers rather than as resolved objects.
 */
package com.selmetec.youla.activities.fields;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.dynamic.DynamicItemCreator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class YDynamicFieldActivity_MembersInjector implements MembersInjector<YDynamicFieldActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegate;

  private final Provider<ActivityTrackerImpl> activityTracker;

  private final Provider<DynamicItemCreator> dynamicItemCreator;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  /**
   * Keeps the five providers for later use; none is asked for a value until injectMembers runs.
   */
  public YDynamicFieldActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegate,
      Provider<ActivityTrackerImpl> activityTracker,
      Provider<DynamicItemCreator> dynamicItemCreator,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
    this.mediaPickerDelegate = mediaPickerDelegate;
    this.activityTracker = activityTracker;
    this.dynamicItemCreator = dynamicItemCreator;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(YDynamicFieldActivity instance) {
    // The inherited fields go in first, then this activity's own two, matching the class hierarchy
    // from the top down.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjector.get());
    // Each DoubleCheck.lazy wrapper creates its object on the first Lazy.get() and returns that
    // same object on later calls.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegate));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTracker));
    // The DynamicItemCreator and ImageLoaderProvider are resolved immediately, unlike the two
    // Lazy-wrapped base fields.
    injectDynamicItemCreator(instance, dynamicItemCreator.get());
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  /**
   * Takes the same five providers as the constructor, in the same positions. Every type is
   * distinct, so a wrong order is a compile error.
   */
  public static MembersInjector<YDynamicFieldActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegate,
      Provider<ActivityTrackerImpl> activityTracker,
      Provider<DynamicItemCreator> dynamicItemCreator,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new YDynamicFieldActivity_MembersInjector(dispatchingFragmentsInjector, mediaPickerDelegate, activityTracker, dynamicItemCreator, imageLoaderProvider);
  }

  /**
   * Writes the field directly, so dynamicItemCreator must be reachable from this package; the
   * annotation records its full name.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.fields.YDynamicFieldActivity.dynamicItemCreator")
  public static void injectDynamicItemCreator(YDynamicFieldActivity instance,
      DynamicItemCreator dynamicItemCreator) {
    instance.dynamicItemCreator = dynamicItemCreator;
  }

  /**
   * Sets the activity's imageLoaderProvider field to the instance passed in, without any check or
   * wrapping.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.fields.YDynamicFieldActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(YDynamicFieldActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
