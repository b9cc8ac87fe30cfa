package com.selmetec.youla.design.util.color

/**
 * Implementations may return a list whose size differs from the input.
 */
interface PopupColorStrategy {

    /**
     * Возвращает лист цветов для **тыловых** карточек в popup list.
     */
    fun get(colors: List<Int>): List<Int>
}
