/*
 * Creates an image picker provider for a fragment and its optional saved state.
 */
package com.selmetec.youla.messenger.providers

import android.os.Bundle

import androidx.fragment.app.Fragment

interface MessengerImagePickerProviderFactory {
    fun create(fragment: Fragment, state: Bundle?): MessengerImagePickerProvider
}
