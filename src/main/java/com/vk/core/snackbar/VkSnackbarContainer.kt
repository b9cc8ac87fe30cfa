package com.vk.core.snackbar

sealed interface VkSnackbarContainer {
    class ViewGroup(val viewGroup: android.view.ViewGroup): VkSnackbarContainer

    class Window(val window: android.view.Window): VkSnackbarContainer
}
