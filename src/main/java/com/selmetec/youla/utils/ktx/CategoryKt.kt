@file:JvmName("CategoryKt")

package com.selmetec.youla.utils.ktx

/**
 * Exact string match, so "025" or " 25" does not count.
 */
fun String.isSpecialEquipment() = "25" == this

fun String.isVacancy() = "24" == this
