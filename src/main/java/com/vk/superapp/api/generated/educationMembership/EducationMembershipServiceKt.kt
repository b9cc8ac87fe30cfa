package com.vk.superapp.api.generated.educationMembership

/**
 * Initialize new instance of [EducationMembershipService]
 */
internal fun EducationMembershipService(): EducationMembershipService = object : EducationMembershipService {
}
