// Stand-in for the maker's SuperApp SDK validation kinds of an OAuth answer (com.vk.superapp.core.api.models.ValidationType), from its callers.
package com.vk.superapp.core.api.models

enum class ValidationType {
    SMS, PUSH, EMAIL, APP, CALL_RESET, LIBVERIFY, PHONE, URL, PHONE_OAUTH, PHONE_OAUTH_CONFIRMATION
}
