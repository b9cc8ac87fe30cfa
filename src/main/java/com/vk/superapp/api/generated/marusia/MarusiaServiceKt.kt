/*
 * Factory that returns a new anonymous MarusiaService overriding no default method.
 */
package com.vk.superapp.api.generated.marusia

fun MarusiaService(): MarusiaService = object : MarusiaService {}
