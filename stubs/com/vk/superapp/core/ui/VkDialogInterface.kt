// Stand-in for the maker's SuperApp SDK dialog handle (com.vk.superapp.core.ui.VkDialogInterface), from its callers.
package com.vk.superapp.core.ui

import android.content.DialogInterface

interface VkDialogInterface : DialogInterface {
    fun show()
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?)
}
