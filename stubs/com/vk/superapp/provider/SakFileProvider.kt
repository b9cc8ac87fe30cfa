// Stand-in for the maker's SuperApp SDK file provider (com.vk.superapp.provider.SakFileProvider), from its caller: a FileProvider under the app's own authority.
package com.vk.superapp.provider

import android.content.Context
import androidx.core.content.FileProvider

class SakFileProvider : FileProvider() {

    companion object {
        fun getAuthorities(context: Context?): String = "${context?.packageName}.sak.fileprovider"
    }
}
