/*
 * Supplies a single non-null string through its value property.
 */
package com.selmetec.youla.data.network.providers

interface HeaderJsonProvider {

    val value: String
}
