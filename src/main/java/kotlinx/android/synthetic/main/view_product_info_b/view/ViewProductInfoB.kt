// Views of the layout view_product_info_b, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_product_info_b.view

import android.view.View
import android.widget.LinearLayout
import com.selmetec.youla.R

val View.root_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root_ll)
