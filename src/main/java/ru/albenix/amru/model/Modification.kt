/*
 * Serializable, nameable modification record whose display name depends on whether it is the
 * special forgotten entry. The companion builds that entry with a reserved id and a localized
 * title. It recognises the entry by id alone, so any instance carrying that id counts, however it
 * was created. The type getters turn nullable integer codes into nullable strings.
 */
package ru.albenix.amru.model

import android.content.Context
import java.io.Serializable

import ru.am.components.models.Nameable
import ru.albenix.amru.R

data class Modification(
        var modificationId: String? = null,
        var title: String? = null,
        val engineType: Int? = null,
        val engineVolume: String? = null,
        val enginePower: String? = null,
        val gearType: Int? = null,
        val driveType: Int? = null,
        val generationId: String? = null,
        val generationTitle: String? = null,
        val sortId: Int = -1,
        var isSection: Boolean = false
) : Serializable, Nameable {

    override val name: String
        get() {
            // Ordinary entries are indented by three spaces, e.g. title "1.6 AT" gives "   1.6
            // AT", while the forgotten entry keeps its title unindented.
            return (if (isModificationThatForgot(this)) "" else "   ") + title;
        }

    fun getEngineTypeId(): String? {
        return engineType?.toString()
    }

    fun getGearTypeId(): String? {
        return gearType?.toString()
    }

    fun getDriveTypeId(): String? {
        return driveType?.toString()
    }

    companion object {
        private const val ID_FORGOTTEN_MODIFICATION = "-1"

        @JvmStatic
        fun createForgottenModification(context: Context): Modification {
            val forgotMod = Modification()
            forgotMod.modificationId = ID_FORGOTTEN_MODIFICATION
            forgotMod.title = context.getString(R.string.modification_forgotten)
            return forgotMod
        }

        @JvmStatic
        fun isModificationThatForgot(modification: Modification?): Boolean {
            return modification != null && ID_FORGOTTEN_MODIFICATION == modification.modificationId
        }
    }


}
