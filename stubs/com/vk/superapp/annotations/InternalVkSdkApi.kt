// Stand-in for the VK SuperApp SDK's marker annotation com.vk.superapp.annotations.InternalVkSdkApi (the maker's own SDK): marks SDK-internal API.
package com.vk.superapp.annotations

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class InternalVkSdkApi
