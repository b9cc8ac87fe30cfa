/*
 * Copies the editable's text, read when invoked, into the vinCode of the given options unchanged.
 */
package ru.albenix.amru.ui.fragments

import android.text.Editable

import ru.albenix.amru.model.advertOptions.AdvertOptions

class VinCodeAfterTextChanged(private val editable: Editable) : (AdvertOptions) -> Unit {
    override fun invoke(options: AdvertOptions) {
        options.vinCode = editable.toString()
    }
}
