// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthGetAuthCodeStatusUserSessionDto (the maker's generated API model): one
// utility-token session of an approved auth code; its callers in this tree only hold and pass the list on, so it carries no fields.
package com.vk.api.generated.auth.dto
class AuthGetAuthCodeStatusUserSessionDto
