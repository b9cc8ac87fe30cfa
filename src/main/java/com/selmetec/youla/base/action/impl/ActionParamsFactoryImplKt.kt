/*
 * Key names postMessage requires in a message JSON object.
 */
@file:JvmName("ActionParamsFactoryImplKt")

package com.selmetec.youla.base.action.impl

internal const val PARAMS = "params"
internal const val CATEGORY = "category"
internal const val ACTION = "action"
