/*
 * Creates an AdsService as an anonymous object that overrides no members.
 */
package com.vk.superapp.api.generated.ads

public fun AdsService(): AdsService = object : AdsService {

}
