/*
 * Persistence contract for a pending loyalty action: restore, save, clear one or all.
 */
package com.selmetec.youla.features.loalty

interface LoyaltyPreferenceManager {
    fun restore(): LPAction?
    fun save(action: LPAction)
    fun clear(action: LPAction?)
    fun clearAll()
}
