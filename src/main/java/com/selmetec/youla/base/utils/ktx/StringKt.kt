/*
 * Builds styled text and checks or parses strings for the UI layer. The spannable helpers return
 * Android span objects: an image appended after a string, a fully underlined string, and a run of
 * plain and clickable link pieces assembled through SpannableBuilder. The parsing helpers turn bad
 * or null input into a logged debug message and a null result instead of an exception. The
 * remaining predicates treat null, empty, blank and the literal text "null" in their own ways, so
 * callers must pick the one that matches their input.
 */
@file:JvmName("StringKt")

package com.selmetec.youla.base.utils.ktx

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.models.Margins
import com.selmetec.youla.base.utils.span.CenteredImageSpan
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.utils.ktx.UniqueImpl
import com.selmetec.youla.base.utils.span.SpannableBuilder
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.regex.Pattern
import kotlin.Lazy
import kotlin.math.max
import timber.log.Timber

const val NULL = "null"

fun String.addImageToEnd(
    context: Context, @DrawableRes iconId: Int,
    margins: Margins = Margins(),
): SpannableString {

    val spannableStringBuilder = SpannableString("$this\u00A0\u00A0")
    val start = length + 1
    val end = start + 1

    spannableStringBuilder.setSpan(
        CenteredImageSpan(context, iconId, margins),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return spannableStringBuilder
}

fun classTag(any: Any): Lazy<String> = ClassTagImpl(any.javaClass)

fun uniqueLazyKey(prefix: String? = ""): Lazy<String> = UniqueImpl(prefix.orEmpty())

fun String?.orOther(second: String): String =
    if (this.isNullOrEmpty()) second else this

fun String?.isEmptyOrValidName(): Boolean =
    isNullOrEmpty() || isValidName()

/**
 * A null receiver becomes "", which fails to parse, so null, "" and "12a" all log and return null
 * rather than throwing.
 */
fun String?.toSafeInt(): Int? = try {
    (this ?: "").toInt()
} catch (exc: Exception) {
    Timber.d(IllegalArgumentException("Not valid string: $this"))
    null
}

fun String?.toSafeLong(): Long? = try {
    (this ?: "").toLong()
} catch (exc: Exception) {
    Timber.d(IllegalArgumentException("Not valid string: $this"))
    null
}

fun String.isValidName(): Boolean {
    // The pattern is compiled on every call and must match the whole string: Latin letters,
    // whitespace, dots, hyphens and the Cyrillic block. An empty string fails because of the +.
    return Pattern.compile("([a-zA-Z\\s\\.\\-\\p{InCyrillic}]+)")
        .matcher(this)
        .matches()
}

fun String?.isNull(): Boolean {
    // The literal text "null" counts the same as a null reference.
    return this == null || this == "null"
}

fun String?.isNotNullAndNotEmpty(): Boolean =
    !isNullOrEmpty()

fun String.toUnderline(): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return spannableString
}

/**
 * Создание кликабельной строки из двух списков.
 * Каждая строка будет кликабельна, получив url из соответствующего списка @linkPairs
 *
 * @param isFirstClickable определяется, какой из списков будет первым
 * @param linkColor цвет кликабельной ссылки
 * @param consumer колбек, получающий url при клике на ссылку
 * @param prefixes список строк без кликабельной ссылки
 * @param linkPairs список строк с описанием и кликабельной ссылкой (first - любое описание; second - url)
 * @param divider разделитель между элементами
 * @param endDivider строка, добавляемая в конце
 * @param isUnderlineSpan определяется, будет ли подчеркнута кликабельная строка
 */
fun createClickableText(
    isFirstClickable: Boolean,
    @ColorInt linkColor: Int,
    consumer: Consumer<String>,
    prefixes: List<String>,
    linkPairs: List<Pair<String, String>>,
    divider: String = " ",
    endDivider: String = ".",
    isUnderlineSpan: Boolean = false
): SpannableStringBuilder {
    // The loop runs to the longer list's size, and getOrNull skips positions where the shorter
    // list has run out.
    val maxLength = max(prefixes.size, linkPairs.size)
    val builder = SpannableBuilder()
    repeat(maxLength) { position ->
        when {
            isFirstClickable -> {
                linkPairs.getOrNull(position)?.let { pair ->
                    builder.append(
                        pair.first,
                        ForegroundColorSpan(linkColor),
                        LinkClickableSpan(
                            url = pair.second,
                            action = consumer::accept,
                            isUnderlineText = isUnderlineSpan
                        )
                    )
                    // After a link, a divider is added unless this is the last position and no
                    // prefix follows it. With prefixes ["a"], links [L, M] and maxLength 2, the
                    // output is "L a M.", with no divider before the end mark.
                    if (position < maxLength.dec() || prefixes.getOrNull(position) != null)
                        builder.append(divider)
                }
                prefixes.getOrNull(position)?.let { text ->
                    builder.append(text)
                    // The piece at the last position gets no divider, so endDivider follows it
                    // directly.
                    if (position < maxLength.dec()) builder.append(divider)
                }
            }
            !isFirstClickable -> {
                prefixes.getOrNull(position)?.let { text ->
                    builder.append(text)
                    if (position < maxLength.dec() || linkPairs.getOrNull(position) != null)
                        builder.append(divider)
                }
                linkPairs.getOrNull(position)?.let { pair ->
                    builder.append(
                        pair.first,
                        ForegroundColorSpan(linkColor),
                        LinkClickableSpan(
                            url = pair.second,
                            action = consumer::accept,
                            isUnderlineText = isUnderlineSpan
                        )
                    )
                    if (position < maxLength.dec()) builder.append(divider)
                }
            }
        }

    }
    builder.append(endDivider)
    return builder.build()
}

fun String?.isNotEmptyNumberString(): Boolean {
    // Null or blank gives false. Otherwise the whole string must be digits. The value is never
    // parsed, so a digit string too long for Int or Long still passes.
    return isNullOrBlank().not() && this?.matches("\\d+".toRegex()) == true
}

fun String?.forceCapitalize(locale: Locale = Locale.getDefault()): String? {
    // The whole string is lowercased and then only its first character is title-cased, so "hELLO"
    // becomes "Hello". A null receiver stays null.
    return this?.lowercase(locale)?.replaceFirstChar { char ->
        if (char.isLowerCase())
            char.titlecase(locale)
        else
            char.toString()
    }
}

fun String?.isBlankOrNull(): Boolean {
    return this.isNullOrBlank()
}
