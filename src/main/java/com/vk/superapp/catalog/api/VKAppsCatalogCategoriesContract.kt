/*
 * Declares the view and presenter contract for a screen that lists app categories, built on
 * VKAppsCatalogBaseContract. The presenter loads and reloads categories and receives category
 * clicks. The view shows the category list or an error and opens a chosen category. The attach and
 * detach hooks default to no-ops.
 */
package com.vk.superapp.catalog.api

import android.content.Context
import androidx.annotation.CallSuper
import com.vk.lists.RecyclerPaginatedView
import com.vk.superapp.api.dto.app.catalog.section.AppsCategory
import com.vk.superapp.catalog.api.v2.adapter.CatalogItem
import com.vk.superapp.catalog.api.v2.mvp.CategoryClickListener
import com.vk.superapp.catalog.api.v2.mvp.VKAppsCatalogBaseContract

interface VKAppsCatalogCategoriesContract : VKAppsCatalogBaseContract {

    interface View : VKAppsCatalogBaseContract.View<Presenter> {
        var categoriesRecycler: RecyclerPaginatedView

        fun showCategoriesResult(items: List<CatalogItem.Section.Category>)
        fun showError()
        fun openCategory(category: AppsCategory)

        override fun onAttach(context: Context) {}
    }

    interface Presenter : VKAppsCatalogBaseContract.Presenter, CategoryClickListener {
        fun onViewCreated()
        fun reloadCategories()

        override fun onAttach() {}
        override fun onDetach() {}

        @CallSuper
        override fun onDestroyView() = super.onDestroyView()
    }
}
