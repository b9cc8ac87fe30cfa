/*
 * Reads the editable's text at call time and stores it in mileage after passing it through
 * Convert.cutAllButDigits.
 */
package ru.albenix.amru.ui.fragments

import android.text.Editable

import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.utils.Convert

class MileageAfterTextChanged(private val editable: Editable) : (AdvertOptions) -> Unit {
    override fun invoke(options: AdvertOptions) {
        options.mileage = Convert.cutAllButDigits(editable.toString())
    }
}
