/*
 * Declares the dependency-injection component that builds catalog fragments and view delegates,
 * launches the catalog activity and clears the catalog cache. Every factory returns a nullable
 * result, so callers must handle a missing implementation. The companion exposes a factory that
 * always hands back one shared stub instance.
 */
package com.vk.superapp.catalog.api.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.catalog.api.VKAppsCatalogCategoriesContract
import com.vk.superapp.catalog.api.VKAppsCatalogContract
import com.vk.superapp.catalog.api.VKAppsCatalogSearchContract
import com.vk.superapp.catalog.api.VKAppsCatalogSectionDetailsContract

interface AppsCatalogComponent : ApplicationDiComponent {

    companion object {
        private val stubComponent = StubAppsCatalogComponent()

        /**
         * A new factory object is built on each read, but every one returns the same
         * stubComponent, so the provider argument is ignored.
         */
        val STUB_DI_FACTORY: DiComponentFactory<AppsCatalogComponent>
            get() = object : DiComponentFactory<AppsCatalogComponent> {
                override fun createComponent(provider: DiComponentProvider): AppsCatalogComponent {
                    return stubComponent
                }
            }
    }

    fun createCatalogDelegate(fragment: Fragment): VKAppsCatalogContract.View?

    fun createCatalogSearchDelegate(fragment: Fragment): VKAppsCatalogSearchContract.View?

    fun createCatalogCategoriesDelegate(fragment: Fragment): VKAppsCatalogCategoriesContract.View?

    fun createCatalogFragmentV1(): Fragment?

    fun createCatalogFragmentV2(): Fragment?

    fun createCatalogSectionDetailsDelegate(fragment: Fragment): VKAppsCatalogSectionDetailsContract.View?

    fun startCatalogActivity(context: Context, openGames: Boolean = false, sectionId: String? = null)

    fun clearCatalogCache()

}
