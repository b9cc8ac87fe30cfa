// Stand-in for the maker's view-kit alert dialog (com.vk.core.dialogs.alert.base.VkBaseAlertDialog): its builder is the
// AppCompat alert-dialog builder (the tree file of this name holds only its package line).
package com.vk.core.dialogs.alert.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

object VkBaseAlertDialog {

    open class Builder(context: Context) : AlertDialog.Builder(context)
}
