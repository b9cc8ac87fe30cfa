/*
 * Fills an AdditionFieldsActivity's injectable fields from five providers. injectMembers first
 * sets the three fields inherited from the base activity through BaseActivity_MembersInjector,
 * then the activity's field mapper and image loader provider through the static methods below. The
 * providers are stored at construction and get() is called on them only when injectMembers runs.
 * The media picker delegate and the activity tracker reach the activity as Lazy wrappers, which
 * are resolved on first use.
 */
package com.selmetec.youla.activities.fields;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.filters.FilterFieldFromSelectItemMapper;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AdditionFieldsActivity_MembersInjector implements MembersInjector<AdditionFieldsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegate;

  private final Provider<ActivityTrackerImpl> activityTracker;

  private final Provider<FilterFieldFromSelectItemMapper> filterFieldMapper;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  /**
   * Stores the five providers without calling any of them, so a dependency is created only when
   * injectMembers runs.
   */
  public AdditionFieldsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegate,
      Provider<ActivityTrackerImpl> activityTracker,
      Provider<FilterFieldFromSelectItemMapper> filterFieldMapper,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
    this.mediaPickerDelegate = mediaPickerDelegate;
    this.activityTracker = activityTracker;
    this.filterFieldMapper = filterFieldMapper;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(AdditionFieldsActivity instance) {
    // The inherited BaseActivity fields are set before this activity's own two fields, following
    // the class hierarchy from the top down.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjector.get());
    // Both DoubleCheck.lazy wrappers build their object on the first Lazy.get() and return that
    // same object afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegate));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTracker));
    // The FilterFieldFromSelectItemMapper provider feeds the field named fieldMapper, not one
    // named after the provider.
    injectFieldMapper(instance, filterFieldMapper.get());
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  /**
   * Takes the same five providers as the constructor, in the same order. The types all differ, so
   * putting them in the wrong order fails to compile.
   */
  public static MembersInjector<AdditionFieldsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegate,
      Provider<ActivityTrackerImpl> activityTracker,
      Provider<FilterFieldFromSelectItemMapper> filterFieldMapper,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new AdditionFieldsActivity_MembersInjector(dispatchingFragmentsInjector, mediaPickerDelegate, activityTracker, filterFieldMapper, imageLoaderProvider);
  }

  /**
   * Assigns the field directly, which requires fieldMapper to be reachable from this package; the
   * annotation names the exact target field.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.fields.AdditionFieldsActivity.fieldMapper")
  public static void injectFieldMapper(AdditionFieldsActivity instance,
      FilterFieldFromSelectItemMapper fieldMapper) {
    instance.fieldMapper = fieldMapper;
  }

  /**
   * Sets the activity's imageLoaderProvider field to the instance passed in, with no check or
   * wrapping.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.fields.AdditionFieldsActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(AdditionFieldsActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
