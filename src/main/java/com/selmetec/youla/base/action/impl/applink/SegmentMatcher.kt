package com.selmetec.youla.base.action.impl.applink

/**
 * Проверка для сегмента URL. Будь то параметр или что-то другое.
 */
interface SegmentMatcher {
    /**
     * value may be null; each implementation decides whether null matches.
     */
    fun match(value: String?): Boolean
}
