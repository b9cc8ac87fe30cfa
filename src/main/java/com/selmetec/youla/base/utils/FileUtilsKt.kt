/*
 * File size helpers that divide by 1024; a missing file reports a length of zero.
 */
@file:JvmName("FileUtilsKt")

package com.selmetec.youla.base.utils

import java.io.File

fun String.getFileSizeByPath() = File(this).length()

fun Long.kbToMb() = byteToKb() / 1024

fun Long.byteToKb() = toFloat() / 1024
