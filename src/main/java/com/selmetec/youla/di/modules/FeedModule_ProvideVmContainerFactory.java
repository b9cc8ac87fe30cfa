/*
 * Assembles the MainViewModelContainer for Dagger from six dependencies and
 * FeedModule.provideVmContainer. Four are ViewModelFactory instances (product list, counters,
 * category search, group unarchive popup), plus a SchedulersFactory and a
 * GetChatByProductInteractor. On each get() it resolves all of them and hands them to the module.
 * Construction only stores references, so no dependency is created until get() is called. Each
 * call yields whatever the module returns for that call, since this class holds no cached
 * container.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.factory.MainViewModelContainer;
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel;
import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.CategorySearchVm;
import com.selmetec.youla.vm.CountersVm;
import com.selmetec.youla.vm.ProductListVm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideVmContainerFactory implements Factory<MainViewModelContainer> {
  /**
   * FeedModule instance supplying provideVmContainer; the static path below needs it passed in
   * explicitly.
   */
  private final FeedModule module;

  /**
   * The four view-model factory providers are generic over the view-model type, so each is a
   * distinct binding even though the wrapper type is shared.
   */
  private final Provider<ViewModelFactory<ProductListVm>> productListVmFactoryProvider;

  private final Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider;

  private final Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider;

  private final Provider<ViewModelFactory<GroupUnarchivePopupViewModel>> groupUnarchiveVmFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<GetChatByProductInteractor> getChatByProductInteractorProvider;

  public FeedModule_ProvideVmContainerFactory(FeedModule module,
      Provider<ViewModelFactory<ProductListVm>> productListVmFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider,
      Provider<ViewModelFactory<GroupUnarchivePopupViewModel>> groupUnarchiveVmFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider) {
    this.module = module;
    this.productListVmFactoryProvider = productListVmFactoryProvider;
    this.countersVmFactoryProvider = countersVmFactoryProvider;
    this.categorySearchVmFactoryProvider = categorySearchVmFactoryProvider;
    this.groupUnarchiveVmFactoryProvider = groupUnarchiveVmFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.getChatByProductInteractorProvider = getChatByProductInteractorProvider;
  }

  @Override
  public MainViewModelContainer get() {
    return provideVmContainer(module, productListVmFactoryProvider.get(), countersVmFactoryProvider.get(), categorySearchVmFactoryProvider.get(), groupUnarchiveVmFactoryProvider.get(), schedulersFactoryProvider.get(), getChatByProductInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no checks and resolves nothing.
   */
  public static FeedModule_ProvideVmContainerFactory create(FeedModule module,
      Provider<ViewModelFactory<ProductListVm>> productListVmFactoryProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider,
      Provider<ViewModelFactory<GroupUnarchivePopupViewModel>> groupUnarchiveVmFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider) {
    return new FeedModule_ProvideVmContainerFactory(module, productListVmFactoryProvider, countersVmFactoryProvider, categorySearchVmFactoryProvider, groupUnarchiveVmFactoryProvider, schedulersFactoryProvider, getChatByProductInteractorProvider);
  }

  /**
   * Takes resolved instances rather than providers, letting callers build a container from values
   * they already hold.
   */
  public static MainViewModelContainer provideVmContainer(FeedModule instance,
      ViewModelFactory<ProductListVm> productListVmFactory,
      ViewModelFactory<CountersVm> countersVmFactory,
      ViewModelFactory<CategorySearchVm> categorySearchVmFactory,
      ViewModelFactory<GroupUnarchivePopupViewModel> groupUnarchiveVmFactory,
      SchedulersFactory schedulersFactory,
      GetChatByProductInteractor getChatByProductInteractor) {
    // A null container from the module becomes a NullPointerException with this message rather
    // than a null result.
    return Preconditions.checkNotNull(instance.provideVmContainer(productListVmFactory, countersVmFactory, categorySearchVmFactory, groupUnarchiveVmFactory, schedulersFactory, getChatByProductInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
