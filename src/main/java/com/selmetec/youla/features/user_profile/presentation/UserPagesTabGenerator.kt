package com.selmetec.youla.features.user_profile.presentation

import android.content.res.Resources
import com.selmetec.youla.R

/**
 * Tab ids. generate() lists the tabs in this same order, so in the full list each id equals its
 * position.
 */
const val TAB_MAIN = 0
const val TAB_SOLD = 1
const val TAB_ARCHIVE = 2

/**
 * Создает необходимый состав табов для страницы
 */
class UserPagesTabGenerator(
        private val isMyUser: Boolean,
        resources: Resources
) {

    /** Название таба - "Объявления" */
    private val addsTitle: String = resources.getString(R.string.adds)

    /** Название таба - "Проданные" */
    private val soldTitle: String = resources.getString(com.selmetec.youla.core.R.string.sold)

    /** Название таба - "Архив" */
    private val archiveTitle: String = resources.getString(R.string.archive)

    /**
     * Возвращает список табов по тому, открыт свой профиль или чужой
     */
    fun generate(): List<Tab> {
        // Only your own profile gets the archive tab. Another user's profile shows just the ads
        // and sold tabs.
        return if (isMyUser) {
            listOf(
                    Tab(TAB_MAIN, addsTitle),
                    Tab(TAB_SOLD, soldTitle),
                    Tab(TAB_ARCHIVE, archiveTitle)
            )
        } else {
            listOf(
                    Tab(TAB_MAIN, addsTitle),
                    Tab(TAB_SOLD, soldTitle)
            )
        }
    }

    /**
     * Таб для адаптера табов
     */
    class Tab(
            val tabId: Int,
            val tabText: CharSequence
    )
}
