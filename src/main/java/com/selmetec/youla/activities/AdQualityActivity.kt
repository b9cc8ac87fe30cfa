/*
 * Builds an HTML help page about ad quality whose colors come from the app's color resources, so
 * the page follows the current theme. Each color is turned into a #RRGGBB string and inserted into
 * inline CSS rules and font tags.
 */
package com.selmetec.youla.activities

import android.content.Context
import androidx.annotation.ColorRes
import com.selmetec.youla.base.colors_night.R
import com.selmetec.youla.base.utils.ktx.getColorCompat

private fun Context.colorToHex(@ColorRes colorResId: Int): String {
    // The mask drops the alpha byte and %06X pads to six digits. For example, 0xFF112233 becomes
    // "#112233" and 0xFF0000FF becomes "#0000FF".
    return "#%06X".format(0xFFFFFF and getColorCompat(colorResId))
}

fun Context.getAdQualityPage(): String {
    val textPrimaryColor = this.colorToHex(R.color.text_primary)
    val textSecondaryColor = this.colorToHex(R.color.text_secondary)
    val backgroundPageColor = this.colorToHex(R.color.background_page)
    // The raw string is returned with its indentation and line breaks as written, since no
    // trimming is applied. Secondary text gets its color both from the CSS and from the font tags.
    return """
        <html>
        <head><style>body {background-color: $backgroundPageColor; } li { color: $textSecondaryColor; } li span { color: $textSecondaryColor; } ul { margin:10px; padding:10px; } h4 { color: $textPrimaryColor}</style></head>
            <body>
                <h4>Как повысить качество объявления?</h4>
                <p><font color="$textSecondaryColor">Заполните все поля формы подачи объявления и загрузите хотя бы по одной фотографии каждого помещения.</font></p>
                <p></p>
                <h4>На что это влияет?</h4>
                <ul>
                    <li><span><font color="$textSecondaryColor">Для поиска объявлений покупатели используют фильтры. Вероятность найти подходящий вариант гораздо выше, если в объявлении представлена полная информация.</font><br/></span></li>
                    <li><span><font color="$textSecondaryColor">Качественные объявления привлекают покупателей, т.к. располагаются выше в поисковой выдаче.</font></span></li>
                </ul>
                <p></p>
                <h4>Могу ли я опубликовать объявление с низким качеством? </h4>
                <p><font color="$textSecondaryColor">Да, для этого достаточно заполнить обязательные поля (выделены красным). Но мы рекомендуем заполнять объявление не меньше, чем на 70%. </font></p>
            </body>
        </html>
        """
}
