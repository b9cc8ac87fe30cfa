package ru.am.navigation.builder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.layoutfactory.NavigationLayoutFactory

/**
 * Puts the screen's own layout under a toolbar (unless excluded), with tabs when given, and a progress
 * overlay. custom() gives a builder that uses the screen's layout as it is.
 */
class AutoLayoutNavigationBuilder(
    private val originFactory: LayoutFactory,
    settings: NavigationSettings
) : NavigationBuilder<AutoLayoutNavigationBuilder>(originFactory, settings) {

    private var includeToolbar = true
    private var withoutShadow = false
    private var tabTitleReses: IntArray? = null

    override fun getThis() = this

    override fun layoutFactory(): LayoutFactory = NavigationLayoutFactory(
        NavigationLayoutFactory.Options(settings(), includeToolbar, withoutShadow, tabTitleReses, originFactory)
    )

    fun excludeToolbar(): AutoLayoutNavigationBuilder {
        includeToolbar = false
        return this
    }

    fun withoutShadow(): AutoLayoutNavigationBuilder {
        withoutShadow = true
        return this
    }

    fun tabs(@StringRes vararg titles: Int): AutoLayoutNavigationBuilder {
        tabTitleReses = titles
        return this
    }

    /**
     * A builder over the screen's own layout only, with this builder's settings.
     */
    fun custom(): CustomLayoutNavigationBuilder = CustomLayoutNavigationBuilder(originFactory, settings())

    companion object {

        fun navigation(@LayoutRes layoutId: Int, settings: NavigationSettings): AutoLayoutNavigationBuilder =
            AutoLayoutNavigationBuilder(object : LayoutFactory {
                override fun produceLayout(inflater: LayoutInflater, container: ViewGroup?): View =
                    inflater.inflate(layoutId, container, false)
            }, settings)

        fun navigation(view: View, settings: NavigationSettings): AutoLayoutNavigationBuilder =
            AutoLayoutNavigationBuilder(object : LayoutFactory {
                override fun produceLayout(inflater: LayoutInflater, container: ViewGroup?): View = view
            }, settings)
    }
}
