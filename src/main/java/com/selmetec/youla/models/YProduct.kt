/*
 * Contract for products that expose a string identifier.
 */
package com.selmetec.youla.models

interface YProduct {
    fun getId(): String
}
