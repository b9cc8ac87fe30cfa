// Stand-in for the VK DI library's opt-in marker com.vk.di.annotation.DiInternalApi (the maker's own SDK): API meant for the library's own set-up code.
package com.vk.di.annotation

@Retention(AnnotationRetention.BINARY)
annotation class DiInternalApi
