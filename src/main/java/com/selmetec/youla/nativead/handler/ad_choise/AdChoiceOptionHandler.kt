package com.selmetec.youla.nativead.handler.ad_choise

import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

/**
 * Handler для обработки нажатий на опции карточки с рекламой
 */
interface AdChoiceOptionHandler {

    /**
     * Обработать нажатие опцию
     *
     * @param option - опция
     * @param defaultCallback - действие, которое выполнить если нет спец обработки для опции
     *
     * @see [defaultCallback]
     */
    fun handle(option: RbAdvertisement.Option, defaultCallback: () -> Unit)
}
