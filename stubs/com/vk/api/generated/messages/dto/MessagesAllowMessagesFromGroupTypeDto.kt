// Stand-in for the VK API DTO com.vk.api.generated.messages.dto.MessagesAllowMessagesFromGroupTypeDto (the maker's generated API model): a
// request parameter kind of messages.allowMessagesFromGroup; the API value it sends is `value`. No caller in this tree names one of its
// kinds, so none is listed.
package com.vk.api.generated.messages.dto

enum class MessagesAllowMessagesFromGroupTypeDto(val value: String)
