// Views of the layout view_product_location_b, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_product_location_b.view

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.views.ItemWithDescriptionView

val View.location_wrapper: ItemWithDescriptionView
    get() = findViewById<ItemWithDescriptionView>(R.id.location_wrapper)
