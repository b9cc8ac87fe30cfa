/*
 * Contract requiring implementers to expose a single integer titleRes property.
 */
package ru.albenix.amru.model

interface NameableRes {
    val titleRes: Int
}
