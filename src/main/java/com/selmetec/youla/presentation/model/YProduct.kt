/*
 * Common contract for product models: each one exposes a string id.
 */
package com.selmetec.youla.presentation.model

interface YProduct {
    val id: String
}
