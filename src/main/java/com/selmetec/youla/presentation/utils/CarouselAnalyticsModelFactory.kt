/*
 * Creates a new CarouselAnalyticsModel on each call, so each one starts with its show flag set.
 */
package com.selmetec.youla.presentation.utils

import javax.inject.Inject

class CarouselAnalyticsModelFactory @Inject constructor() {
    fun create(): CarouselAnalyticsModel {
        return CarouselAnalyticsModel()
    }
}
