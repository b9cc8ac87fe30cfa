/*
 * A review quality with a type sign and a two-slot count array, holding the positive count first
 * and the negative count second.
 */
package ru.albenix.amru.model.review

import java.io.Serializable

data class ReviewQuality(
    var id: Int,
    var type: String?, // "~", "+", "-"
    var name: String?,
    var count: IntArray? = IntArray(2)
) : Serializable {
    constructor() : this(0, null, null)

    companion object {
        const val POSITIVE_QUALITY = "+" // Положительное
        const val NEGATIVE_QUALITY = "-" // Отрицательное
        const val CONTROVERSIAL_QUALITY = "~" // Спорное
    }

    /**
     * Both counters fall back to 0 when count is null or too short.
     */
    val positiveCounts: Int get() = if (count?.isNotEmpty() == true) count!![0] else 0
    val negativeCounts: Int get() = if (count?.isNotEmpty() == true && count!!.size>1) count!![1] else 0

    /**
     * Transient, so it is left out of serialization.
     */
    @Transient var countRatioText: CharSequence? = null
}
