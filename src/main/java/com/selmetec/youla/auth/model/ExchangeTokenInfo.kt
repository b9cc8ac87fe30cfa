/*
 * Groups a nullable user id, VK auth type and OAuth service name.
 */
package com.selmetec.youla.auth.model

class ExchangeTokenInfo(val youlaUserId: String?, val vkAuthType: VkAuthType?, val oauthServiceName: String?)
