/*
 * Equipment option with id, title and year, whose Nameable name is its title.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.am.components.models.Nameable

data class Equipment(
    val id: String,
    val title: String,
    val year: String
) : Nameable, Serializable {
    override val name: String
        get() = title
}
