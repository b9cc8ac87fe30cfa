// Stand-in for the maker's UI kit snackbar settings (com.vk.core.snackbar.VkSnackbarManagerConfig): no caller sets any field here.
package com.vk.core.snackbar

class VkSnackbarManagerConfig
