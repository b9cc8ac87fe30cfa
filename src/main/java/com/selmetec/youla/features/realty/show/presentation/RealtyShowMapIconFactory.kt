/*
 * Turns a Parcelable presentation model into the view drawn for a map marker, choosing the
 * component by the model's runtime type. A RealtyMapMarkerModel gives a RealtyMapMarkerComponent
 * and a MapClusterModel gives a MapClusterComponent, and each component is filled through update.
 * Any other model gives null.
 */
package com.selmetec.youla.features.realty.show.presentation

import android.app.Application
import android.os.Parcelable
import android.view.View
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.design.component.MapClusterComponent
import com.selmetec.youla.design.component.MapClusterModel
import com.selmetec.youla.design.component.RealtyMapMarkerComponent
import com.selmetec.youla.design.component.RealtyMapMarkerModel
import javax.inject.Inject

class RealtyShowMapIconFactory @Inject constructor(
        private val app: Application
) : MapIconFactory {
    override fun get(presModel: Parcelable): View? {
        return if (presModel is RealtyMapMarkerModel) {
            // Components are built on the application context, not an activity context.
            RealtyMapMarkerComponent(app.applicationContext).apply {
                update(presModel)
            }
        } else if (presModel is MapClusterModel) {
            MapClusterComponent(app.applicationContext).apply {
                update(presModel)
            }
        } else {
            null
        }
    }
}
