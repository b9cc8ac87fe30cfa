/*
 * Contract for deriving a picture Uri from a base Uri plus pixel width and height.
 */
package com.vk.odnoklassniki.contract.ui

import android.net.Uri
import androidx.annotation.Px

interface PicUrlCreator {

    fun createUri(baseUri: Uri, @Px widthPx: Int, @Px heightPx: Int): Uri
}
