/*
 * Selects how auto-login presents itself, from no UI to several snackbar placements.
 */
package com.vk.autologin

enum class VkAutoLoginUI {
    None,
    SnackbarWithServicePolicy,
    SnackbarCenteredBottomOfScreen,
    SnackbarCenteredTopOfScreen
}
