package com.vk.core.snackbar

/**
 * Need to lock snackbar internal classes that should not be used out of snackbar context
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This is an internal. Don't use it",
)
/**
 * Only classes take it; use without opt-in fails compilation.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class InternalSnackbarApi
