/*
 * A show event for popular categories that delegates tracking to its own TimedShowDelegate.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.models.ShowEvent

/**
 * Показ популярных категорий
 */
class PopularCategoriesShowEvent() : ShowEvent by TimedShowDelegate() {
    /**
     * Declared here, so the delegate's isChecked is not the one read.
     */
    override var isChecked: Boolean = false
}
