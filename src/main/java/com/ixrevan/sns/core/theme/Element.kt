/*
 * Models the value kinds a theme can hold as one sealed hierarchy, so a when over Element can
 * cover every case.
 */
package com.ixrevan.sns.core.theme

import android.graphics.Bitmap
import android.graphics.Typeface

sealed class Element {
    /**
     * typeface is a var defaulting to null, so it can be set after construction; bitmap in Image
     * works the same way.
     */
    data class Typography(val face: String, val size: Int, val filename: String, var typeface: Typeface? = null) : Element()
    data class Style(val value: String) : Element()
    data class Dimension(val value: Int?) : Element()
    data class Size(val width: Int?, val height: Int?) : Element()
    data class Color(val dark: Int?, val light: Int?) : Element()
    data class Image(val image: String?, val scale: Int?, val rendering: String?, var bitmap: Bitmap? = null) : Element()
    data class ImageList(val images: Map<String, Element.Image>) : Element()
}
