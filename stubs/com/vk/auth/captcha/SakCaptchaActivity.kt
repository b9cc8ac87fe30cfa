// Stand-in for the sign-in SDK's captcha host activity (com.vk.auth.captcha.SakCaptchaActivity): shows the captcha
// sheet (SakCaptchaFragment) for the given image and closes when the sheet is gone.
package com.vk.auth.captcha

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vk.api.sdk.VKApiValidationHandler

class SakCaptchaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            val img = intent.getStringExtra(KEY_IMG)
            if (img == null) {
                finish()
                return
            }
            SakCaptchaFragment.getInstance(
                img,
                intent.getIntExtra(KEY_HEIGHT, -1).takeIf { it > 0 },
                intent.getIntExtra(KEY_WIDTH, -1).takeIf { it > 0 },
            ).show(supportFragmentManager, SakCaptchaFragment.TAG)
        }
    }

    companion object {
        private const val KEY_IMG = "img"
        private const val KEY_HEIGHT = "height"
        private const val KEY_WIDTH = "width"

        fun start(context: Context, captcha: VKApiValidationHandler.Captcha) {
            val intent = Intent(context, SakCaptchaActivity::class.java)
                .putExtra(KEY_IMG, captcha.img)
                .putExtra(KEY_HEIGHT, captcha.height ?: -1)
                .putExtra(KEY_WIDTH, captcha.width ?: -1)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
