/*
 * Holds one flag: whether VK crossposting of vacancies is enabled.
 */
package com.selmetec.youla.vacancy_settings.domain

class VacancySettings(
    val vkCrosspostingEnabled: Boolean
)
