/*
 * Builds a product action event for a universal widget, always on the super app screen, marked
 * important on construction.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.SchemeStat

class SuperappUniEventBuilder(
    uniWidget: SchemeStat.TypeUniversalWidget
) : ProductActionEventBuilder(
    eventScreen = SchemeStat.EventScreen.SUPER_APP,
    typeAction = SchemeStat.TypeAction.create(uniWidget)
) {

    init {
        isImportant(true)
    }
}
