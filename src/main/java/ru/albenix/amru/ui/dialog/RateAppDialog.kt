/*
 * Shows a star-rating dialog that tints its bar yellow and snaps partial ratings to whole stars
 * before closing with the result. The rating is returned under the key passed to newInstance, and
 * the only button logs a cancel event and dismisses.
 */
package ru.albenix.amru.ui.dialog

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import kotlin.math.floor

import ru.am.kutils.closeWithResult
import ru.am.kutils.isLollipop
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.widgets.OrthodoxRatingBar

class RateAppDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        val root = activity!!.layoutInflater
            .inflate(R.layout.fragment_dialog_rate_app, null)
        with(root.findViewById<View>(R.id.ratingView) as OrthodoxRatingBar) {
            with (progressDrawable) {
                val color = ContextCompat.getColor(this@RateAppDialog.context!!, R.color.yellow)
                // When the drawable has layers and isLollipop() is false, each of the first three
                // layers gets a colour filter; otherwise the whole drawable is tinted.
                if (this is LayerDrawable && !isLollipop()) {
                    getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                } else {
                    DrawableCompat.setTint(this, color)
                }
            }
            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                val value = rating.toDouble()
                // Round partial ratings up to the next whole star
                if (value - floor(value) > .05) {
                    // For example, 3.5 becomes 4.0. Because of the .05 margin, a value such as
                    // 3.02 counts as whole and closes unchanged.
                    ratingBar.rating = floor(value).toFloat() + 1
                } else {
                    // Reached for whole values, including one set above if the bar reports that
                    // change to this listener. The result maps the name given to newInstance to
                    // the rating, such as "x" to 4.0.
                    closeWithResult(
                        arguments!!.getString(NAME_EXTRA).bundleTo(rating)
                    )
                }
            }
        }

        with(builder) {
            setTitle(R.string.about_dialog_rate_app_title)
            setView(root)
            // The positive slot carries the cancel label: it logs the rate-cancel event and
            // dismisses without a result.
            setPositiveButton(R.string.dialog_button_cancel) { _, _ ->
                Registry.registry().analytics.rate.cancel()
                dismiss()
            }
        }
        return builder.create()
    }

    companion object {
        private const val NAME_EXTRA = "name_extra"

        /**
         * nameExtra becomes the key of the rating result, which the rating listener reads back.
         */
        fun newInstance(nameExtra: String) = RateAppDialog().apply {
            arguments = bundleOf(
                NAME_EXTRA.bundleTo(nameExtra),
            )
        }
    }
}
