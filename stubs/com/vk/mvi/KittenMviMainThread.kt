// Stand-in for the VK MVI library's marker annotation com.vk.mvi.KittenMviMainThread (the maker's own SDK): marks the member runs on the main thread.
package com.vk.mvi

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class KittenMviMainThread
