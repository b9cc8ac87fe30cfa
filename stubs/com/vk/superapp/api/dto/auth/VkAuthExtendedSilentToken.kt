// Stand-in for the maker's SDK class com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken (a silent token the ask-password
// screen receives with its event). The code here only carries it, so it declares no members.
package com.vk.superapp.api.dto.auth

class VkAuthExtendedSilentToken
