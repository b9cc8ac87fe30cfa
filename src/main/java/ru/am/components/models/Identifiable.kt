/*
 * Contract for models that expose a string identifier through id.
 */
package ru.am.components.models

interface Identifiable {
    val id: String
}
