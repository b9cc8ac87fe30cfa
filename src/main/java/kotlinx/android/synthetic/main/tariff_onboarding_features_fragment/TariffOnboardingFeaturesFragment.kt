// Views of the layout tariff_onboarding_features_fragment, looked up by id on a Fragment (through its view).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.tariff_onboarding_features_fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R

val Fragment.action_btc: ButtonComponent
    get() = view?.findViewById<ButtonComponent>(R.id.action_btc) as ButtonComponent

val Fragment.divider_v: View
    get() = view?.findViewById<View>(R.id.divider_v) as View

val Fragment.indicator_tc: TextComponent
    get() = view?.findViewById<TextComponent>(R.id.indicator_tc) as TextComponent

val Fragment.pages_rv: RecyclerView
    get() = view?.findViewById<RecyclerView>(R.id.pages_rv) as RecyclerView

val Fragment.toolbar: Toolbar
    get() = view?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
