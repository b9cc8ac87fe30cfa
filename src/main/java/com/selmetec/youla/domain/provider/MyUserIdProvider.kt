package com.selmetec.youla.domain.provider

interface MyUserIdProvider {
    /**
     * The result is non-null, so callers need no null check.
     */
    fun getValue(): String
}
