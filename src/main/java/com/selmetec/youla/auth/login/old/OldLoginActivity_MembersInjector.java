package com.selmetec.youla.auth.login.old;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OldLoginActivity_MembersInjector implements MembersInjector<OldLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<OldLoginActivityAnalytics> analyticsProvider;

  public OldLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<OldLoginActivityAnalytics> analyticsProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OldLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<OldLoginActivityAnalytics> analyticsProvider) {
    return new OldLoginActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OldLoginActivity instance) {
    // Fields declared by the base activity are injected before this class's own field.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // The media picker delegate is passed as a lazy wrapper. It is created only when the activity
    // first uses it, then reused.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the delegate, analytics is resolved eagerly on every injection.
    injectOldLoginActivityAnalytics(instance, analyticsProvider.get());
  }

  // The annotation names the target field. Renaming that field means this signature must change
  // with it.
  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldLoginActivity.oldLoginActivityAnalytics")
  public static void injectOldLoginActivityAnalytics(OldLoginActivity instance,
      OldLoginActivityAnalytics oldLoginActivityAnalytics) {
    // Writes the field directly, so it cannot be private.
    instance.oldLoginActivityAnalytics = oldLoginActivityAnalytics;
  }
}
