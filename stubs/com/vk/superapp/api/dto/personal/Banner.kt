// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.personal.Banner / EmptyBanner (the maker's own SDK), from their callers: the
// banner of a personal offer, either a PersonalBanner or an EmptyBanner when the offer has no title.
package com.vk.superapp.api.dto.personal

interface Banner

class EmptyBanner : Banner
