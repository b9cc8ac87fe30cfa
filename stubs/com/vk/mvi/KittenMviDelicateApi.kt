// Stand-in for the VK MVI library's marker annotation com.vk.mvi.KittenMviDelicateApi (the maker's own SDK): marks MVI API to use with care.
package com.vk.mvi

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class KittenMviDelicateApi
