/*
 * Parcelable filter metadata that holds analytics ids as a JSONObject, which is written through a
 * custom parceler.
 */
package com.selmetec.youla.filters.api.data.model

import android.os.Parcelable
import com.selmetec.youla.base.utils.json.JSONObjectParceler
import com.selmetec.youla.data.model.filters.YMeta
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.json.JSONObject

@Parcelize
class Meta(
    @TypeParceler<JSONObject, JSONObjectParceler>()
    override val analyticsIds: JSONObject = JSONObject(),
    override var additionalText: String? = ""
) : Parcelable, YMeta {

    /**
     * JSONObject does not define value equality, so both objects are compared by their serialized
     * string form.
     */
    override fun equals(other: Any?): Boolean = this.let {
        other is Meta
            && (it.analyticsIds.toString().equals(other.analyticsIds.toString())
            && it.additionalText.equals(other.additionalText))
    }

    /**
     * Hashes the same string form and additionalText that equals compares, so equal Meta instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = analyticsIds.toString().hashCode()
        result = 31 * result + (additionalText?.hashCode() ?: 0)
        return result
    }
}
