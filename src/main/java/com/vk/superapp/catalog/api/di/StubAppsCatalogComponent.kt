/*
 * Implements the catalog component as a no-op and backs the companion's stub factory. Every
 * factory method returns null, and the activity launch and cache clear do nothing. Callers that
 * get this component therefore receive no screens or delegates.
 */
package com.vk.superapp.catalog.api.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.vk.superapp.catalog.api.VKAppsCatalogCategoriesContract
import com.vk.superapp.catalog.api.VKAppsCatalogContract
import com.vk.superapp.catalog.api.VKAppsCatalogSearchContract
import com.vk.superapp.catalog.api.VKAppsCatalogSectionDetailsContract

internal class StubAppsCatalogComponent : AppsCatalogComponent {
    override fun createCatalogDelegate(fragment: Fragment): VKAppsCatalogContract.View? {
        return null
    }

    override fun createCatalogSearchDelegate(fragment: Fragment): VKAppsCatalogSearchContract.View? {
        return null
    }

    override fun createCatalogCategoriesDelegate(fragment: Fragment): VKAppsCatalogCategoriesContract.View? {
        return null
    }

    override fun createCatalogFragmentV1(): Fragment? {
        return null
    }

    override fun createCatalogFragmentV2(): Fragment? {
        return null
    }

    override fun createCatalogSectionDetailsDelegate(fragment: Fragment): VKAppsCatalogSectionDetailsContract.View? {
        return null
    }

    /**
     * The override declares no default values, but calls made through AppsCatalogComponent still
     * use the interface defaults, openGames false and sectionId null.
     */
    override fun startCatalogActivity(context: Context, openGames: Boolean, sectionId: String?) {
    }

    override fun clearCatalogCache() {
    }
}
