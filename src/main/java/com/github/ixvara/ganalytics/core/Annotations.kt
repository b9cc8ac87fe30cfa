package com.github.ixvara.ganalytics.core

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER
import kotlin.reflect.KClass

/**
 * Names the category of an analytics interface's events; without a name the interface's name is used.
 */
@Retention(RUNTIME)
@Target(CLASS)
annotation class Category(val name: String = "")

/**
 * Puts a prefix and the prefix splitter before the action: the given name, or the category when empty.
 * On an interface it applies to all of its actions.
 */
@Retention(RUNTIME)
@Target(CLASS, FUNCTION)
annotation class HasPrefix(val name: String = "")

/**
 * Puts the postfix splitter and a postfix after the action: the given name, or the category when empty.
 */
@Retention(RUNTIME)
@Target(CLASS, FUNCTION)
annotation class HasPostfix(val name: String = "")

/**
 * Drops the interface's prefix from this action.
 */
@Retention(RUNTIME)
@Target(FUNCTION)
annotation class NoPrefix

/**
 * Drops the interface's postfix from this action.
 */
@Retention(RUNTIME)
@Target(FUNCTION)
annotation class NoPostfix

/**
 * Converts this argument to the event's label with the given converter (a class with a no-argument
 * constructor, or an object).
 */
@Retention(RUNTIME)
@Target(VALUE_PARAMETER)
annotation class Label(val converter: KClass<out LabelConverter>)

/**
 * Makes the method's own name the label, under the given action.
 */
@Retention(RUNTIME)
@Target(FUNCTION)
annotation class LabelFun(val action: String)
