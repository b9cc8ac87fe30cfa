/*
 * Wraps an icon URL string in an inline value class, which is unboxed where the JVM allows.
 */
package com.selmetec.youla.tariff.models.domain

import kotlin.jvm.JvmInline

@JvmInline
value class IconEntity(val url: String)
