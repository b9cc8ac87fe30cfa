// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthCheckAccessResponseDto (the maker's generated API model): an API answer its callers in this tree only pass on, so it
// carries no fields.
package com.vk.api.generated.auth.dto
class AuthCheckAccessResponseDto
