package com.dorsalin.sdk.models

/**
 * Named values attached to a customer or an event.
 */
class PropertiesList(val properties: HashMap<String, Any>) {

    fun toHashMap(): HashMap<String, Any> = HashMap(properties)
}
