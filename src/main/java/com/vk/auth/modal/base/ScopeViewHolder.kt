/*
 * Binds a scope cell and picks how much of its scope list the description shows, based on measured
 * text fit. bind measures candidate texts with TextLineCounterHelper against the description's
 * width and paint, then sets its line count and text. buildScopeText both returns the candidate
 * and stores it in lastText, which each branch then shows. So the text shown is always the one
 * built last.
 */
package com.vk.auth.modal.base

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import com.vk.auth.common.R
import com.vk.auth.ui.TextLineCounterHelper
import com.vk.core.extensions.firstCharToUpper
import com.vk.core.extensions.runOnPreDraw
import java.util.Locale

class ScopeViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    /**
     * Keeps the constructor's parent so the overriding property below can return it;
     * buildScopeText reads its context for the suffix string.
     */
    private val parentView: ViewGroup = parent

    override val parent: ViewGroup
        get() = parentView

    private val lineCounter: TextLineCounterHelper by lazy { createLineCounter() }

    /**
     * Written by every buildScopeText call and read right after by bind.
     */
    private var lastText: String = ""
    private val scopeCountLimit = 2
    private val minimalScopeCount = 1

    fun bind(scope: ModalAuthContract.InfoCell.InfoScopeCell, isUiLocked: Boolean) {
        super.bind(scope, isUiLocked)

        // The checks below read description.width, so they run inside this callback instead of
        // directly in bind.
        description.runOnPreDraw {
            // For example, three scope names with a limit of 2 means the list is cut and the
            // suffix string is appended.
            val hasHiddenItems = scope.scopeNamesList.size > scopeCountLimit

            val textFitsIntoMinLines = with(lineCounter) {
                val displayScopeText = buildScopeText(scope.scopeNamesList, scopeCountLimit, hasHiddenItems)
                displayScopeText.isTextFitsInLines(minLinesToShow, description.width.toFloat(), description.paint)
            }
            if (textFitsIntoMinLines) {
                with(description) {
                    setLines(minLinesToShow)
                    maxLines = minLinesToShow
                    text = lastText
                }
                return@runOnPreDraw
            }

            // Reached only when two scopes overflow the minimum line count; this tries the same
            // text against the larger maximum.
            val textFitsIntoMaxLines = with(lineCounter) {
                val displayScopeText = buildScopeText(scope.scopeNamesList, scopeCountLimit, hasHiddenItems)
                displayScopeText.isTextFitsInLines(maxLinesToShow, description.width.toFloat(), description.paint)
            }
            if (textFitsIntoMaxLines) {
                with(description) {
                    setLines(maxLinesToShow)
                    maxLines = maxLinesToShow
                    text = lastText
                }
                return@runOnPreDraw
            }

            // Next step down: only one scope name, still with the suffix if the full list had more
            // than two.
            val textFitsIntoMinLinesWithOneScope = with(lineCounter) {
                val displayScopeText = buildScopeText(scope.scopeNamesList, minimalScopeCount, hasHiddenItems)
                displayScopeText.isTextFitsInLines(minLinesToShow, description.width.toFloat(), description.paint)
            }
            if (textFitsIntoMinLinesWithOneScope) {
                with(description) {
                    setLines(minLinesToShow)
                    maxLines = minLinesToShow
                    text = lastText
                }
            } else {
                // Last resort: one scope with no suffix, built only to refresh lastText, shown in
                // the minimum line count whether or not it fits.
                buildScopeText(scope.scopeNamesList, minimalScopeCount, false)
                with(description) {
                    setLines(minLinesToShow)
                    maxLines = minLinesToShow
                    text = lastText
                }
            }
        }
    }

    /**
     * joinToString lowercases each name and stops after scopeLimit; with an empty truncated
     * marker, a cut list keeps its trailing separator. For ["Friends","Photos","Wall"] and limit 2
     * that gives "friends, photos, " before the suffix.
     */
    private fun buildScopeText(data: List<String>, scopeLimit: Int, hasHiddenItems: Boolean): String {
        val spannableString = SpannableStringBuilder()
        spannableString.append(
            data.joinToString(
                ", ",
                limit = scopeLimit,
                truncated = "",
                transform = { it.toLowerCase(Locale.ROOT) }
            )
        )
        if (hasHiddenItems) {
            spannableString.append(parent.context.getString(R.string.vk_qr_auth_and_other))
        }
        // The result goes through firstCharToUpper and becomes the shown text on the next
        // assignment from lastText.
        lastText = spannableString.toString().firstCharToUpper()
        return lastText
    }

    companion object {
        private fun createLineCounter() = TextLineCounterHelper
    }
}
