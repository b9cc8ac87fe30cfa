// Stand-in for the VK Connect SDK's com.vk.auth.DefaultAuthActivity (the maker's own SDK): the activity that hosts the sign-in screens. Sign-in needs the VK servers, which this build does not reach: after the host's own set-up the screen closes as cancelled.
package com.vk.auth

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.vk.auth.main.AuthConfig
import java.util.ArrayList

open class DefaultAuthActivity : AppCompatActivity() {

    private var authCompleted = false

    protected var config: AuthConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeResId = getThemeResId()
        if (themeResId != 0) setTheme(themeResId)
        super.onCreate(savedInstanceState)
        setUpOrientation()
        extractIntentData(intent)
        onCreateInternal(savedInstanceState)
    }

    override fun getThemeResId(): Int = 0

    protected open fun setUpOrientation() {}

    protected open fun extractIntentData(intent: Intent?) {}

    protected open fun onCreateInternal(savedInstanceState: Bundle?) {
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        config = createSignUpConfig(savedInstanceState, CONTAINER_ID)
        if (savedInstanceState == null) openFirstScreen()
    }

    /** Subclasses build their screens' settings here; the stand-in keeps none of its own. */
    protected open fun createSignUpConfig(savedInstanceState: Bundle?, defaultFragmentId: Int): AuthConfig? = null

    /** No sign-in screen can do its work without the VK servers: the activity closes as cancelled. */
    protected open fun openFirstScreen() {
        setResult(RESULT_CANCELED)
        finish()
    }

    protected open fun cancelDialogs() {}

    protected fun isAuthCompleted(): Boolean = authCompleted

    protected fun setAuthCompleted() {
        authCompleted = true
    }

    /** Shown as a bottom sheet; behaves as the plain activity here. */
    open class BottomSheetActivity : DefaultAuthActivity()

    companion object {
        private const val CONTAINER_ID = android.R.id.content + 1

        private const val KEY_OAUTH = "oauthData"
        private const val KEY_VALIDATE_ACCESS = "validateAccessData"
        private const val KEY_VALIDATE_PHONE = "validatePhoneData"
        private const val KEY_VALIDATE_ACCOUNT = "validateAccountData"
        private const val KEY_EXTEND_TOKEN = "extendTokenData"
        private const val KEY_CHECK_USER_ACTION = "checkUserAction"
        private const val KEY_TRACKING = "trackingElements"

        @JvmStatic
        fun addOAuthData(intent: Intent, routerInfo: Parcelable): Intent = intent.putExtra(KEY_OAUTH, routerInfo)

        @JvmStatic
        fun addValidateAccess(intent: Intent, data: Parcelable): Intent = intent.putExtra(KEY_VALIDATE_ACCESS, data)

        @JvmStatic
        fun addValidatePhoneData(intent: Intent, routerInfo: Parcelable): Intent = intent.putExtra(KEY_VALIDATE_PHONE, routerInfo)

        @JvmStatic
        fun addValidateAccountData(intent: Intent, data: Parcelable): Intent = intent.putExtra(KEY_VALIDATE_ACCOUNT, data)

        @JvmStatic
        fun addExtendTokenData(intent: Intent, data: Parcelable): Intent = intent.putExtra(KEY_EXTEND_TOKEN, data)

        @JvmStatic
        fun addCheckUserAction(intent: Intent, data: Parcelable): Intent = intent.putExtra(KEY_CHECK_USER_ACTION, data)

        @JvmStatic
        fun addTrackingElements(intent: Intent, elements: List<RegistrationTrackingElement>): Intent =
            intent.putParcelableArrayListExtra(KEY_TRACKING, ArrayList(elements.filterIsInstance<Parcelable>()))
    }
}
