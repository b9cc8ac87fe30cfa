/*
 * Provides Dagger with a LocationUtilsProvider whose center world point is the center of a fixed
 * bounding box. It also pulls in InternalDeliveryModule's bindings.
 */
package com.selmetec.youla.features.delivery

import com.selmetec.youla.delivery.impl.dependencies.LocationUtilsProvider
import com.selmetec.youla.delivery.impl.di.InternalDeliveryModule
import com.selmetec.youla.location.common.data.model.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.Module
import dagger.Provides

@Module(includes = [InternalDeliveryModule::class])
class DeliveryModule {
    @Provides
    fun provideLocationUtilsProvider(): LocationUtilsProvider {
        return object : LocationUtilsProvider {
            override fun getCenterWorldPoint(): Location {
                // The box's latitudes are 85.0 and -85.0, so the center latitude is their
                // midpoint, 0.0. The longitude is whatever LatLngBounds gives for corners at
                // -180.0 and 180.0.
                val latLngBounds = LatLngBounds.Builder()
                    .include(LatLng(85.0, -180.0))
                    .include(LatLng(-85.0, 180.0))
                    .build()
                val center = latLngBounds.center
                return Location(center.latitude, center.longitude)
            }
        }
    }
}
