/*
 * Keeps one ContentResolver and Picasso and passes them, with the fragment and state, to a new
 * MessengerImagePickerProviderImpl.
 */
package com.selmetec.youla.messenger.providers

import android.content.ContentResolver
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

class MessengerImagePickerProviderFactoryImpl(
        private val contentResolver: ContentResolver,
        private val picasso: Picasso
) : MessengerImagePickerProviderFactory{
    /**
     * Nothing is cached, so each call builds a separate picker.
     */
    override fun create(fragment: Fragment, state: Bundle?): MessengerImagePickerProvider {
        return MessengerImagePickerProviderImpl(
                fragment,
                contentResolver,
                picasso,
                state
        )
    }
}
