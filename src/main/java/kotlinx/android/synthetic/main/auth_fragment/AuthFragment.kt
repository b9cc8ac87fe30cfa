// Views of the layout auth_fragment, looked up by id on a Fragment (through its view).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.auth_fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.auth.R

/**
 * Every read repeats findViewById on the fragment's current view and walks its hierarchy again, so
 * hold the result in a local when it is used several times.
 */
val Fragment.accounts_rv: RecyclerView
    get() = view?.findViewById<RecyclerView>(R.id.accounts_rv) as RecyclerView

/**
 * Before the view is created or after it is destroyed, view?. yields null and the cast to the
 * non-null type throws instead of returning null.
 */
val Fragment.by_phone_tv: TextView
    get() = view?.findViewById<TextView>(R.id.by_phone_tv) as TextView

val Fragment.close_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.close_iv) as ImageView

val Fragment.help_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.help_iv) as ImageView

/**
 * An id absent from the inflated layout also yields null and fails in the same cast, at run time
 * rather than at compile time.
 */
val Fragment.loading: ProgressBar
    get() = view?.findViewById<ProgressBar>(R.id.loading) as ProgressBar

val Fragment.motivation_tv: TextView
    get() = view?.findViewById<TextView>(R.id.motivation_tv) as TextView

val Fragment.ok_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.ok_iv) as ImageView

val Fragment.ok_tv: TextView
    get() = view?.findViewById<TextView>(R.id.ok_tv) as TextView

val Fragment.other_auth_tv: TextView
    get() = view?.findViewById<TextView>(R.id.other_auth_tv) as TextView

val Fragment.other_phone_tv: TextView
    get() = view?.findViewById<TextView>(R.id.other_phone_tv) as TextView

val Fragment.policy_tv: TextView
    get() = view?.findViewById<TextView>(R.id.policy_tv) as TextView

/**
 * The as ViewGroup cast is checked, so binding root to a view that is not a ViewGroup throws when
 * the property is read.
 */
val Fragment.root: ViewGroup
    get() = view?.findViewById<ViewGroup>(R.id.root) as ViewGroup

val Fragment.space_bottom: View
    get() = view?.findViewById<View>(R.id.space_bottom) as View

val Fragment.space_top: View
    get() = view?.findViewById<View>(R.id.space_top) as View

val Fragment.vk_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.vk_iv) as ImageView

val Fragment.youla_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.youla_iv) as ImageView
