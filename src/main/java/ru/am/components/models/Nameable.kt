/*
 * Contract for models that expose a string value through name.
 */
package ru.am.components.models

interface Nameable {
    val name: String
}
