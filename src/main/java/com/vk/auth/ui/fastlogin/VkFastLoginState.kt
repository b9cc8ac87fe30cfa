/*
 * Models the fast-login screen as a sealed set of states that can be written to a Serializer
 * stream and restored from it. Each subclass passes a listener State to the base constructor,
 * exposed as outState. Each subclass with fields pairs a serializeTo override with a CREATOR whose
 * createFromSerializer reads the same fields back in the same order. Those overrides call the
 * empty base serializeTo first, as @CallSuper requires, and then append their own fields.
 */
package com.vk.auth.ui.fastlogin

import androidx.annotation.CallSuper
import com.vk.auth.utils.VkAuthPhone
import com.vk.core.serialize.Serializer

internal sealed class VkFastLoginState(val outState: VkFastLoginStateChangeListener.State) : Serializer.StreamParcelableAdapter() {

    /**
     * Holds the accounts offered for login. selectedUserIndex is a var, so the selection can be
     * changed in place without building a new state.
     */
    class LoadedUsers(
        val users: List<VkSilentAuthUiInfo>,
        var selectedUserIndex: Int,
        val disableTrackState: Boolean = false
    ) : VkFastLoginState(VkFastLoginStateChangeListener.State.LOADED_USERS) {

        /**
         * Indexes users on every access, so selectedUserIndex must stay in 0 until users.size or
         * List.get throws.
         */
        val selectedUser: VkSilentAuthUiInfo
            get() = users[selectedUserIndex]

        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            // The write order is users, then index, then flag, and it must match the read order in
            // createFromSerializer. Swapping any two writes would make the stream be misread on
            // restore.
            s.writeParcelableList(users)
            s.writeInt(selectedUserIndex)
            s.writeBoolean(disableTrackState)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<LoadedUsers> = object : Serializer.Creator<LoadedUsers> {
                override fun createFromSerializer(s: Serializer): LoadedUsers = LoadedUsers(
                    users = s.readParcelableList(VkSilentAuthUiInfo::class.java.classLoader),
                    selectedUserIndex = s.readInt(),
                    disableTrackState = s.readBoolean()
                )

                override fun newArray(size: Int): Array<LoadedUsers?> = arrayOfNulls(size)
            }
        }
    }

    object UsersLoading : VkFastLoginState(VkFastLoginStateChangeListener.State.LOADING) {
        @JvmField
        val CREATOR: Serializer.Creator<UsersLoading> = object : Serializer.Creator<UsersLoading> {
            // Returns the singleton instead of a new instance, so a restored loading state is the
            // same object as the original.
            override fun createFromSerializer(s: Serializer): UsersLoading = UsersLoading
            override fun newArray(size: Int): Array<UsersLoading?> = arrayOfNulls(size)
        }
    }

    class ProvidedUser(
        val phone: String,
        val name: String?,
        val phoneMask: String?
    ) : VkFastLoginState(VkFastLoginStateChangeListener.State.PROVIDED_USER) {

        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeString(phone)
            s.writeString(name)
            s.writeString(phoneMask)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<ProvidedUser> = object : Serializer.Creator<ProvidedUser> {
                override fun createFromSerializer(s: Serializer): ProvidedUser = ProvidedUser(
                    phone = s.readString()!!,
                    name = s.readString(),
                    phoneMask = s.readString()
                )

                override fun newArray(size: Int): Array<ProvidedUser?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * outState is picked from isEmailAndPhoneAvailable: true gives ENTER_LOGIN, and false (the
     * default) gives ENTER_PHONE. Because the flag is serialized, a restored state gets the same
     * outState.
     */
    data class EnterLogin(
        val phone: VkAuthPhone,
        val force: Boolean,
        val disableTrackState: Boolean = false,
        val isEmailAndPhoneAvailable: Boolean = false,
        val login: String = "",
        val isCreateAccountBtnAvailable: Boolean = false
    ) : VkFastLoginState(if (isEmailAndPhoneAvailable) VkFastLoginStateChangeListener.State.ENTER_LOGIN else VkFastLoginStateChangeListener.State.ENTER_PHONE) {

        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeParcelable(phone)
            s.writeBoolean(force)
            s.writeBoolean(disableTrackState)
            s.writeBoolean(isEmailAndPhoneAvailable)
            s.writeString(login)
            s.writeBoolean(isCreateAccountBtnAvailable)
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<EnterLogin> = object : Serializer.Creator<EnterLogin> {
                override fun createFromSerializer(s: Serializer): EnterLogin = EnterLogin(
                    phone = s.readParcelable<VkAuthPhone>(VkAuthPhone::class.java.classLoader)!!,
                    force = s.readBoolean(),
                    disableTrackState = s.readBoolean(),
                    isEmailAndPhoneAvailable = s.readBoolean(),
                    login = s.readString()!!,
                    isCreateAccountBtnAvailable = s.readBoolean()
                )

                override fun newArray(size: Int): Array<EnterLogin?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes nothing of its own. Subclasses chain to it, and UsersLoading, which has no fields,
     * inherits it unchanged.
     */
    @CallSuper
    override fun serializeTo(s: Serializer) {
        // Do nothing
    }
}
