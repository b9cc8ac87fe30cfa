/*
 * Shows field input through a mask, placing literals and filling each '_' slot with the next input
 * character, then gives MaskedOffsetMapping the same mask to translate cursor positions.
 */
package com.selmetec.youla.design_compose.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

data class MaskedVisualTransformation(
    val mask: String
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        val originalValue = StringBuilder(text)
        val trMask = StringBuilder(mask)

        // Ends once the input or the mask runs out, so literals after the last typed character are
        // not shown: mask "(__)__" with "12" gives "(12".
        while (originalValue.isNotEmpty() && trMask.isNotEmpty()) {
            val trMaskChar = trMask.first()
            val originalChar = originalValue.first()
            if (trMaskChar.isHardcodeMaskSymbol()) {
                out.append(trMaskChar)
                trMask.deleteCharAt(0)
            } else {
                out.append(originalChar)
                originalValue.deleteCharAt(0)
                trMask.deleteCharAt(0)
            }
        }

        // Input longer than the mask's slots is appended unmasked, so "123456" becomes "(12)3456".
        if (originalValue.isNotEmpty()) {
            out.append(originalValue)
        }

        val offsetTranslator = MaskedOffsetMapping(mask)

        return TransformedText(AnnotatedString(out.toString()), offsetTranslator)
    }
}

fun Char.isHardcodeMaskSymbol(): Boolean {
    return '_' != this
}
