// Stand-in for the maker's sign-in SDK screens an account restore starts from (com.vk.auth.restore.RestoreNavValue), for its statistics.
package com.vk.auth.restore

enum class RestoreNavValue {
    AUTH_SCREEN,
    LOGIN_PASSWORD_SCREEN,
    REG_SCREEN,
    REG_EDU_SCREEN,
    AUTH_SERVICE_EXTENDED_ACCESS_TOKEN_SCREEN,
    AUTH_SERVICE_EXTENDED_SILENT_TOKEN_SCREEN,
}
