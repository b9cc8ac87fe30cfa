/*
 * Exposes parameters in three forms: a nullable encoded string, JSON text and a map.
 */
package com.selmetec.youla.data.network.providers

interface MyTargetParamsProvider {

    val encoded: String?

    val json: String

    val paramMap: Map<String, String>
}
