/*
 * Result holding a charged service's title, with a fixed count of 1.
 */
package com.selmetec.youla.tariff.domain.interactors

internal class ChargedServiceResult(
    val title: String
) {
    val count: Int get() = 1
}
