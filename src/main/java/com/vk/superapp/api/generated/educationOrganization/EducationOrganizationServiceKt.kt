package com.vk.superapp.api.generated.educationOrganization

/**
 * Initialize new instance of [EducationOrganizationService]
 */
internal fun EducationOrganizationService(): EducationOrganizationService = object : EducationOrganizationService {
}
