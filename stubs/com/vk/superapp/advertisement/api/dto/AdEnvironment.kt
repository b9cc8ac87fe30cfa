// Stand-in for the maker's SuperApp SDK ad environment (com.vk.superapp.advertisement.api.dto.AdEnvironment): the ad factories only pass it on.
package com.vk.superapp.advertisement.api.dto

class AdEnvironment
