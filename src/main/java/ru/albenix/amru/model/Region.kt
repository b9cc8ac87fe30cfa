/*
 * Describes a selectable region and builds its display name from its name and type.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.am.components.models.Selectable

data class Region(
        override val id: String,
        override val name: String,
        val type: String,
        val lat: String,
        val lng: String,
        val defaultRadius: Int
) : Selectable, Serializable {
    companion object {
        @JvmStatic
        fun region(id: String, name: String) = Region(id, name, "", "", "", 0)
    }

    val fullName: String
        get() {
            val name = StringBuilder(this.name)
            // Only type "г" leaves the bare name; any other type, even an empty one, is added
            // after a space, so "Omsk" with type "x" gives "Omsk x".
            if (type != "г") {
                name.append(" ").append(type)
            }
            return name.toString()
        }
}
