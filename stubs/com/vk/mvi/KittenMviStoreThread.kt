// Stand-in for the VK MVI library's marker annotation com.vk.mvi.KittenMviStoreThread (the maker's own SDK): marks the member runs on the store's thread.
package com.vk.mvi

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class KittenMviStoreThread
