/*
 * Declares the fragments that can be injected inside StoreEditActivity, which StoreBuildersModule
 * pairs with this module. Each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent for that fragment type as a child of the activity's injector. A fragment can
 * therefore reach bindings from StoreModule, StoreBindModule and the modules included here.
 * Fragments listed without modules get no extra bindings of their own.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.impl.di.FastFiltersModule
import com.selmetec.youla.impl.di.InternalFilterDialogModule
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

/**
 * The filter dialog and fast filter bindings are included at the activity level, so every fragment
 * subcomponent below can use them.
 */
@Module(
    includes = [
        InternalFilterDialogModule::class,
        FastFiltersModule::class
    ]
)
internal abstract class EditStoreFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeStoreSettingsFragment(): StoreEditFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditTextBlockFragment(): StoreEditTextBlockFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditListPagesFragment(): StoreEditListPagesFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditModerationErrorsFragment(): StoreEditModerationErrorsFragment

    /**
     * Only the product search fragment gets StoreEditSearchProductsModule. That module reads the
     * fragment's block type to pick a view model, which relies on the fragment instance bound by
     * the generated subcomponent.
     */
    @ContributesAndroidInjector(modules = [StoreEditSearchProductsModule::class])
    abstract fun contributeStoreEditProductSearchFragment(): StoreEditProductSearchFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditProductSelectFragment(): StoreEditProductSelectFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditGalleryTextBlockFragment(): StoreEditGalleryTextBlockFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditCarouselBlockFragment(): StoreEditCarouselBlockFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditAddAddressFragment(): StoreEditAddAddressFragment

    @ContributesAndroidInjector
    abstract fun contributeContactInfoBlockFragment(): StoreEditContactInfoBlockFragment

    /**
     * The same dialog is also contributed in StoreFragmentBuildersModule, but each activity graph
     * holds its own injector for it, so the two do not clash.
     */
    @ContributesAndroidInjector
    abstract fun contributeStoreEditPageNameDialogFragment(): StoreEditPageNameDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreEditListBlocksFragment(): StoreEditListBlocksFragment
}
