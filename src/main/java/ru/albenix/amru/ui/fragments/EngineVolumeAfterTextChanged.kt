/*
 * Writes the editable's text, read at call time rather than at construction, into engineVolume
 * unchanged.
 */
package ru.albenix.amru.ui.fragments

import android.text.Editable

import ru.albenix.amru.model.advertOptions.AdvertOptions

class EngineVolumeAfterTextChanged(private val editable: Editable) : (AdvertOptions) -> Unit {
    override fun invoke(options: AdvertOptions) {
        options.engineVolume = editable.toString()
    }
}
