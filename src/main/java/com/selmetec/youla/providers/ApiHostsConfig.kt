/*
 * Holds two API base URLs passed in at construction.
 */
package com.selmetec.youla.providers

class ApiHostsConfig(
    val apiUrl: String,
    val gwApiUrl: String
)
