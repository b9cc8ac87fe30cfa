// Stand-in for the maker's sign-in SDK statistics flow of a verification (com.vk.auth.verification.base.stats.VerificationStatFlow).
package com.vk.auth.verification.base.stats

enum class VerificationStatFlow { AUTH, REGISTRATION }
