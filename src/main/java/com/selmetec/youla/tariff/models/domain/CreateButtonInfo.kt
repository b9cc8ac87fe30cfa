/*
 * Holds a button's title and whether it is shown; it is hidden by default.
 */
package com.selmetec.youla.tariff.models.domain

class CreateButtonInfo(
    val title: String = "",
    val isShow: Boolean = false
)
