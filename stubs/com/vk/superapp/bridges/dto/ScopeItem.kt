// Stand-in for the VK SuperApp SDK's com.vk.superapp.bridges.dto.ScopeItem (the maker's own SDK): one access scope a mini app asks for,
// as the scope list shows it (its description is the check box label).
package com.vk.superapp.bridges.dto

class ScopeItem(val description: String)
