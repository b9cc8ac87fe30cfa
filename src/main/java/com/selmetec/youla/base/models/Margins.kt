/*
 * Four integer edge offsets, start, top, end and bottom, each defaulting to 0.
 */
package com.selmetec.youla.base.models

class Margins (
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
