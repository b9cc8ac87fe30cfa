/*
 * Supplies the view model for the store-edit product search, typed as BaseVm of the search view
 * state. get() resolves the BlockTypeQualifier-qualified block-type String and hands it to the
 * module, together with three unopened view-model providers; the module returns one result, and a
 * null result is rejected. Nothing is scoped, so each get() asks the module again.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditBlockProductSearchViewModel;
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditMultipleProductsSearchViewModel;
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState;
import com.selmetec.youla.store.edit.single_product_block.presentation.view_model.StoreEditSingleProductViewModel;
import com.selmetec.youla.presentation.viewmodel.BaseVm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.BlockTypeQualifier")
@DaggerGenerated
public final class StoreEditSearchProductsModule_ProvideViewViewModelFactory implements Factory<BaseVm<StoreEditProductSearchViewState>> {
  private final StoreEditSearchProductsModule searchProductsModule;

  /**
   * Qualified block-type string, read once per get() and passed on as a plain value.
   */
  private final Provider<String> blockTypeProvider;

  /**
   * The three view-model providers are kept as providers rather than instances, so the module can
   * choose which, if any, to open for the given block type.
   */
  private final Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider;

  private final Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsSearchViewModelProvider;

  private final Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider;

  public StoreEditSearchProductsModule_ProvideViewViewModelFactory(
      StoreEditSearchProductsModule searchProductsModule,
      Provider<String> blockTypeProvider,
      Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider,
      Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsSearchViewModelProvider,
      Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider) {
    this.searchProductsModule = searchProductsModule;
    this.blockTypeProvider = blockTypeProvider;
    this.singleProductViewModelProvider = singleProductViewModelProvider;
    this.multipleProductsSearchViewModelProvider = multipleProductsSearchViewModelProvider;
    this.blockProductSearchViewModelProvider = blockProductSearchViewModelProvider;
  }

  @Override
  public BaseVm<StoreEditProductSearchViewState> get() {
    // Only the block type is resolved here. The view-model providers pass through untouched, so
    // building a candidate view model is left to the module.
    return provideViewViewModel(searchProductsModule, blockTypeProvider.get(), singleProductViewModelProvider, multipleProductsSearchViewModelProvider, blockProductSearchViewModelProvider);
  }

  /**
   * Builds the factory from the given providers without calling any of them.
   */
  public static StoreEditSearchProductsModule_ProvideViewViewModelFactory create(
      StoreEditSearchProductsModule searchProductsModule,
      Provider<String> blockTypeProvider,
      Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider,
      Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsSearchViewModelProvider,
      Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider) {
    return new StoreEditSearchProductsModule_ProvideViewViewModelFactory(searchProductsModule, blockTypeProvider, singleProductViewModelProvider, multipleProductsSearchViewModelProvider, blockProductSearchViewModelProvider);
  }

  /**
   * The static form lets the module method be called with an explicit block type, without a
   * factory instance.
   */
  public static BaseVm<StoreEditProductSearchViewState> provideViewViewModel(
      StoreEditSearchProductsModule instance,
      String blockType,
      Provider<StoreEditSingleProductViewModel> singleProductViewModelProvider,
      Provider<StoreEditMultipleProductsSearchViewModel> multipleProductsSearchViewModelProvider,
      Provider<StoreEditBlockProductSearchViewModel> blockProductSearchViewModelProvider) {
    // If the module returns null for the given block type, this throws rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewViewModel(blockType, singleProductViewModelProvider, multipleProductsSearchViewModelProvider, blockProductSearchViewModelProvider));
  }
}
