/*
 * Lists the two flows, login and verify, for an ESIA link check.
 */
package com.vk.superapp.api.dto.esia

enum class EsiaCheckEsiaLinkFlow {
    LOGIN,
    VERIFY
}
