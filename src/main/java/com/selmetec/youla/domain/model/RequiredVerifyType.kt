/*
 * Lists which verification is required: none, or phone.
 */
package com.selmetec.youla.domain.model

enum class RequiredVerifyType {
    NONE, PHONE
}
