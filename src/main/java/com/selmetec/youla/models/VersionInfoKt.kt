/*
 * Declares string callback codes and the version code that marks a prompt as non-cancelable.
 */
package com.selmetec.youla.models

const val CALLBACK_CODE_NEW_INSTALL = "new_install"
const val CALLBACK_CODE_BONUS_INSTALL = "bonus_install"
const val CALLBACK_CODE_BONUS_REGISTER = "bonus_register"
/**
 * A VersionInfo with code 1 reports isCancelable as false.
 */
internal const val NO_CANCELABLE_CODE = 1
