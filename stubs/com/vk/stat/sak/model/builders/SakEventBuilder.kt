// Stand-in for the maker's SDK statistics event builder (com.vk.stat.sak.model.builders.SakEventBuilder):
// it gathers the event and sends it nowhere.
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

open class SakEventBuilder(val store: Boolean = false) {

    var screen: SchemeStatSak.EventScreen? = null
        private set
    var typeAction: SchemeStatSak.TypeAction? = null
        private set

    fun action(screen: SchemeStatSak.EventScreen?, action: SchemeStatSak.TypeAction): SakEventBuilder {
        this.screen = screen
        this.typeAction = action
        return this
    }

    /** Analytics stand-in: the event is dropped. */
    open fun buildAndSend() = Unit
}
