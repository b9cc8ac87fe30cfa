// Stand-in for the VK core library's com.vk.core.util.lazyUnsafe (the maker's own SDK): a lazy value without locking.
@file:JvmName("LazyUnsafeKt")

package com.vk.core.util

fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
