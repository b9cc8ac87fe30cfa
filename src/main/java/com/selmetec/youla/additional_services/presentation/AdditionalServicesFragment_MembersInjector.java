/*
 * Fills the injectable fields of an AdditionalServicesFragment that already exists. create
 * captures five providers, and injectMembers first sets the field declared by the base fragment
 * class through BaseFragment_MembersInjector, then the fragment's own scheduler factory,
 * view-model factory, router and executors through the static inject methods here. Those static
 * methods assign the fields directly, so the fields must stay non-private and keep the names
 * recorded in InjectedFieldSignature.
 */
package com.selmetec.youla.additional_services.presentation;

import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesRouter;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdditionalServicesFragment_MembersInjector implements MembersInjector<AdditionalServicesFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdditionalServicesViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AdditionalServicesRouter> routerProvider;

  private final Provider<YExecutors> executorsProvider;

  private AdditionalServicesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdditionalServicesViewModel.Factory> viewModelFactoryProvider,
      Provider<AdditionalServicesRouter> routerProvider,
      Provider<YExecutors> executorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public void injectMembers(AdditionalServicesFragment instance) {
    // The media picker delegate is wrapped in DoubleCheck.lazy, so its provider is not called
    // here; it runs on the first get of the Lazy, and that result is reused for later gets on the
    // same fragment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each of the remaining four providers is called once per injectMembers call, so injecting the
    // same fragment twice asks them again and overwrites the fields.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * Returned as the MembersInjector interface; the private constructor leaves this the only way to
   * build one.
   */
  public static MembersInjector<AdditionalServicesFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdditionalServicesViewModel.Factory> viewModelFactoryProvider, Provider<AdditionalServicesRouter> routerProvider,
      Provider<YExecutors> executorsProvider) {
    return new AdditionalServicesFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider, routerProvider, executorsProvider);
  }

  /**
   * Public and static so any injector can set this single field without building this class, the
   * same way injectMembers uses the base fragment's injector for the inherited field.
   */
  @InjectedFieldSignature("com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment.executors")
  public static void injectExecutors(AdditionalServicesFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment.router")
  public static void injectRouter(AdditionalServicesFragment instance,
      AdditionalServicesRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment.schedulersFactory")
  public static void injectSchedulersFactory(AdditionalServicesFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment.viewModelFactory")
  public static void injectViewModelFactory(AdditionalServicesFragment instance,
      AdditionalServicesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
