/*
 * Runs the clear extension on the app's external files subfolder, yielding null when Android
 * returns no directory.
 */
package com.selmetec.youla.image

import android.content.Context
import com.selmetec.youla.utils.ktx.clear

class DirectoryManager {

    /**
     * Clear directory
     */
    fun clearDirectory(
            context: Context,
            folder: String
    ): Unit? = context.getExternalFilesDir(folder)?.let {
        it.clear()
    }

}
