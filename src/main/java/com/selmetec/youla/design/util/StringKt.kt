package com.selmetec.youla.design.util

/**
 * Extension функция для [String].
 *
 * @param[second] вторая строка, используется в том случае, если  начальная строка не содержит значения.
 *
 * @return строка [String]
 */
fun String?.orOther(second: String): String = if (isNullOrEmpty()) second else this!!
