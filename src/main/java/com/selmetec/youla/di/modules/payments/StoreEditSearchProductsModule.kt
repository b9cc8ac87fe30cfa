/*
 * Picks the view model for the store product-search editor from the block type that the injected
 * fragment carries. The first provider exposes the fragment's editBlockType under
 * BlockTypeQualifier, and the second consumes it to choose among three view-model providers. The
 * fragment must therefore be in the graph, with its block type readable, when injection runs.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.di.qualifier.BlockTypeQualifier
import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditBlockProductSearchViewModel
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditMultipleProductsSearchViewModel
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState
import com.selmetec.youla.store.edit.single_product_block.presentation.view_model.StoreEditSingleProductViewModel
import com.selmetec.youla.presentation.viewmodel.BaseVm

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class StoreEditSearchProductsModule {

    @BlockTypeQualifier
    @Provides
    fun provideTypeBlockStore(fragment: StoreEditProductSearchFragment): String {
        // This is read once per injection, so a block type changed on the fragment afterwards does
        // not change the view model it already holds.
        return fragment.editBlockType
    }

    /**
     * Takes Providers rather than instances, so only the chosen view model is created here.
     */
    @Provides
    fun provideViewViewModel(
        @BlockTypeQualifier blockType: String,
        storeEditSingleProductCaseViewModel: Provider<StoreEditSingleProductViewModel>,
        storeEditMultipleSearchViewModel: Provider<StoreEditMultipleProductsSearchViewModel>,
        storeEditBlockProductSearchViewModel: Provider<StoreEditBlockProductSearchViewModel>
    ): BaseVm<StoreEditProductSearchViewState> {
        // Matching is on exact strings. "product" yields the single-product view model, and "text"
        // or "gallery_text" yield the block view model. Any other value, such as an unknown type,
        // falls through to the multiple-products view model.
        return when (blockType) {
            "product" -> storeEditSingleProductCaseViewModel.get()
            "text", "gallery_text" -> storeEditBlockProductSearchViewModel.get()
            else -> storeEditMultipleSearchViewModel.get()
        }
    }
}
