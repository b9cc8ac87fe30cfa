/*
 * Holds the verification methods as one list; as a data class it gets value-based equals and copy.
 */
package com.vk.auth.smartflow.api.data

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
data class EcosystemGetVerificationMethodsResponse(
    val verificationMethods: List<EcosystemVerificationMethod>
)
