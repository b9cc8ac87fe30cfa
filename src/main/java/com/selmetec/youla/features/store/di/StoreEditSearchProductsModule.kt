/*
 * Supplies the product search fragment's view model according to the block type being edited.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.di.qualifier.BlockTypeQualifier
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditBlockProductSearchViewModel
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditMultipleProductsSearchViewModel
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState
import com.selmetec.youla.store.edit.single_product_block.presentation.view_model.StoreEditSingleProductViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal class StoreEditSearchProductsModule {

    /**
     * Reads editBlockType from the fragment instance bound by its injector, at the moment the view
     * model is requested.
     */
    @BlockTypeQualifier
    @Provides
    fun provideTypeBlockStore(fragment: StoreEditProductSearchFragment): String = fragment.editBlockType

    /**
     * Providers defer construction, so only the chosen view model is built. "product" gives the
     * single product model, "text" or "gallery_text" gives the block search model, and any other
     * value, such as "carousel", gives the multiple products model.
     */
    @Provides
    fun provideViewViewModel(
        @BlockTypeQualifier blockType: String,
        storeEditSingleProductCaseViewModel: Provider<StoreEditSingleProductViewModel>,
        storeEditMultipleSearchViewModel: Provider<StoreEditMultipleProductsSearchViewModel>,
        storeEditBlockProductSearchViewModel: Provider<StoreEditBlockProductSearchViewModel>
    ): BaseVm<StoreEditProductSearchViewState> =
        when (blockType) {
            "product" -> storeEditSingleProductCaseViewModel.get()
            "text", "gallery_text" -> storeEditBlockProductSearchViewModel.get()
            else -> storeEditMultipleSearchViewModel.get()
        }
}
