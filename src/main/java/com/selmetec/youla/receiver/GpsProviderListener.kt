package com.selmetec.youla.receiver

/**
 * Слушатель оповещения об изменение статуса геолокации
 */
interface GpsProviderListener {

    /**
     * Вызывается при изменении статуса геолокации
     */
    fun onGpsUpdate()

}
