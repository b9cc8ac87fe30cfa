/*
 * Translates cursor offsets between raw input and masked display text: each '_' in the mask holds
 * one input character, and every other mask character is a literal that is only shown.
 */
package com.selmetec.youla.design_compose.utils

import androidx.compose.ui.text.input.OffsetMapping

data class MaskedOffsetMapping(
    val mask: String
) : OffsetMapping {

    override fun originalToTransformed(offset: Int) = offset + countMaskSymbolsBeforeOriginal(offset)

    override fun transformedToOriginal(offset: Int) = offset - countMaskSymbolsInPrefix(offset)

    private fun countMaskSymbolsInPrefix(offset: Int): Int =
        mask.take(offset).count { char -> char.isHardcodeMaskSymbol() }

    /**
     * Walks the mask, counting literals, and stops once offset slots have been passed; with mask
     * "(__)__" and offset 2 it counts only '(' and returns 1, so raw 2 maps to shown 3.
     */
    private fun countMaskSymbolsBeforeOriginal(offset: Int): Int {
        var originalCounter = 0
        var trMaskSymbolCounter = 0

        for (trMaskChar in mask) {
            if (originalCounter == offset) break
            if (trMaskChar.isHardcodeMaskSymbol()) {
                trMaskSymbolCounter += 1
            } else {
                originalCounter += 1
            }
        }

        return trMaskSymbolCounter
    }
}
