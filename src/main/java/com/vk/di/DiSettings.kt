/*
 * Settings passed to initDi; allowStubs is true by default.
 */
package com.vk.di

data class DiSettings(
    val allowStubs: Boolean = true,
)
