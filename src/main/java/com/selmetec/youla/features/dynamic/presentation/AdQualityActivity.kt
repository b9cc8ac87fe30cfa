/*
 * Builds the HTML help page about ad quality. The page's colors come from the current theme's
 * color resources, so it matches the app's light or dark palette. colorToHex turns each resolved
 * color into a CSS hex string, and getAdQualityPage puts those strings into a fixed
 * Russian-language page.
 */
package com.selmetec.youla.features.dynamic.presentation

import android.content.Context
import androidx.annotation.ColorRes
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.getColorCompat

/**
 * Masking with 0xFFFFFF drops the alpha byte and keeps only RGB. For example, opaque red
 * 0xFFFF0000 becomes 0xFF0000, which formats as "#FF0000". The %06X pattern pads with zeros, so
 * 0x0000FF gives "#0000FF" and not "#FF".
 */
private fun colorToHex(context: Context, @ColorRes colorResId: Int) =
    "#%06X".format(0xFFFFFF and context.getColorCompat(colorResId))

/**
 * Resolves the colors on every call, so the result follows the context's current configuration.
 * The h4 headings use the secondary text color, and the paragraphs and list items use the solid
 * text color over the themed background.
 */
fun getAdQualityPage(context: Context): String {
    val calloutsTextColor = colorToHex(context, R.color.text_secondary)
    val blackTextColor = colorToHex(context, R.color.text_solid)
    val backgroundColor = colorToHex(context, R.color.background_color)

    return """
        <html>
        <head><style>body {background-color: ${backgroundColor}; } li { color: ${blackTextColor}; } li span { color: ${blackTextColor}; } ul { margin:10px; padding:10px; } h4 { color: ${calloutsTextColor}}</style></head>
            <body>
                <h4>Как повысить качество объявления?</h4>
                <p><font color="${blackTextColor}">Заполните все поля формы подачи объявления и загрузите хотя бы по одной фотографии каждого помещения.</font></p>
                <p></p>
                <h4>На что это влияет?</h4>
                <ul>
                    <li><span><font color="${blackTextColor}">Для поиска объявлений покупатели используют фильтры. Вероятность найти подходящий вариант гораздо выше, если в объявлении представлена полная информация.</font><br/></span></li>
                    <li><span><font color="${blackTextColor}">Качественные объявления привлекают покупателей, т.к. располагаются выше в поисковой выдаче.</font></span></li>
                </ul>
                <p></p>
                <h4>Могу ли я опубликовать объявление с низким качеством? </h4>
                <p><font color="${blackTextColor}">Да, для этого достаточно заполнить обязательные поля (выделены красным). Но мы рекомендуем заполнять объявление не меньше, чем на 70%. </font></p>
            </body>
        </html>
        """
}
