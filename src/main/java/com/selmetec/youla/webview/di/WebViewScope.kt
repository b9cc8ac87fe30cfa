/*
 * Defines a runtime-retained javax.inject scope; bindings marked with it get one instance per
 * component that carries it.
 */
package com.selmetec.youla.webview.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Scope
@Retention(
    value = AnnotationRetention.RUNTIME)
annotation class WebViewScope
