// Stand-in for the VK MVI library's marker annotation com.vk.mvi.KittenMviAnyThread (the maker's own SDK): the member may be used from any thread.
package com.vk.mvi

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class KittenMviAnyThread
