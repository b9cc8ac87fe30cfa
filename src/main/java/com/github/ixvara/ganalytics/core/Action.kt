package com.github.ixvara.ganalytics.core

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

/**
 * Marks a method as an action.
 *
 * @param name - name of action
 */
@Retention(RUNTIME)
@Target(FUNCTION)
annotation class Action(val name: String = "")
