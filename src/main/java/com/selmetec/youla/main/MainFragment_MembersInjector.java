/*
 * Fills the injectable fields of an already constructed MainFragment. injectMembers() first sets
 * the media picker delegate declared on the base fragment, using the base class's injector, and
 * then sets five MainFragment fields through the static inject methods. Those methods assign
 * fields directly, so the fields must be visible from this package. Because the methods are public
 * and static, any other code can call them to set one field at a time without building an
 * injector.
 */
package com.selmetec.youla.main;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.counter.presentation.CountersVm;
import com.selmetec.youla.main.navigation.MainScreenRouter;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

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
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  // This is the only provider wrapped in a lazy holder rather than resolved at injection time.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<MainScreenRouter> mainScreenRouterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private MainFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<MainScreenRouter> mainScreenRouterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mainScreenRouterProvider = mainScreenRouterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.countersVmFactoryProvider = countersVmFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and returns
    // that same object afterwards. The media picker delegate is therefore not created during
    // injection. The base-class field is set before any subclass field.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining dependencies are resolved eagerly, one provider call each, in this order. A
    // provider that throws leaves the fields after it unset.
    injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMainRouter(instance, mainScreenRouterProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectCountersVmFactory(instance, countersVmFactoryProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
  }

  // Returns a new injector holding the six providers on each call; nothing is resolved until
  // injectMembers() runs.
  public static MembersInjector<MainFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<MainScreenRouter> mainScreenRouterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new MainFragment_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, mainScreenRouterProvider, schedulersFactoryProvider, countersVmFactoryProvider, yExecutorsProvider);
  }

  // The annotation records which MainFragment field this method writes. The assignment replaces
  // any earlier value, and there is no null check.
  @InjectedFieldSignature("com.selmetec.youla.main.MainFragment.dispatchingFragmentsInjector")
  public static void injectDispatchingFragmentsInjector(MainFragment instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }

  @InjectedFieldSignature("com.selmetec.youla.main.MainFragment.mainRouter")
  public static void injectMainRouter(MainFragment instance, MainScreenRouter mainRouter) {
    instance.mainRouter = mainRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.main.MainFragment.schedulersFactory")
  public static void injectSchedulersFactory(MainFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // Stores the view model factory itself, not a CountersVm instance.
  @InjectedFieldSignature("com.selmetec.youla.main.MainFragment.countersVmFactory")
  public static void injectCountersVmFactory(MainFragment instance,
      ViewModelFactory<CountersVm> countersVmFactory) {
    instance.countersVmFactory = countersVmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.main.MainFragment.yExecutors")
  public static void injectYExecutors(MainFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }
}
