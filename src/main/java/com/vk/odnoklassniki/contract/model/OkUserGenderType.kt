/*
 * Three gender values for an OK user: male, female and STUB.
 */
package com.vk.odnoklassniki.contract.model

enum class OkUserGenderType {
    MALE,
    FEMALE,
    STUB
}
