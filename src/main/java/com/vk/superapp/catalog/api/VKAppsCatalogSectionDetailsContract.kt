/*
 * Defines the contract between a catalog section details screen and its presenter. The presenter
 * reloads details and handles app clicks. It drives the view to set a title, show single-app
 * results or errors, and open an app with a web view URL.
 */
package com.vk.superapp.catalog.api

import android.content.Context
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.lists.RecyclerPaginatedView
import com.vk.superapp.catalog.api.v2.adapter.CatalogItem
import com.vk.superapp.catalog.api.v2.mvp.AppClickListener
import com.vk.superapp.catalog.api.v2.mvp.VKAppsCatalogBaseContract

interface VKAppsCatalogSectionDetailsContract :
    VKAppsCatalogBaseContract {
    interface View : VKAppsCatalogBaseContract.View<Presenter> {
        var detailsRecycler: RecyclerPaginatedView
        /**
         * An empty default body means implementers need not override the base attach hook.
         */
        override fun onAttach(context: Context) {}
        fun updateTitle(title: String)
        fun showDetailsResults(items: List<CatalogItem.Section.SingleApp>, isReload: Boolean)
        fun showError()
        fun showAppLoadingError()
        fun openApp(app: WebApiApplication, webViewUrl: String)
    }

    interface Presenter : VKAppsCatalogBaseContract.Presenter, AppClickListener {
        /**
         * Both lifecycle hooks default to no-ops, so presenters override only what they use.
         */
        override fun onAttach() {}
        override fun onDetach() {}
        fun reloadDetails()
        fun onViewCreated()
    }
}
