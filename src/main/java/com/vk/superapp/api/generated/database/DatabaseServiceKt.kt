/*
 * Creates an anonymous DatabaseService that uses the interface's default databaseGetCities body.
 */
package com.vk.superapp.api.generated.database

public fun DatabaseService(): DatabaseService = object : DatabaseService {
}
