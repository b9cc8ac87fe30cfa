/*
 * Fills the injected fields of a TariffFeaturesFragment from three providers supplied to create.
 * injectMembers first passes a lazily resolved media picker delegate to the base fragment's
 * injector. It then sets the fragment's own view model factory and work executor fields. The two
 * static inject methods can also be called on their own to set a single field directly, for
 * example when wiring a fragment by hand.
 */
package com.selmetec.youla.tariff.tariff_features;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class TariffFeaturesFragment_MembersInjector implements MembersInjector<TariffFeaturesFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<TariffFeaturesViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> executorProvider;

  private TariffFeaturesFragment_MembersInjector(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, Provider<ViewModelFactory<TariffFeaturesViewModel>> viewModelFactoryProvider, Provider<Executor> executorProvider) {  
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<TariffFeaturesFragment> create(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, Provider<ViewModelFactory<TariffFeaturesViewModel>> viewModelFactoryProvider, Provider<Executor> executorProvider) {  
      return new TariffFeaturesFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, executorProvider);
  }

  @Override
  public void injectMembers(TariffFeaturesFragment instance) {  
    // DoubleCheck.lazy wraps the provider so the delegate is only fetched on first use and then
    // reused for that Lazy. This call comes first, so the base class fields are set before the
    // subclass fields below.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, the view model factory and the executor are taken from their providers
    // immediately, with one get() each per injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, executorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_features.TariffFeaturesFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffFeaturesFragment instance, ViewModelFactory<TariffFeaturesViewModel> viewModelFactory) {  
    // This is a direct field write, so the viewModelFactory field must stay visible from this
    // package for the assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_features.TariffFeaturesFragment.workExecutor")
  public static void injectWorkExecutor(TariffFeaturesFragment instance, Executor workExecutor) {  
    instance.workExecutor = workExecutor;
  }
}
