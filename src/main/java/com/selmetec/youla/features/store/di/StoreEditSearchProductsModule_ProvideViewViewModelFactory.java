/*
 * Builds the view model for the store-edit product search screen, typed as
 * BaseVm<StoreEditProductSearchViewState>. get() resolves the block-type String, then passes it to
 * the module together with three view-model providers that have not been resolved. The module
 * method picks the result, and only it decides which provider gets called. Nothing is cached, so
 * each get() repeats the whole step.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditBlockProductSearchViewModel;
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditMultipleProductsSearchViewModel;
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState;
import com.selmetec.youla.store.edit.single_product_block.presentation.view_model.StoreEditSingleProductViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.BlockTypeQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreEditSearchProductsModule_ProvideViewViewModelFactory implements Factory<BaseVm<StoreEditProductSearchViewState>> {
  // Module instance whose provideViewViewModel makes the choice; it is an instance method, so the
  // module must be kept.
  private final StoreEditSearchProductsModule module;

  // Block type source; resolved on every get() because the module takes the plain String.
  private final Provider<String> blockTypeProvider;

  // First of three alternative view-model sources; all three are stored and forwarded as
  // providers, never as instances.
  private final Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider;

  private final Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsViewModelProvider;

  private final Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider;

  private StoreEditSearchProductsModule_ProvideViewViewModelFactory(
      StoreEditSearchProductsModule module, Provider<String> blockTypeProvider,
      Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider,
      Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsViewModelProvider,
      Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider) {
    this.module = module;
    this.blockTypeProvider = blockTypeProvider;
    this.singleProductViewModelProvider = singleProductViewModelProvider;
    this.multipleProductsViewModelProvider = multipleProductsViewModelProvider;
    this.blockProductSearchViewModelProvider = blockProductSearchViewModelProvider;
  }

  @Override
  public BaseVm<StoreEditProductSearchViewState> get() {
    // Only blockTypeProvider is resolved here. The other three go through as they are, so a view
    // model is created only if the module calls get() on its provider.
    return provideViewViewModel(module, blockTypeProvider.get(), singleProductViewModelProvider, multipleProductsViewModelProvider, blockProductSearchViewModelProvider);
  }

  // The constructor is private, so the generated component wires this factory only through this
  // method.
  public static StoreEditSearchProductsModule_ProvideViewViewModelFactory create(
      StoreEditSearchProductsModule module, Provider<String> blockTypeProvider,
      Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider,
      Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsViewModelProvider,
      Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider) {
    return new StoreEditSearchProductsModule_ProvideViewViewModelFactory(module, blockTypeProvider, singleProductViewModelProvider, multipleProductsViewModelProvider, blockProductSearchViewModelProvider);
  }

  // The parameters are javax.inject.Provider, which dagger.internal.Provider extends, so the
  // fields can be passed straight through.
  public static BaseVm<StoreEditProductSearchViewState> provideViewViewModel(
      StoreEditSearchProductsModule instance, String blockType,
      javax.inject.Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider,
      javax.inject.Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsViewModelProvider,
      javax.inject.Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider) {
    // A null view model from the module fails here with a NullPointerException instead of reaching
    // the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideViewViewModel(blockType, singleProductViewModelProvider, multipleProductsViewModelProvider, blockProductSearchViewModelProvider));
  }
}
