package com.vk.toggle

import com.vk.core.apps.BuildInfo
import com.vk.log.L
import com.vk.toggle.internal.storage.StorageHelper
import com.vk.toggle.internal.storage.ToggleStorageHelper

/**
 * Хранилище для [FeatureManager.Toggle]
 *
 * Каждый экземпляр [FeatureStorage] хранит в себе сами тумблеры и их хэш-версию,
 * которая уникальна для каждого набора тумблеров
 *
 * Тумблеры можно записывать, читать, и удалять по их уникальному строковому ключу [FeatureManager.Toggle.key]
 */
internal interface FeatureStorage {

    /**
     * Имя текущего FeatureStorage. Имя определяет уникальность контекста использования хранилища.
     */
    val storageName: String

    val helper: StorageHelper

    fun contains(key: String, userValue: Boolean = false): Boolean

    /**
     * Хэш-версия текущего хранилища.
     */
    var hash: Long

    /**
     * Версия схемы хранилища. При любой смене формата хранилища нужно инкрементить это поле.
     */
    var version: Int

    fun isEmpty(): Boolean

    /**
     * Чтение [FeatureManager.Toggle] по уникальному строковому [key]
     *
     * Если тумблер не найден, вернет null
     */
    fun read(key: String, userValue: Boolean = false): FeatureManager.Toggle?

    fun readForEach(userValue: Boolean = false, action: (FeatureManager.Toggle) -> Unit)

    /**
     * Удалить тумблер из хранилища
     */
    fun remove(key: String, userValue: Boolean = false)

    /**
     * Удалить все тумблеры из хранилища
     */
    fun removeAll()

    /**
     * Удалить все тумблеры из хранилища по ключу
     */
    fun removeAll(key: String)

    /**
     * Записать тумблер в хранилище
     */
    fun write(toggle: FeatureManager.Toggle, userValue: Boolean = false)

    /**
     * Записать коллекцию тумблеров в хранилище
     */
    fun writeAll(toggles: Collection<FeatureManager.Toggle>, userValue: Boolean = false)

    companion object {

        // Placeholder for use before init(), as its error message says. Every member first calls
        // throwEmptyAccess(), which throws in non-release builds and only logs in release builds.
        // It then returns a neutral value, so release callers keep running with defaults.
        val EMPTY: FeatureStorage = object : FeatureStorage {

            // Building the helper does not go through throwEmptyAccess(), so reading helper alone
            // never fails. It is given this placeholder, so any storage member it reaches still
            // goes through the check.
            override val helper: StorageHelper = ToggleStorageHelper(this)

            // The same message is used in both branches, so a crash in debug builds and a log line
            // in release builds can be matched.
            private fun throwEmptyAccess() {
                if (!BuildInfo.isReleaseApp()) {
                    throw IllegalStateException("Access to an empty FeatureStorage is prohibited. It looks like you accessed the ToggleManager before calling the init() method.")
                } else {
                    L.e("Access to an empty FeatureStorage is prohibited. It looks like you accessed the ToggleManager before calling the init() method.")
                }

            }

            override fun contains(key: String, userValue: Boolean): Boolean {
                throwEmptyAccess()
                return false
            }

            override var hash: Long
                get() {
                    throwEmptyAccess()
                    return 0L
                }
                set(value) {
                    throwEmptyAccess()
                }

            override val storageName: String
                get() {
                    throwEmptyAccess()
                    return "EMPTY"
                }

            override var version: Int
                get() {
                    throwEmptyAccess()
                    return 0
                }
                set(value) {
                    throwEmptyAccess()
                }

            // In release builds the placeholder reports itself as empty, contains() is false, hash
            // and version are 0, and remove or write calls are no-ops.
            override fun isEmpty(): Boolean {
                throwEmptyAccess()
                return true
            }

            override fun read(key: String, userValue: Boolean): FeatureManager.Toggle? {
                throwEmptyAccess()
                // Returns a new Toggle holding only the key, not null. Release callers therefore
                // never hit the "not found" branch that read() documents.
                return FeatureManager.Toggle(key)
            }

            override fun readForEach(userValue: Boolean, action: (FeatureManager.Toggle) -> Unit) {
                throwEmptyAccess()
            }

            override fun remove(key: String, userValue: Boolean) {
                throwEmptyAccess()
            }

            override fun removeAll() {
                throwEmptyAccess()
            }

            override fun removeAll(key: String) {
                throwEmptyAccess()
            }

            override fun write(toggle: FeatureManager.Toggle, userValue: Boolean) {
                throwEmptyAccess()
            }

            override fun writeAll(toggles: Collection<FeatureManager.Toggle>, userValue: Boolean) {
                throwEmptyAccess()
            }
        }
    }
}
