// Views of the layout activity_support, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_support

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R

val Activity.open_help_admin_btn: Button
    get() = findViewById<Button>(R.id.open_help_admin_btn)

val Activity.open_privacy_admin_tv: TextView
    get() = findViewById<TextView>(R.id.open_privacy_admin_tv)

val Activity.open_support_admin_btn: Button
    get() = findViewById<Button>(R.id.open_support_admin_btn)

val Activity.open_terms_of_use_admin_tv: TextView
    get() = findViewById<TextView>(R.id.open_terms_of_use_admin_tv)

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val Activity.version_textView: TextView
    get() = findViewById<TextView>(R.id.version_textView)
