/*
 * Holds rating-reason labels keyed by integer id, so they can be parcelled and go through the same
 * BaseTexts placeholder step as the other text models.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class P2pRatingReasonsTexts(
    val map: Map<Int, String> = emptyMap()
) : BaseTexts<P2pRatingReasonsTexts>(), Parcelable {

    /**
     * The result always holds exactly keys 1 to 4, each taken from string resources, and nothing
     * from the current map is read.
     */
    override fun ensurePlaceholders(resources: Resources): P2pRatingReasonsTexts =
        P2pRatingReasonsTexts(
            mapOf(
                1 to resources.getString(R.string.p2p_rating_reason1),
                2 to resources.getString(R.string.p2p_rating_reason2),
                3 to resources.getString(R.string.p2p_rating_reason3),
                4 to resources.getString(R.string.p2p_rating_reason4)
            )
        )
}
