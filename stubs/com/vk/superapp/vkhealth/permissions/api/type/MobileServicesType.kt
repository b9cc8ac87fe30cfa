// Stand-in for the maker's SuperApp SDK kind of mobile services on the device (com.vk.superapp.vkhealth.permissions.api.type.MobileServicesType).
package com.vk.superapp.vkhealth.permissions.api.type

enum class MobileServicesType {
    GOOGLE_PLAY,
    HUAWEI,
    NONE,
}
