/*
 * Hosts the migration screen: on construction it logs the funnel step, inflates its layout into
 * this LinearLayout and keeps the fast-login child so callers can mark the user as already linked.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vk.auth.client.R
import com.vk.auth.ui.VkFastLoginView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.utils.styledSak

class VkMigrationView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx.styledSak(), attrs, defStyleAttr) {

    private val fastLoginView: VkFastLoginView

    init {
        RegistrationFunnel.onProceedToMigration()
        LayoutInflater.from(context).inflate(R.layout.vk_migration_layout, this, true)
        // Must follow the inflate call, since the child exists only once the layout is attached.
        fastLoginView = findViewById(R.id.fast_login_view)
    }

    fun setVkUserIsLinked() {
        fastLoginView.setNoNeedData()
    }
}
