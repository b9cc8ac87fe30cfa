/*
 * Builds map icon views from presentation models. A realty marker model gives a
 * RealtyMapMarkerComponent and a cluster model gives a MapClusterComponent, each created with the
 * application context and filled through update. Any other model gives null.
 */
package com.selmetec.youla.realty.show.presentation

import android.app.Application
import android.os.Parcelable
import android.view.View
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.design.component.MapClusterComponent
import com.selmetec.youla.design.component.MapClusterModel
import com.selmetec.youla.design.component.RealtyMapMarkerComponent
import com.selmetec.youla.design.component.RealtyMapMarkerModel
import javax.inject.Inject

class RealtyShowMapIconFactory @Inject constructor(private val app: Application) : MapIconFactory {
    override fun get(presModel: Parcelable): View? {
        return when (presModel) {
            is RealtyMapMarkerModel -> RealtyMapMarkerComponent(app.applicationContext).apply {
                update(presModel)
            }
            is MapClusterModel -> MapClusterComponent(app.applicationContext).apply {
                update(presModel)
            }
            else -> null
        }
    }
}
