/*
 * Pairs a critical fault id with its comment, with no further behaviour.
 */
package ru.albenix.amru.model

data class CriticalFault(val id: String, val comment: String)
