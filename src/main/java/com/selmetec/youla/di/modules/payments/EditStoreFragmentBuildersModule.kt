/*
 * Contributes Dagger Android injectors for fourteen store editing screens and dialogs: store info,
 * page and block lists, each block editor, address, product selection and search, moderation
 * errors and filter pickers. Every method yields a separate unscoped subcomponent, so these
 * fragments share nothing among themselves beyond what the installing component provides.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment
import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog
import com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment
import com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment
import com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment
import com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment
import com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment
import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment
import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment
import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment
import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment
import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment
import com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment
import com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EditStoreFragmentBuildersModule {

    /**
     * Dagger keys each injector on the returned type, here StoreEditFragment; the method name
     * plays no part in the binding.
     */
    @ContributesAndroidInjector
    abstract fun contributeStoreSettingsFragment(): StoreEditFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditListPagesFragment(): StoreEditListPagesFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditPageNameDialogFragment(): StoreEditPageNameDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditModerationErrorsFragment(): StoreEditModerationErrorsFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditListBlocksFragment(): StoreEditListBlocksFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditTextBlockFragment(): StoreEditTextBlockFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditAddAddressFragment(): StoreEditAddAddressFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditProductSelectFragment(): StoreEditProductSelectFragment

    @ContributesAndroidInjector
    abstract fun contributeContactInfoBlockFragment(): StoreEditContactInfoBlockFragment

    /**
     * Unlike FastFiltersModule, this entry installs no child modules, so no suggestions sheet
     * injector sits beneath this FastFiltersFragment. Both are map entries keyed by
     * FastFiltersFragment, so installing this module and FastFiltersModule in one component fails
     * compilation as a duplicate.
     */
    @ContributesAndroidInjector
    abstract fun contributeFastFiltersFragment(): FastFiltersFragment

    @ContributesAndroidInjector
    abstract fun contributeSelectFilterDialog(): SelectFilterDialog

    @ContributesAndroidInjector
    abstract fun contributeStoreEditGalleryTextBlockFragment(): StoreEditGalleryTextBlockFragment

    /**
     * The only entry with a child module: StoreEditSearchProductsModule lives in the product
     * search fragment's own subcomponent, so its bindings reach that fragment alone.
     */
    @ContributesAndroidInjector(modules = [StoreEditSearchProductsModule::class])
    abstract fun contributeStoreEditProductSearchFragment(): StoreEditProductSearchFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditCarouselBlockFragment(): StoreEditCarouselBlockFragment
}
