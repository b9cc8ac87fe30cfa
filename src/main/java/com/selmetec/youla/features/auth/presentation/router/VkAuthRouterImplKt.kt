/*
 * Request code both auth routers use to start the edit-user screen.
 */
package com.selmetec.youla.features.auth.presentation.router

internal const val REQUEST_EDIT_USER_CODE: Int = 2519
