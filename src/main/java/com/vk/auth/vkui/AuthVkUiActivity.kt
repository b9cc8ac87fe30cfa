/*
 * Hosts one fragment inside a bare FrameLayout container, taking the fragment class, its arguments
 * and the theme from intent extras that start puts in.
 */
package com.vk.auth.vkui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.vk.auth.client.R

internal class AuthVkUiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the created views use it; without a theme
        // extra the default light theme applies.
        setTheme(intent.getIntExtra("theme", R.style.VkAuth_Silent_DefaultTheme_Light))
        super.onCreate(savedInstanceState)
        val layout = FrameLayout(this)
        layout.id = R.id.fragment_container
        setContentView(layout)

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // create a duplicate.
        if (savedInstanceState == null) {
            val fragmentClass = intent.getSerializableExtra("fragmentClass") as Class<out Fragment>
            val args = intent.getParcelableExtra<Bundle>("args")
            // newInstance needs a public no-argument constructor on the fragment class.
            val fragment = fragmentClass.newInstance()
            fragment.arguments = args
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment)
                commit()
            }
        }
    }

    companion object {

        fun start(context: Context, fragmentClass: Class<out Fragment>, args: Bundle, theme: Int) {
            context.startActivity(
                    Intent(context, AuthVkUiActivity::class.java)
                            .putExtra("fragmentClass", fragmentClass)
                            .putExtra("args", args)
                            .putExtra("theme", theme)
            )
        }
    }
}
