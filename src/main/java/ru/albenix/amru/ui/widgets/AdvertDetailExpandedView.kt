/*
 * Inflates a collapsible row for one detail option, made of a title header with a state icon and a
 * description listing the option's elements. setData fills both texts and attaches a click handler
 * to the title frame. That handler uses the description's visibility as the current state,
 * rotating the icon to 180 degrees while expanding and back to 0 while collapsing. The description
 * is one spannable string with a small-sized line break between elements, and an element whose
 * value is "true" shows only its title.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.am.kutils.inflate
import ru.am.kutils.movement.Animations
import ru.am.kutils.setVisible
import ru.am.kutils.spans.ResSpans
import ru.am.kutils.spans.SpannableStringCreator
import ru.albenix.amru.R
import ru.albenix.amru.model.AdvertDetail

open class AdvertDetailExpandedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr) {

    private val vDivider: View
    private val flTitle: FrameLayout
    private val tvTitle: TextView
    private val stateIcon: ImageView
    private val tvDescription: TextView

    init {
        orientation = VERTICAL
        // The findViewById lookups below depend on this layout having been inflated first.
        inflate(R.layout.item_complectation)

        vDivider = findViewById(R.id.v_divider)
        flTitle = findViewById<View>(R.id.fl_title) as FrameLayout
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        stateIcon = findViewById<View>(R.id.stateIcon) as ImageView
        tvDescription = findViewById<View>(R.id.tv_description) as TextView
    }

    /**
     * Calling setData again replaces the texts and the click listener but leaves the current
     * expanded or collapsed state as it is.
     */
    fun setData(options: AdvertDetail.Option) {
        tvTitle.text = options.title
        tvDescription.text = optionsText(options)

        flTitle.setOnClickListener {
            // Only GONE counts as collapsed; any other visibility, including INVISIBLE, is treated
            // as expanded and triggers a collapse.
            if (tvDescription.visibility == View.GONE) {
                Animations.rotate(stateIcon, 180f)
                Animations.expand(tvDescription)
            } else {
                Animations.rotate(stateIcon, 0f)
                Animations.collapse(tvDescription)
            }
        }
    }

    fun setDividerVisible(visible: Boolean) {
        vDivider.setVisible(visible)
    }

    /**
     * The suppression hides a deprecation warning raised inside this builder.
     */
    @Suppress("DEPRECATION")
    private fun optionsText(options: AdvertDetail.Option): SpannableString {
        return SpannableStringCreator()
                .also { ssc ->
                    options.elements.forEachIndexed { index, element ->
                        ssc.append(getElementText(element))
                        // The separator is skipped after the last element, so three elements get
                        // two breaks. Each break carries a size span from default_padding_small
                        // that sets the gap.
                        if (index != options.elements.size - 1) {
                            ssc.appendLn(
                                    "\n",
                                    ResSpans(context).also { spans ->
                                        spans.size(R.dimen.default_padding_small)
                                    }
                            )
                        }
                    }
                }
                .toSpannableString()
    }

    private fun getElementText(element: AdvertDetail.Option.OptionElement): String {
        val title = element.title
        // The comparison ignores case, so data "TRUE" yields only the title, while title "Doors"
        // with data "5" yields "Doors: 5".
        return if (!element.data.equals("true", ignoreCase = true)) {
            title + ": " + element.data
        } else {
            title
        }
    }
}
