/*
 * Creates the map fragment, or reuses one already in the container, then hands it its init options
 * and installs it synchronously. The map implementation is chosen from a cached A/B test flag.
 */
package com.selmetec.youla.map

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.market.map.vk.VkMapFragment
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class MapViewFactoryImpl @Inject constructor(
    private val mapViewProvider: Provider<MapView>,
    private val configProvider: AbConfigProvider
) : MapViewFactory {

    /**
     * With vkMapEnabled true the VK map fragment is created directly, otherwise the injected
     * MapView provider supplies the instance.
     */
    private fun createDefaultMapView(): MapView {
        return if (isVkMapEnabled()) {
            VkMapFragment()
        } else {
            mapViewProvider.get()
        }
    }

    private fun isVkMapEnabled(): Boolean {
        return configProvider.provideAbTestConfigCached().tests.vkMapEnabled
    }

    override fun createMapView(
        fm: FragmentManager,
        id: Int,
        options: MapView.InitOptions
    ): MapView {
        // A fragment already in the container, for example after recreation, is reused and its
        // arguments are replaced.
        val fragment = (fm.findFragmentById(id) as? MapView) ?: createDefaultMapView()

        val f = fragment as Fragment
        val args = Bundle().apply {
            // The key is the class's simple name, which is the same key MapViewModel reads through
            // initOptionsSimpleName.
            putParcelable(MapView.InitOptions::class.simpleName, options)
        }
        f.arguments = args
        fm.beginTransaction()
            .replace(id, f)
            .commitAllowingStateLoss()
        // Runs the commit at once, so the returned fragment is already attached to the manager.
        fm.executePendingTransactions()

        return fragment
    }
}
