// Stand-in for the VK MVI library's marker annotation com.vk.mvi.KittenMviInternalApi (the maker's own SDK): marks internal MVI API.
package com.vk.mvi

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class KittenMviInternalApi
