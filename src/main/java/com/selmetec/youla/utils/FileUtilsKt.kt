/*
 * Size helpers that divide by 1024 per step; a path to a missing file yields 0.
 */
package com.selmetec.youla.utils

import java.io.File

fun String.getFileSizeByPath(): Long {
    return File(this).length()
}

fun Long.byteToKb(): Float{
    return (this.toFloat() / 1024)
}

fun Long.kbToMb(): Float{
    return this.byteToKb() / 1024
}
