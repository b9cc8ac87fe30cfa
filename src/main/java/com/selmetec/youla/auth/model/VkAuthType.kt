/*
 * Distinguishes the two login providers, VK and OK, carried in ExchangeTokenInfo.
 */
package com.selmetec.youla.auth.model

enum class VkAuthType {
    VK,
    OK
}
