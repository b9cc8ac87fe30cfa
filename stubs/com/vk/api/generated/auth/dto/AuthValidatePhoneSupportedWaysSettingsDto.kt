// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidatePhoneSupportedWaysSettingsDto (the maker's generated API model): a request parameter kind; the API value it sends is `value`.
// No caller in this tree names one of its kinds, so none is listed.
package com.vk.api.generated.auth.dto

enum class AuthValidatePhoneSupportedWaysSettingsDto(val value: String) {
    ;
}
