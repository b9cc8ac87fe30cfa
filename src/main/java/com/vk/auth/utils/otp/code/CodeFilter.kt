/*
 * Extracts the first codeLength digits from a string and drops every other character.
 */
package com.vk.auth.utils.otp.code

fun String.getCode(codeLength: Int): String {
    return this.fold(StringBuilder()) { sb, c ->
        if (c.isDigit()) sb.append(c) else sb
    }.take(codeLength).toString()
}
