/*
 * Defines callbacks for Smart Lock events, covering the offer, confirmation or refusal to save
 * credentials and the offer, acceptance or cancellation of their use. The companion's STUB ignores
 * every one of these events.
 */
package com.vk.superapp.analytics

public interface CredentialsAnalytics {
    public fun onSmartLockSavingConfirmed()
    public fun onSmartLockSaveSuggest()
    public fun onSmartLockSavingDeclined()
    public fun onSmartLockUseAgreed()
    public fun onSmartLockUseSuggest()
    public fun onSmartLockUseCanceled()

    companion object {
        // Because this is a getter, every read returns a new no-op instance rather than a shared
        // one.
        val STUB: CredentialsAnalytics
            get() = object : CredentialsAnalytics {
                override fun onSmartLockSavingConfirmed() { /* no-op */
                }

                override fun onSmartLockSaveSuggest() { /* no-op */
                }

                override fun onSmartLockSavingDeclined() { /* no-op */
                }

                override fun onSmartLockUseAgreed() { /* no-op */
                }

                override fun onSmartLockUseSuggest() { /* no-op */
                }

                override fun onSmartLockUseCanceled() { /* no-op */
                }
            }
    }
}
