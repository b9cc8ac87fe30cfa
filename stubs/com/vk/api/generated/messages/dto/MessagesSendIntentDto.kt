// Stand-in for the VK API DTO com.vk.api.generated.messages.dto.MessagesSendIntentDto (the maker's generated API model): the intent of a
// sent message (messages.send); the API value it sends is `value`. No caller in this tree names one of its kinds, so none is listed.
package com.vk.api.generated.messages.dto

enum class MessagesSendIntentDto(val value: String)
