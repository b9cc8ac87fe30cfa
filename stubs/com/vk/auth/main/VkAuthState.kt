// Stand-in: the older package name of the maker's sign-in SDK token-request state, joined to com.vk.superapp.api.states.VkAuthState.
package com.vk.auth.main

typealias VkAuthState = com.vk.superapp.api.states.VkAuthState
