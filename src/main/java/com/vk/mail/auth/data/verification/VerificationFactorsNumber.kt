/*
 * Counts of verification factors, each with its integer count.
 */
package com.vk.mail.auth.data.verification

enum class VerificationFactorsNumber(val value: Int) {
    ONE_FA (1),
    TWO_FA (2)
}
