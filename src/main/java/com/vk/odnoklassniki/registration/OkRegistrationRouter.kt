/*
 * Routing contract for the OK registration flow. Each screen has a Fragment property and a
 * createArgs method that packs that screen's data into a Bundle. The screens run from phone entry
 * and permissions through the profile form and password creation to the two confirmation screens
 * and the existing-profile screen. The companion keeps a lazily created stub that satisfies the
 * whole contract but carries no data and shows only blank Fragments.
 */
package com.vk.odnoklassniki.registration

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.api.generated.vkidok.dto.VkidokStartRegistrationResponseDto
import com.vk.odnoklassniki.registration.data.CreatePasswordFragmentData
import com.vk.odnoklassniki.registration.data.OkExistingProfileFragmentData
import com.vk.odnoklassniki.registration.data.OkItsMeFragmentData
import com.vk.odnoklassniki.registration.data.ProfileFormFragmentData
import com.vk.odnoklassniki.registration.data.VKIDItsMeFragmentData
import com.vk.superapp.core.utils.VKCLogger

interface OkRegistrationRouter {

    /**
     * The registration response is nullable here, unlike in the permissions variant, so this
     * screen's arguments can be built without one.
     */
    fun createArgsForOkInsertPhoneFragment(startRegistrationResponse: VkidokStartRegistrationResponseDto?): Bundle

    /**
     * Requires the permission names together with a non-null registration response.
     */
    fun createArgsForOkPermissionsFragment(
        requiredPermissions: List<String>,
        startRegistrationResponse: VkidokStartRegistrationResponseDto
    ): Bundle

    /**
     * The profile form, password and both confirmation screens each take one dedicated data object
     * instead of separate parameters.
     */
    fun createArgsForProfileFormFragment(data: ProfileFormFragmentData): Bundle

    /**
     * Each Fragment property is a getter; in the stub, every read builds a new Fragment, so two
     * reads never return the same instance.
     */
    val okInsertPhoneFragment: Fragment

    val okPermissionsFragment: Fragment

    val profileFormFragment: Fragment

    fun createArgsForCreatePasswordFragment(data: CreatePasswordFragmentData): Bundle

    val createPasswordFragment: Fragment

    fun createArgsForOkItIsMeFragment(data: OkItsMeFragmentData): Bundle

    fun createArgsForExistingProfileFragment(okExistingProfileFragmentData: OkExistingProfileFragmentData): Bundle

    fun createArgsForVKIDItIsMeFragment(data: VKIDItsMeFragmentData): Bundle

    val okItIsMeFragment: Fragment

    val existingProfileFragment: Fragment

    val vKIDItIsMeFragment: Fragment

    companion object {
        /**
         * Lazy delegate: the stub object is built once, on the first STUB read, and shared by
         * every later read.
         */
        private val stub = lazy { createStub() }

        private fun createStub(): OkRegistrationRouter = object : OkRegistrationRouter {

            override fun createArgsForOkInsertPhoneFragment(
                startRegistrationResponse: VkidokStartRegistrationResponseDto?
            ): Bundle {
                // Every stub args method ignores its input and returns a new empty Bundle, so none
                // of the passed data is kept.
                return Bundle()
            }

            override val okInsertPhoneFragment: Fragment
                get() {
                    // Every stub Fragment getter logs this warning on each read and returns a new
                    // plain Fragment rather than a registration screen.
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }

            override fun createArgsForOkPermissionsFragment(
                requiredPermissions: List<String>,
                startRegistrationResponse: VkidokStartRegistrationResponseDto
            ): Bundle {
                return Bundle()
            }

            override val okPermissionsFragment: Fragment
                get() {
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }

            override fun createArgsForProfileFormFragment(data: ProfileFormFragmentData): Bundle {
                return Bundle()
            }

            override val profileFormFragment: Fragment
                get() {
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }

            override fun createArgsForCreatePasswordFragment(data: CreatePasswordFragmentData): Bundle {
                return Bundle()
            }

            override val createPasswordFragment: Fragment
                get() {
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }

            override fun createArgsForOkItIsMeFragment(data: OkItsMeFragmentData): Bundle {
                return Bundle()
            }

            override val okItIsMeFragment: Fragment
                get() {
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }

            override fun createArgsForExistingProfileFragment(
                okExistingProfileFragmentData: OkExistingProfileFragmentData
            ): Bundle {
                return Bundle()
            }

            override val existingProfileFragment: Fragment
                get() {
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }

            override fun createArgsForVKIDItIsMeFragment(data: VKIDItsMeFragmentData): Bundle {
                return Bundle()
            }

            override val vKIDItIsMeFragment: Fragment
                get() {
                    VKCLogger.w("OkRegistrationRouter is STUB!")
                    return Fragment()
                }
        }

        /**
         * Internal, so reachable only within this module; OkRegistrationComponent's stub reads it.
         */
        internal val STUB: OkRegistrationRouter
            get() = stub.value
    }
}
