/*
 * Contract to save, restore and clear an LPAction. Restore may yield null.
 */
package com.selmetec.youla.loalty

interface LoyaltyPreferenceManager {
    fun restore(): LPAction?

    fun clear(action: LPAction?)

    fun save(action: LPAction)
}
