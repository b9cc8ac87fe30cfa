/*
 * Row holder for cells that carry a domain beside their description. bind fills the shared fields
 * through the base class. It then either shows the bare description or, after waiting for a
 * pre-draw pass, measures whether description and domain fit on one line together. The domain is
 * appended in the subhead color, either after a dot on the same line or on its own second line.
 */
package com.vk.auth.modal.base

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.vk.auth.modal.base.ModalAuthContract.InfoCell.InfoDomainCell
import com.vk.auth.ui.TextLineCounterHelper
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.runOnPreDraw
import com.vk.core.ui.design.palette.R

internal class DomainViewHolder(override val parent: ViewGroup) : BaseViewHolder(parent) {
    private val lineCounter by lazy { getLineCounter() }
    private val subheadColor by lazy { resolveSubheadColor() }

    private fun getLineCounter() = TextLineCounterHelper

    private fun resolveSubheadColor() = parent.context.resolveColor(R.attr.vk_ui_text_subhead)

    // Keeps the domain on the description's line when it fits, otherwise moves it to a new line
    private fun applyDomainDescription(
        cell: InfoDomainCell
    ) {
        val description = cell.description
        val domain = cell.domain

        // The width is the laid-out width of the description view, which is why bind defers this
        // call; the measured string matches the one-line text built below.
        val isFitsInAo = lineCounter.isTextFitsInLines(
            "$description · $domain",
            minLinesToShow,
            this.description.width.toFloat(),
            this.description.paint
        )

        if (isFitsInAo) {
            SpannableStringBuilder().apply {
                append(description)
                append(TEXT_ACCEPTABLE_DOMAIN_DELIMITER)
                append(domain)

                // The span starts at description.length, so it colors the delimiter together with
                // the domain: with a 17-character description, " · " and an 11-character domain,
                // it covers 17 to 31.
                setSpan(
                    ForegroundColorSpan(subheadColor),
                    description.length,
                    length,
                    0
                )

                this@DomainViewHolder.description.run {
                    setLines(minLinesToShow)
                    maxLines = minLinesToShow
                    text = this@apply
                }
            }
        } else {
            SpannableStringBuilder().apply {
                append(description)
                append(TEXT_NOT_ACCEPTABLE_DOMAIN_DELIMITER)
                append(domain)

                setSpan(
                    ForegroundColorSpan(subheadColor),
                    description.length,
                    length,
                    0
                )

                this@DomainViewHolder.description.run {
                    setLines(maxLinesToShow)
                    maxLines = maxLinesToShow
                    text = this@apply
                }
            }
        }
    }

    fun bind(scope: InfoDomainCell, isUiLocked: Boolean) {
        super.bind(scope, isUiLocked)

        if (scope.domain == null) {
            description.text = scope.description
        } else {
            // Deferred because the fit check reads description.width, which is only set once the
            // view has been laid out.
            description.runOnPreDraw {
                applyDomainDescription(scope)
            }
        }
    }

    companion object {
        private const val TEXT_ACCEPTABLE_DOMAIN_DELIMITER = " · "
        private const val TEXT_NOT_ACCEPTABLE_DOMAIN_DELIMITER = "\n"
    }
}
