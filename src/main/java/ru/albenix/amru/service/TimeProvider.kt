/*
 * Exposes the current time in milliseconds as a replaceable dependency.
 */
package ru.albenix.amru.service

interface TimeProvider {
    val currentMs: Long
}
