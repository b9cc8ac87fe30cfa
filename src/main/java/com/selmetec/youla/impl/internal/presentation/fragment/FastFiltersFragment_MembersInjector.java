/*
 * Fills the dependency fields of a FastFiltersFragment from five providers held by one injector.
 * create stores the providers. For each fragment, injectMembers sets the media picker delegate in
 * the base class as a lazy handle. It then fetches the resource provider, router, view model
 * factory and fragment-dispatching injector at once, passing each to a static setter that writes
 * one field directly.
 */
package com.selmetec.youla.impl.internal.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.impl.internal.domain.router.FastFiltersRouter;
import com.selmetec.youla.impl.internal.presentation.view_model.FastFiltersViewModel;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FastFiltersFragment_MembersInjector implements MembersInjector<FastFiltersFragment> {
  /**
   * This provider is wrapped in DoubleCheck.lazy during injection instead of being called, so no
   * delegate is built until the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FastFiltersRouter> routerProvider;

  private final Provider<ViewModelFactory<FastFiltersViewModel>> vmFactoryProvider;

  /**
   * Held with the type DispatchingAndroidInjector<Object>. Its value is only assigned to the
   * fragment and is not used here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private FastFiltersFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<FastFiltersRouter> routerProvider,
      Provider<ViewModelFactory<FastFiltersViewModel>> vmFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.routerProvider = routerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
  }

  public static MembersInjector<FastFiltersFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<FastFiltersRouter> routerProvider,
      Provider<ViewModelFactory<FastFiltersViewModel>> vmFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider) {
    return new FastFiltersFragment_MembersInjector(mediaPickerDelegateProvider, resourceProviderProvider, routerProvider, vmFactoryProvider, dispatchingFragmentsInjectorProvider);
  }

  @Override
  public void injectMembers(FastFiltersFragment instance) {
    // The superclass field is set first, through the base fragment's injector, before any field of
    // this class. DoubleCheck.lazy wraps the provider so the first Lazy.get() fetches the delegate
    // and later calls return the cached one. Each injectMembers call makes a new Lazy, so two
    // fragments never share that cache.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The other four providers are called now, once each per injectMembers call and in this order.
    // If one of them throws, the fields above stay set and the ones below are left untouched.
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
  }

  /**
   * Each setter here writes its field directly with no null check, so the field must stay
   * non-private and reachable from this package. The annotation names the exact field written.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment.resourceProvider")
  public static void injectResourceProvider(FastFiltersFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment.router")
  public static void injectRouter(FastFiltersFragment instance, FastFiltersRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment.vmFactory")
  public static void injectVmFactory(FastFiltersFragment instance,
      ViewModelFactory<FastFiltersViewModel> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment.dispatchingFragmentsInjector")
  public static void injectDispatchingFragmentsInjector(FastFiltersFragment instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }
}
