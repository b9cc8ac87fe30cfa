/*
 * Factory that returns a new anonymous HealthCommonService keeping every default method.
 */
package com.vk.superapp.api.generated.healthCommon

fun HealthCommonService(): HealthCommonService = object : HealthCommonService {}
