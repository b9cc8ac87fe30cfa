/*
 * Extension reporting whether an action is an IgnoreAction instance.
 */
@file:JvmName("ActionKt")

package com.selmetec.youla.base.action.api.model.base

import com.selmetec.youla.base.action.api.model.IgnoreAction

fun Action.isIgnore() = this is IgnoreAction
