/*
 * Renders two text blocks whose templates hold numbered placeholders, swapping each placeholder
 * for tappable, link-coloured text. bind passes each template and its (text, url) pairs to
 * buildLinkedText. findParamRanges cuts out the plain segments between the placeholders. Each link
 * span reports a tap by pushing VasUIEvent.OpenLink into the shared processor, so this holder does
 * not open the link itself.
 */
package com.selmetec.youla.adapter.view_holder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.base.utils.span.SpannableBuilder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasOffertMyTargetItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasOffertMyTargetViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasOffertMyTargetItem>(itemView, processor) {

    private val titleText: TextComponent = itemView.findViewById(R.id.title_offert_tv)
    private val subtitleText: TextComponent = itemView.findViewById(R.id.subtitle_offert_tv)

    /**
     * The span gets the url and a callback. On a tap, the url goes back through openLink.
     */
    private fun createLinkSpan(url: String) = LinkClickableSpan(url, { openLink(it) })

    private fun openLink(link: String) {
        processor.onNext(VasUIEvent.OpenLink(link))
    }

    private fun createForegroundSpan(context: Context, @ColorRes colorRes: Int): ForegroundColorSpan =
        object : ForegroundColorSpan(ContextCompat.getColor(context, colorRes)) {}

    /**
     * Zero-based position 0 gives "%1$s%" and position 1 gives "%2$s%". Every placeholder is five
     * characters long for positions 0 to 8.
     */
    private fun makeParamPlaceholder(position: Int) =
        "%${position + 1}\$s%"

    /**
     * Returns lastIndexParams + 2 ranges: the text before the first placeholder, the text between
     * each pair of placeholders, and the text after the last one. For "a %1$s% b %2$s% c" with
     * lastIndexParams 1, the ranges are (0,2), (7,10) and (15,17). Each placeholder is expected to
     * appear once and in ascending order, because each range ends at indexOf of its placeholder.
     */
    private fun findParamRanges(
        string: String,
        lastIndexParams: Int
    ): ArrayList<Pair<Int, Int>> {
        val positions = arrayListOf<Pair<Int, Int>>()
        for (i in 0..lastIndexParams) {
            val item = when (i) {
                0 -> Pair(0, string.indexOf(makeParamPlaceholder(i)))
                else -> {
                    Pair(
                        string.indexOf(makeParamPlaceholder(i - 1)) + makeParamPlaceholder(i - 1).length,
                        string.indexOf(makeParamPlaceholder(i))
                    )
                }
            }
            positions.add(item)
        }
        // The tail range begins just after the last placeholder and runs to the end of the string.
        positions.add(
            Pair(
                string.indexOf(makeParamPlaceholder(lastIndexParams)) + makeParamPlaceholder(
                    lastIndexParams
                ).length,
                string.length
            )
        )
        return positions
    }

    /**
     * Each pair is (visible text, url). There is one range more than there are params, so the text
     * of a param goes after every range except the last.
     */
    private fun buildLinkedText(
        string: String, vararg params: Pair<String, String>
    ): SpannableStringBuilder {
        val ranges = findParamRanges(string, params.lastIndex)
        val builder = SpannableBuilder()
        ranges.forEachIndexed { index, pair ->
            val str = string.substring(pair.first, pair.second)
            builder.append(str)
            if (index != ranges.lastIndex) {
                builder.append(
                    params[index].first,
                    createLinkSpan(params[index].second),
                    createForegroundSpan(
                        itemView.context,
                        com.selmetec.youla.base.design_resources.R.color.text_link
                    )
                )
            }
        }
        return builder.build()
    }

    override fun bind(item: VasOffertMyTargetItem) {
        // A LinkMovementMethod is needed so that taps on the ClickableSpans are delivered to them.
        titleText.movementMethod = LinkMovementMethod.getInstance()
        subtitleText.movementMethod = LinkMovementMethod.getInstance()
        // Two links are used for the title template and one for the subtitle template. The number
        // of placeholders in each template must match.
        titleText.updateText(
            buildLinkedText(item.placeholderOffert, item.linkOfferMyTargetRules, item.linkRules)
        )
        subtitleText.updateText(buildLinkedText(item.placeholderMyTarget, item.linkMyTarget))
    }
}
