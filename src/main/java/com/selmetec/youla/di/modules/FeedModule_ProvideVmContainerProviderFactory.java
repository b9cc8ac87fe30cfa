/*
 * Dagger factory that asks a FeedModule instance to assemble a MainViewModelContainerProvider from
 * three view model factories, for product lists, counters and category search. It holds the module
 * object itself, which is passed to create together with the three providers. Each get call
 * fetches the three factories and calls the module method again. A null result is refused.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.factory.MainViewModelContainerProvider;
import com.selmetec.youla.vm.CategorySearchVm;
import com.selmetec.youla.vm.CountersVm;
import com.selmetec.youla.vm.ProductListVm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedModule_ProvideVmContainerProviderFactory implements Factory<MainViewModelContainerProvider> {
  // Holds the module instance because provideVmContainerProvider is an instance method, so a
  // module object must be supplied.
  private final FeedModule module;

  private final Provider<ViewModelFactory<ProductListVm>> productListVmFactoryProvider;

  private final Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider;

  private final Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider;

  public FeedModule_ProvideVmContainerProviderFactory(FeedModule module,
      Provider<ViewModelFactory<ProductListVm>> productListVmFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider) {
    this.module = module;
    this.productListVmFactoryProvider = productListVmFactoryProvider;
    this.countersVmFactoryProvider = countersVmFactoryProvider;
    this.categorySearchVmFactoryProvider = categorySearchVmFactoryProvider;
  }

  @Override
  public MainViewModelContainerProvider get() {
    // The three factory providers run in argument order before the module method is called. A
    // provider that throws stops the call before the module method runs.
    return provideVmContainerProvider(module, productListVmFactoryProvider.get(), countersVmFactoryProvider.get(), categorySearchVmFactoryProvider.get());
  }

  public static FeedModule_ProvideVmContainerProviderFactory create(FeedModule module,
      Provider<ViewModelFactory<ProductListVm>> productListVmFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider) {
    return new FeedModule_ProvideVmContainerProviderFactory(module, productListVmFactoryProvider, countersVmFactoryProvider, categorySearchVmFactoryProvider);
  }

  public static MainViewModelContainerProvider provideVmContainerProvider(FeedModule instance,
      ViewModelFactory<ProductListVm> productListVmFactory,
      ViewModelFactory<CountersVm> countersVmFactory,
      ViewModelFactory<CategorySearchVm> categorySearchVmFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites never see a null container provider.
    return Preconditions.checkNotNullFromProvides(instance.provideVmContainerProvider(productListVmFactory, countersVmFactory, categorySearchVmFactory));
  }
}
