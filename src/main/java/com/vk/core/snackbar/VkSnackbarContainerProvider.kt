package com.vk.core.snackbar

interface VkSnackbarContainerProvider {
    fun getSnackbarContainer(): VkSnackbarContainer? = null
}
