/*
 * Describes one carousel block in a list: its title, ids, position, settings and JSON payloads. It
 * builds the analytics JSON sent for the block. It also writes itself to a Parcel by hand, and
 * CREATOR reads the fields back in the same order, so writeToParcel and createFromParcel must
 * change together.
 */
package com.selmetec.youla.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.CarouselSettings
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.JSONObjectParceler
import org.json.JSONObject

data class CarouselMeta(
    val carouselTitle: String,
    val clientParams: JSONObject,
    val qid: String,
    val id: String,
    val position: Int,
    val order: Int,
    val settings: CarouselSettings?,
    val actionJson: JSONObject,
    val isHomeScreenCarousel: Boolean,
    override val metaId: Int = -6004
) : AdapterItemMeta, Parcelable {
    /**
     * Adds one to position and order, so a block at position 2, order 0 is reported as 3 and 1.
     * Settings keys are left out when settings is null, and source_view is left out when
     * sourceView is null. With addBlockParams set, the nested carousel_block_params holds at least
     * the title.
     */
    fun getAnalyticsJSON(addBlockParams: Boolean, sourceView: SourceScreen? = null): JSONObject {
        val json = JSONObject()

        json.put("carousel_block_position", position + 1)
        json.put("carousel_block_order", order + 1)
        json.put("carousel_block_qid", qid)
        settings?.let {
            json.put("carousel_block_alias", it.alias)
            json.put("carousel_block_type", it.type)
        }
        sourceView?.let { json.put("source_view", it.label) }
        if (addBlockParams) {
            val blockParams = JSONObject()
            blockParams.put("title", carouselTitle)
            settings?.let {
                blockParams.put("has_feed", it.hasFeed)
                blockParams.put("can_delete", it.canDelete)
                blockParams.put("preview_limit", it.previewLimit)
                blockParams.put("feed_limit", it.feedLimit)
            }
            json.put("carousel_block_params", blockParams)
        }

        return json
    }

    /**
     * True when the action object has no keys at all.
     */
    fun isActionJsonEmpty(): Boolean = actionJson.length() == 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carouselTitle)
        with(JSONObjectParceler) { clientParams.write(parcel, flags) }
        parcel.writeString(qid)
        parcel.writeString(id)
        parcel.writeInt(position)
        parcel.writeInt(order)
        // A 1 or 0 marker comes before settings so the reader knows whether a settings block
        // follows; the reader treats any nonzero value as present.
        if (settings != null) {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        with(JSONObjectParceler) { actionJson.write(parcel, flags) }
        // The Boolean is stored as 1 or 0; the reader takes any nonzero value as true.
        parcel.writeInt(if (isHomeScreenCarousel) 1 else 0)
        parcel.writeInt(metaId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselMeta> = object : Parcelable.Creator<CarouselMeta> {
            override fun createFromParcel(parcel: Parcel): CarouselMeta {
                return CarouselMeta(
                    carouselTitle = parcel.readString(),
                    clientParams = JSONObjectParceler.create(parcel),
                    qid = parcel.readString(),
                    id = parcel.readString(),
                    position = parcel.readInt(),
                    order = parcel.readInt(),
                    settings = if (parcel.readInt() != 0)
                        CarouselSettings.CREATOR.createFromParcel(parcel)
                    else null,
                    actionJson = JSONObjectParceler.create(parcel),
                    isHomeScreenCarousel = parcel.readInt() != 0,
                    metaId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CarouselMeta?> = arrayOfNulls(size)
        }
    }
}
