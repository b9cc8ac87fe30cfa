/*
 * Splits on comma, semicolon, pipe or colon and trims each piece, and empty pieces stay in the
 * array.
 */
package com.ixrevan.sns.core.common

internal val CharSequence.splitMimeTypes: Array<String>
    get() = this.split(',', ';', '|', ':').map { it.trim() }.toTypedArray()
