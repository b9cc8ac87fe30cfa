/*
 * Factory that returns an anonymous implementation using the interface's default method unchanged.
 */
package com.vk.superapp.api.generated.widgetsKit

public fun WidgetsKitService(): WidgetsKitService = object : WidgetsKitService {
}
