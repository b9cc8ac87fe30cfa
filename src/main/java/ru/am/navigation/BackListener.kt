package ru.am.navigation

/**
 * Слушатель нажатия кнопки назад
 */
interface BackListener {

    /**
     * Вернуть назад
     *
     * @return нужно ли выполнять back по дефолту системой.
     */
    fun onBackPressed(): Boolean
}
