/*
 * Fills the injected fields of PopupActivity by delegating to the members injectors for
 * BaseActivity and YActivity, whose fields it receives. injectMembers runs in a fixed sequence.
 * First the fragment dispatching injector and the lazy media picker delegate are set through
 * BaseActivity_MembersInjector, then the login intent factory is set through
 * YActivity_MembersInjector.
 */
package com.selmetec.youla.activities.popup;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public PopupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  public static MembersInjector<PopupActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new PopupActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, loginIntentFactoryProvider);
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    // Resolved immediately, unlike the media picker delegate below, so the field already holds a
    // ready dispatching injector once injectMembers returns.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // DoubleCheck.lazy defers creating the media picker delegate until its first use. It then
    // returns the same instance on later calls, even if the provider is unscoped.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The login intent factory is resolved eagerly when injection runs.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
  }
}
