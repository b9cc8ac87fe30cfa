/*
 * Factories for exact, named-parameter and wildcard segment matchers; any() returns the shared
 * AnySegment.
 */
@file:JvmName("AppLinkRouteKt")

package com.selmetec.youla.base.action.impl.applink

fun exact(value: String): ExactSegment = ExactSegment(value)
fun param(name: String): ParamSegment = ParamSegment(name)
fun any(): AnySegment = AnySegment
