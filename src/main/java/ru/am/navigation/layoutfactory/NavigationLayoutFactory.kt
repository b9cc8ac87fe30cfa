/*
 * Builds a full-size screen root: a white FrameLayout holding a vertical content column, with a
 * hidden progress overlay above it. Depending on Options, the column can start with an inflated
 * white app bar, extended with tabs and dividers, and then holds the view from originFactory. Ids
 * taken from NavigationSettings are set on the toolbar, the tab layout and the progress view.
 */
package ru.am.navigation.layoutfactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import ru.am.design.AppProgressView
import ru.am.design.divider
import ru.am.design.tabLayout
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate
import ru.am.kutils.setStateListElevationAnimator
import ru.am.kutils.setVisible
import ru.am.navigation.R
import ru.am.navigation.builder.NavigationSettings

class NavigationLayoutFactory(private val options: Options) : LayoutFactory {

    /**
     * Child order matters: the progress view is added last, so it is drawn above the content
     * column.
     */
    override fun produceLayout(inflater: LayoutInflater, container: ViewGroup?): FrameLayout {
        return FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(context.getColorCompat(R.color.white))
            addView(produceNavigationContainer(inflater))
            addView(createProgress(inflater.context))
        }
    }

    private fun produceNavigationContainer(inflater: LayoutInflater): LinearLayout {
        return LinearLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
            if (options.includeToolbar) {
                inflate(R.layout.layout_with_toolbar_white)
                val toolbarContainer = bind<AppBarLayout>(R.id.appBarLayout)
                // Only a Toolbar in the app bar's first child slot gets settings.toolbarId; any
                // other view there keeps its own id.
                val toolbarView = toolbarContainer.getChildAt(0)
                when (toolbarView) {
                    is Toolbar -> with(toolbarView) { id = options.settings.toolbarId }
                }
                // Tabs are built only when titles are given. An empty array still adds a divider
                // and a tab layout with no tabs.
                options.tabTitleReses?.let {
                    toolbarContainer.addView(divider(toolbarContainer.context))
                    val tabLayout = ru.am.design.tabLayout(toolbarContainer.context).also {
                        it.id = options.settings.tabLayoutId
                    }
                    it.forEach {
                        tabLayout.addTab(
                            tabLayout.newTab().apply {
                                setText(it)
                            }
                        )
                    }
                    toolbarContainer.addView(tabLayout)
                }
                // With withoutShadow the animator is given 0 elevation, and a divider is appended
                // below instead.
                toolbarContainer.setStateListElevationAnimator(toolbarContainer.getShadowHeight())
                if (options.withoutShadow) {
                    toolbarContainer.addView(divider(toolbarContainer.context))
                }
            }
            // Called after the app bar is inflated, so the origin view comes below it in the
            // vertical column; this column is passed as its container.
            val origin = options.originFactory.produceLayout(
                inflater,
                this
            )
            // Replaces the params set at the start with LinearLayout params that are also full
            // size.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A factory that returns null leaves the column with only the app bar, or empty.
            if (origin != null) {
                addView(origin)
            }
        }
    }

    /**
     * Returns the elevation for the app bar's state animator: 0 with withoutShadow, otherwise the
     * toolbar_shadow_height dimension in pixels.
     */
    private fun View.getShadowHeight(): Float {
        return if (options.withoutShadow) {
            0f
        } else {
            context.resources.getDimension(R.dimen.toolbar_shadow_height)
        }
    }

    /**
     * Full-size overlay that starts hidden; being clickable, it takes touches while shown, so the
     * content below cannot be tapped.
     */
    private fun createProgress(context: Context): AppProgressView {
        return AppProgressView(context).apply {
            id = options.settings.progressId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(context.getColorCompat(R.color.bg_toast))
            isClickable = true
            setVisible(false)
        }
    }

    class Options(
        val settings: NavigationSettings,
        val includeToolbar: Boolean,
        val withoutShadow: Boolean,
        @StringRes
        val tabTitleReses: IntArray?,
        val originFactory: LayoutFactory
    )
}
