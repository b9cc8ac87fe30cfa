/*
 * UI events raised at the carousel level, each carrying the carousel's meta. The action event also
 * records the source screen.
 */
package com.selmetec.youla.presentation.adapters.carousel

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.events.UIEvent

interface CarouselUIEvent : UIEvent {
    class CarouselHide(val item: CarouselMeta) : CarouselUIEvent
    class CarouselMenu(val item: CarouselMeta) : CarouselUIEvent
    class CarouselAction(val item: CarouselMeta, val source: SourceScreen) : CarouselUIEvent
}
