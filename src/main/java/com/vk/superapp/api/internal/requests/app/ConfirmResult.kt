/*
 * Two possible outcomes of a confirmation request: OK or FAILURE.
 */
package com.vk.superapp.api.internal.requests.app

enum class ConfirmResult {
    OK,
    FAILURE
}
