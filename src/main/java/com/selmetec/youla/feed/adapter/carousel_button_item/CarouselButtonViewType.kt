/*
 * Layout variants for carousel button cards, one per binder.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

enum class CarouselButtonViewType {
    DEFAULT,
    SERVICES
}
