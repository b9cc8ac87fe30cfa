// Stand-in for the maker's navigation library listener of activity results (com.vk.navigation.ActivityResulter), from its callers.
package com.vk.navigation

import android.content.Intent

interface ActivityResulter {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
