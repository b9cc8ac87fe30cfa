package com.selmetec.youla.domain.provider

interface MyUserIdProvider {
    /**
     * The result is non-null, so callers need no null check.
     */
    fun getValue(): String

    /**
     * Property form of getValue for callers that read it as a property. The JVM name keeps it
     * apart from the getter function.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val value: String @JvmName("valueProperty") get() = getValue()
}
