/*
 * Receives how an onboarding flow ended: finished, dismissed, or rejected with an Int.
 */
package com.vk.superapp.base.js.bridge.data

public interface OnboardingCallback {
    public fun onFinish()
    public fun onDismiss()
    public fun onReject(ix: Int)
}
