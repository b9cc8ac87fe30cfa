/*
 * Deprecated union of ApplicationDiComponent and PermanentDiComponent; the suggested replacement
 * is ApplicationDiComponent alone.
 */
package com.vk.di.component

@Deprecated(
    message = "It is the same as ApplicationDiComponent + PermanentComponent marker." +
            "Use it if you want to keep a component in memory forever",
    replaceWith = ReplaceWith("ApplicationDiComponent")
)
interface ApplicationPermanentDiComponent : ApplicationDiComponent, PermanentDiComponent
