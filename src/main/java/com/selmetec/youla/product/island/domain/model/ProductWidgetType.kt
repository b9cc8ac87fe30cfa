/*
 * Lists the widget kinds, and each `ProductWidget` variant returns one of them.
 */
package com.selmetec.youla.product.island.domain.model

enum class ProductWidgetType {
    FooterPrice, NavBar
}
