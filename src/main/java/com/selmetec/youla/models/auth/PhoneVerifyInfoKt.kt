/*
 * Values for PhoneVerifyInfo.verifyMode, exposed to Java under the class name PhoneVerifyInfoKt.
 */
@file:JvmName("PhoneVerifyInfoKt")

package com.selmetec.youla.models.auth

const val HAS_ACCOUNT = 1
const val NO_ACCOUNT = 0
