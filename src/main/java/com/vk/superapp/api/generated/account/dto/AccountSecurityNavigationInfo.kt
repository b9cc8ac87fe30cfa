package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * Navigation info about security
 *
 * @param securityLevel - Security level marker
 */
data class AccountSecurityNavigationInfo(
  @SerializedName("security_level")
  val securityLevel: AccountSecurityLevel,
)
