// Views of the layout activity_short_name_editor, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_short_name_editor

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.views.RowEditView

val Activity.copy_title_tv: TextView
    get() = findViewById<TextView>(R.id.copy_title_tv)

val Activity.error_tv: TextView
    get() = findViewById<TextView>(R.id.error_tv)

val Activity.input_rev: RowEditView
    get() = findViewById<RowEditView>(R.id.input_rev)

val Activity.root: View
    get() = findViewById<View>(R.id.root)

val Activity.save_btn: Button
    get() = findViewById<Button>(R.id.save_btn)

val Activity.short_name_tv: TextView
    get() = findViewById<TextView>(R.id.short_name_tv)

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)
