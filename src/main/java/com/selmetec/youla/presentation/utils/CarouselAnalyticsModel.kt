package com.selmetec.youla.presentation.utils

class CarouselAnalyticsModel {
    /**
     * Признак того, нужно ли отправить анылитику показов айтемов карусели при bind'e ViewHolder'а
     */
    @get:JvmName("needSendCarouselShowAnalytics")
    var needSendCarouselShowAnalytics = true
}
