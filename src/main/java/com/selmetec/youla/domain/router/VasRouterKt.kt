/*
 * Declares a top-level request code constant, exposed to Java through VasRouterKt.
 */
@file:JvmName("VasRouterKt")

package com.selmetec.youla.domain.router

const val REQUEST_CODE_VAS_CREATE_TARIFF = 700
