/*
 * Compose screen shown as a dialog, with default DialogProperties.
 */
package com.selmetec.youla.navigation.compose

import androidx.compose.ui.window.DialogProperties

abstract class DialogScreen: ComposeScreen() {
    fun provideDialogProperties(): DialogProperties = DialogProperties()
}
