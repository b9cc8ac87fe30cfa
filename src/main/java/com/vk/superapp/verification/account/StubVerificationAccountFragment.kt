/*
 * A fragment with no behaviour of its own, returned by the stub factory.
 */
package com.vk.superapp.verification.account

internal class StubVerificationAccountFragment() : VkVerificationAccountFragment()
