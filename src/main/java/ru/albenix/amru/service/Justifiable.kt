/*
 * Lets an object report through isValid whether it passes its own validity check.
 */
package ru.albenix.amru.service

interface Justifiable {
    fun isValid(): Boolean
}
