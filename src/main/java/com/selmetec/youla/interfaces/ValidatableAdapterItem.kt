/*
 * Adapter item that exposes a string value, a field id and an integer rule.
 */
package com.selmetec.youla.interfaces

/**
 * for validation needs
 * */
interface ValidatableAdapterItem {

    val value: String

    val fieldId: Int

    fun getRule(): Int
}
