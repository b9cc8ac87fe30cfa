/*
 * Builds a vertical list of label and value rows that describe a car advert. setAdvert turns the
 * advert into an ordered map from label string resources to values. fillWithCharacteristics then
 * hides the rows past the map's size and writes each entry into the row at its position.
 * getCharacteristicAt supplies those rows and creates them when too few exist. Rows are reused
 * across calls, so a shorter advert leaves the extra rows hidden rather than removed.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.am.kutils.children
import ru.am.kutils.getColorCompat
import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertDetail

class BasicCharacteristicsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(context.getColorCompat(R.color.white))
        orientation = VERTICAL
    }

    /**
     * The cast selects the Advert overload, so the common rows are filled first. The owners row
     * must come after that fill, because it takes the first row the fill left hidden, or a newly
     * appended one.
     */
    fun setAdvert(advert: AdvertDetail) {
        setAdvert(advert as Advert)
        if (!advert.owners.isNullOrEmpty()) {
            getFirstCharacteristicOrCreate().let {
                it.setVisible(true)
                it.setCharacteristics(context.getString(R.string.owners_count), advert.owners)
            }
        }
    }

    fun setAdvert(advert: Advert) {
        fillWithCharacteristics(getBasicCharacteristics(advert))
    }

    /**
     * Keys are string resource ids that become the labels, and the linked maps and plus keep
     * insertion order, which is the row order. A used advert with a generation gives 2+1+2+5 = 10
     * rows, and a new one without a generation gives 7.
     */
    private fun getBasicCharacteristics(advert: Advert): Map<Int, CharSequence> =
        advert.run {
            linkedMapOf<Int, CharSequence>(
                R.string.advert_detail_category to context.getString(R.string.filter_auto),
                R.string.advert_detail_subcategory to getSubcategory(advert)
            ).apply {
                if (!generation.isNullOrEmpty()) {
                    put(R.string.generation, generation!!)
                }
                if (!isNew()) {
                    put(R.string.mileage, advert.mileageWithUnit)
                    put(R.string.state, advert.getCondition())
                }
            } +
                linkedMapOf(
                    R.string.cusov to (advert.bodyType ?: ""),
                    R.string.color to advert.fullColorName,
                    R.string.box to (advert.transmission ?: ""),
                    R.string.engine_type to advert.getEngineFullName(context),
                    R.string.drive_type to (advert.driveType ?: "")
                )
        }

    private fun getSubcategory(advert: Advert): String =
        if (advert.isNew()) context.getString(R.string.advert_detail_subcategory_new)
        else context.getString(R.string.advert_detail_subcategory_used)

    private fun fillWithCharacteristics(characteristics: Map<Int, CharSequence>) {
        // The loop runs to childCount inclusive; that last index has no child, and the safe call
        // skips it. With 10 existing rows and 7 entries, rows 7 to 9 are hidden.
        for (i in 0..childCount) {
            getChildAt(i)?.setVisible(i < characteristics.size)
        }
        characteristics.entries.withIndex().forEach { (index, pair) ->
            getCharacteristicAt(index)
                .setCharacteristics(
                    context.getString(pair.key),
                    pair.value
                )
        }
    }

    /**
     * If the first GONE child is not a BasicCharacteristicsView, the cast yields null and a new
     * row is appended at the end.
     */
    private fun getFirstCharacteristicOrCreate(): BasicCharacteristicsView =
        children().firstOrNull { it.visibility == View.GONE } as? BasicCharacteristicsView
            ?: getCharacteristicAt(childCount)

    // Returns the index-th characteristic child, adding new views until it exists.
    private fun getCharacteristicAt(index: Int): BasicCharacteristicsView {
        var found = 0
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue
            if (child is BasicCharacteristicsView) {
                if (found == index) return child
                found++
            }
        }
        // This point is reached only with found ≤ index, so the loop adds at least one view. With
        // 2 existing rows and index 4, it adds three views and returns the last.
        var created: BasicCharacteristicsView? = null
        while (found <= index) {
            created = BasicCharacteristicsView(context).also { addView(it) }
            found++
        }
        return created!!
    }
}
