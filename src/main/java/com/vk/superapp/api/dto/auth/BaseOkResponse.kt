/*
 * Domain-level outcome of auth calls, holding only success or failure.
 */
package com.vk.superapp.api.dto.auth

enum class BaseOkResponse {
    OK,
    FAILURE,
    ;
}
