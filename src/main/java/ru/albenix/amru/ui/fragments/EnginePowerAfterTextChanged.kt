/*
 * Writes the editable's text, read at call time rather than at construction, into enginePower
 * unchanged.
 */
package ru.albenix.amru.ui.fragments

import android.text.Editable

import ru.albenix.amru.model.advertOptions.AdvertOptions

class EnginePowerAfterTextChanged(private val editable: Editable) : (AdvertOptions) -> Unit {
    override fun invoke(options: AdvertOptions) {
        options.enginePower = editable.toString()
    }
}
