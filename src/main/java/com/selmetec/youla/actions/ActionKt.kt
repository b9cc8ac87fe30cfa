/*
 * Adds a type check for IgnoreAction; the file class is named ActionKt for Java callers.
 */
@file:JvmName("ActionKt")

package com.selmetec.youla.actions

fun Action.isIgnore() = this is IgnoreAction
