/*
 * Holds one map marker as an immutable Parcelable value whose parceling @Parcelize generates;
 * every field except id and position has a default, so callers may omit icon, anchor and zIndex.
 */
package com.selmetec.youla.base.map.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.selmetec.youla.location.common.data.model.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class Marker(
        val id: String,
        val position: Location,
        val iconRes: IconRes? = null,
        val iconAnchor: Anchor? = null,
        val zIndex: Int = 0,
) : Parcelable {

    /**
     * Sealed, so these three icon kinds are the only ones.
     */
    sealed class IconRes : Parcelable {
        @Parcelize
        data class Drawable(@DrawableRes val res: Int) : IconRes()

        @Parcelize
        data class VectorDrawable(@DrawableRes val res: Int) : IconRes()

        // icon built from a parcelable component model
        @Parcelize
        data class View<T : Parcelable>(val componentModel: T) : IconRes()
    }
}
