/*
 * Three text colors that tariff notices and info rows use for styling.
 */
package com.selmetec.youla.tariff.domain.model

enum class TariffTextColor {
    GREEN,
    RED,
    DEFAULT
}
