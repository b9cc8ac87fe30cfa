@file:JvmName("StringKt")

package com.selmetec.youla.utils.ktx

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import com.selmetec.youla.utils.span.LinkClickableSpan
import com.selmetec.youla.utils.span.SpannableBuilder
import io.reactivex.functions.Consumer
import java.util.regex.Pattern
import kotlin.math.max

/**
 * Each call returns a new instance, so every key gets its own value: the prefix plus a random
 * UUID, fixed after the first read.
 */
fun uniqueLazyKey(prefix: String = ""): Lazy<String> = UniqueImpl(prefix)

fun String?.isBlankOrNull(): Boolean {
    return this == null || this.isBlank()
}

fun String?.isEmptyOrValidName(): Boolean {
    return this == null || this.isEmpty() || this.isValidName()
}

/**
 * matches() requires the whole string to fit, and "+" needs at least one char, so "" fails here.
 * Allowed: Latin letters, whitespace, dot, hyphen, Cyrillic.
 */
fun String.isValidName(): Boolean = Pattern.compile("([a-zA-Z\\s\\.\\-\\p{InCyrillic}]+)")
    .matcher(this).matches()

fun String?.isNotEmptyNumberString(): Boolean {
    // Digits only, with no sign, decimal point or spaces, so "-5" and "1.0" give false.
    return if (this == null || this.isBlank()) false else Pattern.compile("\\d+").matcher(this).matches()
}

fun classTag(any: Any): Lazy<String> = ClassTagImpl(any.javaClass)

fun String?.isNull(): Boolean {
    // The literal text "null" also counts as null.
    return this == null || NULL == this
}

val NULL = "null"

/**
 * An empty string is replaced too, not just null.
 */
fun String?.orOther(second: String): String = if (isNullOrEmpty()) second else this!!

fun String.toUnderline(): SpannableString {
    return SpannableString(this).apply {
        setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

fun String?.isNotNullAndNotEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * Creates a clickable text from lists of emphasized words with links and simple advertising text
 *
 * @param isFirstClickable if true then link pairs should go first, else advertising text should go first
 * @param linkColor color of links styled text
 * @param consumer consumer that receives the link URL
 * @param prefixes list of regular non-clickable texts, i.g: "Кэшбек до 8% на эту покупку"
 * @param linkPairs list of pairs where first field of pair is clickable text and second field is a link url
 * @param divider optional delimiter, default value is " "
 * @param endDivider optional end divider, default value is "."
 * @param isUnderlineSpan optional control of spans types, by default underline is false
 */

fun createClickableText(
    isFirstClickable: Boolean,
    @ColorInt
    linkColor: Int,
    consumer: Consumer<String>,
    prefixes: List<String>,
    linkPairs: List<Pair<String, String>>,
    divider: String = " ",
    endDivider: String = ".",
    isUnderlineSpan: Boolean = false
): SpannableStringBuilder {

    // Walks to the longer list's length. Missing entries in the shorter list are skipped, so the
    // two kinds alternate only while both have items.
    val maxStringList = max(prefixes.size, linkPairs.size)

    val spannableStringBuilder = SpannableBuilder()

    for (index in 0 until maxStringList) {
        if (!isFirstClickable) {
            prefixes.getOrNull(index)?.let { title ->
                spannableStringBuilder.append(title)
                // Example, not first clickable: prefixes [A, B], links [L] gives "A L B." A
                // divider follows an item only when something else comes after it.
                if (index < maxStringList - 1 || linkPairs.getOrNull(index) != null) {
                    spannableStringBuilder.append(divider)
                }
            }
            linkPairs.getOrNull(index)?.let { linkPair ->
                val (title, url) = linkPair
                spannableStringBuilder.append(
                    title,
                    ForegroundColorSpan(linkColor),
                    LinkClickableSpan(url, { consumer.accept(it) }, isUnderlineSpan)
                )
                // The last item gets no divider, so endDivider sits right against it.
                if (index < maxStringList - 1) {
                    spannableStringBuilder.append(divider)
                }
            }
        } else {
            linkPairs.getOrNull(index)?.let { linkPair ->
                val (title, url) = linkPair
                spannableStringBuilder.append(
                    title,
                    ForegroundColorSpan(linkColor),
                    LinkClickableSpan(url, { consumer.accept(it) }, isUnderlineSpan)
                )
                if (index < maxStringList - 1 || prefixes.getOrNull(index) != null) {
                    spannableStringBuilder.append(divider)
                }
            }
            prefixes.getOrNull(index)?.let { title ->
                spannableStringBuilder.append(title)
                if (index < maxStringList - 1) {
                    spannableStringBuilder.append(divider)
                }
            }
        }
    }
    // Always appended, so two empty lists still give just endDivider.
    spannableStringBuilder.append(endDivider)
    return spannableStringBuilder.build()
}
