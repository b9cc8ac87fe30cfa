/*
 * Turns raw price input into display form: strips non-breaking spaces, keeps a leading run of up
 * to ten digits plus an optional dot and up to two decimals, collapses leading zeros, groups the
 * integer digits in threes with non-breaking spaces and appends the suffix. formatPrice does the
 * matching and zero handling, then groupDigits splits off the fraction and, only for integer parts
 * of four or more digits, has splitBlocks cut threes from the right and joinBlocks rejoin them in
 * reverse with the fraction reattached. The suffix is the only state.
 */
package com.selmetec.youla.design.view.watchers

import java.util.regex.Pattern

class PriceFormatter(
    private val suffix: String = EMPTY_STR
) {

    // Приводим строку цены к ее более читаемому виду с пробелами через каждые 3 символа
    fun formatPrice(text: String): String {
        val cleanString = text.replace(SPACE_SPLITTER.toRegex(), EMPTY_STR)

        var resultString = ""
        val m = pricePattern.matcher(cleanString)
        if (m.find()) {
            var natural = m.group(0) ?: EMPTY_STR
            // Leading zeros collapse to one zero, so "007" becomes "0", "00.5" becomes "0.5" and
            // even "05" becomes "0".
            if (natural.startsWith("0")) {
                natural = if (natural.contains(DOT_SPLITTER)) {
                    (EMPTY_STR + "0" + natural.substring(natural.indexOf(DOT_SPLITTER)))
                } else {
                    "0"
                }
            }
            // An input starting with anything the pattern cannot match gives an empty match and so
            // an empty result, without the suffix.
            if (natural.isNotEmpty()) {
                resultString = groupDigits(natural)
            }
        }

        return resultString
    }

    private fun groupDigits(res: String): String {
        val pureLength: Int
        var naturalPriceStr = res
        val hasDotSplitter: Boolean = res.contains(DOT_SPLITTER)
        // A bare fraction such as ".5" gets a leading zero, giving "0.5".
        if (res.startsWith(DOT_SPLITTER)) {
            naturalPriceStr = "0$res"
        }
        var outres = naturalPriceStr
        if (hasDotSplitter) {
            naturalPriceStr = naturalPriceStr.substring(0, naturalPriceStr.indexOf(DOT_SPLITTER))
        }
        pureLength = naturalPriceStr.length
        val itersize = pureLength / 3.0f
        // Only four or more integer digits are grouped: "123" gives 1.0 and stays as is, "1234"
        // gives 1.33 and becomes "1 234".
        if (itersize > 1f) {
            val arr: Array<String> = splitBlocks(itersize.toInt(), pureLength, naturalPriceStr)
            outres = joinBlocks(arr, hasDotSplitter, outres).toString()
        }
        return outres + suffix
    }

    private fun joinBlocks(arr: Array<String>, hasDotSplitter: Boolean, res: String): StringBuilder {
        val output = StringBuilder(EMPTY_STR)
        for (i in arr.indices.reversed()) {
            if (output.isNotEmpty()) {
                output.append(SPACE_SPLITTER)
            }
            output.append(arr[i])
        }
        if (hasDotSplitter) {
            val cents: String = res.substring(res.indexOf(DOT_SPLITTER), res.length)
            output.append(cents)
        }
        return output
    }

    private fun splitBlocks(itersize: Int, pureLength: Int, naturalPriceStr: String): Array<String> {
        // There are itersize + 1 blocks. For "123456" they are "456", "123", "". joinBlocks adds
        // no separator while its output is still empty, so the empty block adds nothing.
        val splitndx: Array<String> = Array(itersize + 1) { _ -> EMPTY_STR }
        for (i in 0 until itersize + 1) {
            var st = pureLength - (i + 1) * 3
            if (st <= -1) {
                st = 0
            }
            val en = pureLength - i * 3
            val sub = naturalPriceStr.substring(st, en)
            splitndx[i] = sub
        }
        return splitndx
    }

    companion object {
        const val EMPTY_STR = ""
        const val SPACE_SPLITTER = "\u00A0"
        const val DOT_SPLITTER = "."

        /**
         * Both groups are optional, so find() always succeeds at the start, possibly with an empty
         * match. The possessive {1,10}+ keeps only the first ten digits, and the fraction then
         * cannot match, so "12345678901" gives "1234567890".
         */
        private val pricePattern = Pattern.compile("^([0-9]{1,10}+)?(\\.[0-9]{0,2})?")
    }
}
