/*
 * Lists the carousel button layout variants; each binder reports its variant through viewType.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

enum class CarouselButtonViewType {
    DEFAULT,
    SERVICES
}
