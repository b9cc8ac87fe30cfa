/*
 * Selectable, serializable entry with mutable id and name, plus optional hex and color values set
 * after construction.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.am.components.models.Selectable

data class Item(override var id: String,
                override var name: String) : Serializable, Selectable {
    var hex: String? = null
    var color: Int? = null

    companion object {
        /**
         * One string serves as both id and name; only this overload is static for Java callers.
         */
        @JvmStatic
        fun item(idName: String): Item = Item(idName, idName)
        /**
         * Sets color but leaves hex null.
         */
        fun item(id: String, name: String, color: Int): Item = Item(id, name).also {
            it.color = color
        }
    }
}
