// Views of the layout activity_choose_product, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_choose_product

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.presentation.view.YRecyclerView

val Activity.products_rv: YRecyclerView
    get() = findViewById<YRecyclerView>(R.id.products_rv)

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)
