/*
 * Creates an AppWidgetsService that relies on the interface's default preview call.
 */
package com.vk.superapp.api.generated.appWidgets

public fun AppWidgetsService(): AppWidgetsService = object : AppWidgetsService {

}
