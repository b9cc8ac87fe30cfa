// Stand-in for the VK MVI library's marker annotation com.vk.mvi.KittenMviExperimentalApi (the maker's own SDK): marks experimental MVI API.
package com.vk.mvi

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class KittenMviExperimentalApi
