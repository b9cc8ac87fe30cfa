// Stand-in for the VK API DTO com.vk.api.generated.account.dto.AccountAccountCountersDto (the maker's generated API model): the answer of
// account.getCounters; its one caller (PartialTokenValidator) only checks that an answer came, so it carries no fields.
package com.vk.api.generated.account.dto

class AccountAccountCountersDto
