/*
 * Holds a support link with an optional title that defaults to empty.
 */
package com.selmetec.youla.support.api

class SupportLink(
    val link: String,
    val title: String = ""
)
