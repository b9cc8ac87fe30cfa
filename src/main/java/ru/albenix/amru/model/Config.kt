/*
 * Plain settings holder for two URLs, a batch size limit and a VIN requirement flag.
 */
package ru.albenix.amru.model

data class Config(val baseURL: String, val apiURL: String, val maxBatchSize: Int, val requiredVin: Boolean)
