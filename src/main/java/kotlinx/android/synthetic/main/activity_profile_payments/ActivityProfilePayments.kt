// Views of the layout activity_profile_payments, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_profile_payments

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selmetec.youla.R

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val Activity.toolbar_tl: TabLayout
    get() = findViewById<TabLayout>(R.id.toolbar_tl)

val Activity.view_pager: ViewPager
    get() = findViewById<ViewPager>(R.id.view_pager)
