// Views of the layout fragment_portfolio_settings, looked up by id on a Fragment (through its view).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.fragment_portfolio_settings

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.selmetec.youla.R
import com.selmetec.youla.presentation.view.YRecyclerView

val Fragment.portfolio_rv: YRecyclerView
    get() = view?.findViewById<YRecyclerView>(R.id.portfolio_rv) as YRecyclerView

val Fragment.toolbar: Toolbar
    get() = view?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
