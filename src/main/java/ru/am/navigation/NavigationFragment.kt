/*
 * A base fragment that forwards navigation and status-bar calls through a NavigationHolder and a
 * StatusBarHolder, whose origins are picked from the host activity in onAttach. In onCreateView, a
 * NavigationBuilder from buildNavigation supplies the layout and the view ids. onViewCreated then
 * binds the toolbar, tab layout and progress view from those ids and customizes them. The order
 * matters: navigation calls made before onAttach are silently dropped by the holder, and
 * onViewCreated relies on onCreateView having already set the builder and the toolbar customizer.
 */
package ru.am.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import ru.am.design.VisibleView
import ru.am.kutils.bind
import ru.am.navigation.builder.AmNavigationSettings
import ru.am.navigation.builder.CustomLayoutNavigationBuilder
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.statusbar.StatusBarHolder
import ru.am.navigation.statusbar.StatusBarManager
import ru.am.navigation.statusbar.StatusBarOwner
import ru.am.navigation.statusbar.StatusBarProvider

/**
 * Both holders can be injected; the default ones have no origin until onAttach sets it.
 */
abstract class NavigationFragment @JvmOverloads constructor(
    private val navigationHolder: NavigationHolder = NavigationHolder(),
    private val statusBarHolder: StatusBarHolder = StatusBarHolder()
) : Fragment(), Navigation, FragmentResultListener, BackListener, StatusBarOwner {

    private var nav: Navigation? = null

    /**
     * Builds a fresh Bundle with the receiver lambda, e.g. returnResult { putInt("id", 5) }, then
     * hands it to the Bundle overload, which forwards it to the origin navigation.
     */
    fun returnResult(args: Bundle.() -> Unit) {
        val arguments = Bundle()
        arguments.args()
        returnResult(arguments)
    }

    /**
     * Set in onViewCreated only when the view at progressId implements VisibleView, so it is null
     * otherwise and after onDestroyView; anyone can read it, only subclasses can set it.
     */
    var progressView: VisibleView? = null
        protected set(value) {
            field = value
        }

    var tabLayout: TabLayout? = null
        protected set(value) {
            field = value
        }

    protected var toolbar: Toolbar? = null

    /**
     * Created in onCreateView and replaced by invalidateNavigation; reading it before onCreateView
     * throws because it is lateinit.
     */
    private lateinit var toolbarCustomizer: ToolbarCustomizer

    /**
     * Non-null from onCreateView onward; the !! uses in onViewCreated depend on that call order.
     */
    private var navigationBuilder: NavigationBuilder<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics runs only on a fresh creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            screenAnalytics()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The origin is chosen in this order: the activity's provided Navigation if the activity
        // is a NavigationProvider, else the activity itself if it implements Navigation, else a
        // new NavigationDispatcher on R.id.fragmentContainer.
        navigationHolder.setOriginNavigation(
            ((activity as? NavigationProvider)?.provideNavigation() ?: activity) as? Navigation
                ?: NavigationDispatcher(
                    activity!!, R.id.fragmentContainer
                )
        )

        // The status bar uses the same chain: the provider's owner, then the activity as
        // StatusBarOwner, then a new StatusBarManager.
        statusBarHolder.setOriginOwner(
            ((activity as? StatusBarProvider)?.provideStatusBarOwner() ?: activity) as? StatusBarOwner
                ?: StatusBarManager(activity!!, false)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        navigationBuilder = buildNavigation()
        toolbarCustomizer = ToolbarCustomizer(navigationBuilder!!, backListener)
        // With the default buildNavigation the factory returns null, so no view is created and
        // Android never calls onViewCreated.
        return navigationBuilder!!.layoutFactory().produceLayout(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val settings = navigationBuilder!!
        toolbar = view.bind(settings.toolbarId)
        tabLayout = view.bind(settings.tabLayoutId)
        // the progress view is only taken if it implements VisibleView
        progressView = view.bind<View>(settings.progressId) as? VisibleView
        // Only the views that were found are customized; a missing toolbar or tab layout is
        // skipped.
        prepareNavigation()
    }

    /**
     * Applies new settings to the live view by rebuilding the customizer and rerunning preparation
     * on the already bound views; views are not reinflated or rebound, so changed view ids have no
     * effect.
     */
    protected fun invalidateNavigation(newNavigation: NavigationBuilder<*>) {
        navigationBuilder = newNavigation
        toolbarCustomizer = ToolbarCustomizer(newNavigation, backListener)
        prepareNavigation()
    }

    private fun prepareNavigation() {
        toolbar?.let { prepareToolbar(it) }
        tabLayout?.let { prepareTabLayout(it) }
    }

    protected open fun prepareToolbar(toolbar: Toolbar) {
        toolbarCustomizer.customize(toolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view goes away; the builder and customizer stay until
        // the next onCreateView.
        this.tabLayout = null
        this.toolbar = null
        progressView = null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Every enter and exit transition gets a zero-length animation, so nextAnim is ignored and
        // screen changes appear at once.
        return object : Animation() {}.apply { duration = 0 }
    }

    override fun showDialog(dialogFragment: DialogFragment, requestCode: Int) {
        // Unlike the other navigation calls, this one is handled here rather than forwarded. The
        // dialog targets this fragment with requestCode and is shown on the activity's fragment
        // manager under this fragment's tag; it throws if the fragment is detached.
        dialogFragment.setTargetFragment(this, requestCode)
        dialogFragment.show(activity!!.supportFragmentManager, tag)
    }

    override fun onFragmentResult(args: Bundle) {
        // default implementation is empty
    }

    /**
     * Subclasses override this to supply their layout and view ids; the default produces no view.
     */
    protected open fun buildNavigation(): NavigationBuilder<*> {
        return CustomLayoutNavigationBuilder(object : LayoutFactory {
            override fun produceLayout(inflater: LayoutInflater, container: ViewGroup?): Nothing? {
                return null
            }
        }, AmNavigationSettings.emptySettings())
    }

    protected open fun prepareTabLayout(tabLayout: TabLayout) {
        // default implementation is empty
    }

    /**
     * This and the navigation calls below go through navigationHolder to the origin chosen in
     * onAttach.
     */
    override fun addFragment(fragment: Fragment) {
        navigationHolder.addFragment(fragment)
    }

    override fun back() {
        navigationHolder.back()
    }

    override fun changeBackStack(vararg fragmentCreators: () -> Fragment) {
        navigationHolder.changeBackStack(*fragmentCreators)
    }

    override fun changeBackStack(vararg factories: FragmentFactory) {
        navigationHolder.changeBackStack(*factories)
    }

    override fun changeFragment(fragment: Fragment, backStack: Boolean) {
        navigationHolder.changeFragment(fragment, backStack)
    }

    /**
     * Status-bar queries and changes go through statusBarHolder to the owner chosen in onAttach.
     */
    override fun getStatusBarHeight(): Int =
        statusBarHolder.getStatusBarHeight()

    override fun isStatusBarLight(): Boolean =
        statusBarHolder.isStatusBarLight()

    override fun isStatusBarTranslucent(): Boolean =
        statusBarHolder.isStatusBarTranslucent()

    override fun newRootFragment(fragment: Fragment) {
        navigationHolder.newRootFragment(fragment)
    }

    /**
     * By default the back press is not consumed here.
     */
    override fun onBackPressed() = false

    override fun returnResult(args: Bundle) {
        navigationHolder.returnResult(args)
    }

    override fun setStatusBarLight(light: Boolean) {
        statusBarHolder.setStatusBarLight(light)
    }

    /**
     * Handed to each ToolbarCustomizer; a click calls back(), which reaches the origin navigation.
     */
    private val backListener = View.OnClickListener {
        back()
    }

    /**
     * Hook that onCreate runs only on a fresh creation; empty by default.
     */
    protected open fun screenAnalytics() {

    }

}
