/*
 * Declares the shared integer constant NO_ID, whose value is -1.
 */
@file:JvmName("FieldItemValueKt")

package com.selmetec.youla.domain.model.field

const val NO_ID: Int = -1
