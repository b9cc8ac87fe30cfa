/*
 * A CollapsingToolbarLayout that ends its running scrim animation after each layout pass while the
 * parent AppBarLayout's offset has not moved from the first value it reported. When attached
 * inside an AppBarLayout it registers one lazily created offset listener, and it removes that
 * listener on detach. The listener's state, lastOffset and offsetChanged, decides in onLayout
 * whether fixScrimAnimator runs. fixScrimAnimator reads the superclass field mScrimAnimator by
 * reflection and asks whether it is running; if so, it calls end() on it.
 */
package ru.am.design.hacky

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.am.kutils.applyTrue
import ru.am.kutils.getField
import ru.am.kutils.getMethod

/**
 * Видите эту анимацию, которая затемняет вью, когда сдвигаем скрывающийся Toolbar?
 * Да, эта анимация раздражает и, причем сильно, поэтому мы ее убираем на раз-два:
 * если смещение AppBarLayout не менялось, запущенный mScrimAnimator сразу завершается.
 */
class CollapsingToolbarLayoutWithFixingAnnoingAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * First offset the AppBarLayout reports; it stays null until the listener's first callback and
     * is never updated after that.
     */
    var lastOffset: Int? = null
    /**
     * Compared against the first offset only, so it turns false again when the offset returns to
     * that first value.
     */
    var offsetChanged: Boolean = false

    /**
     * Lazy, so attach and detach pass the same listener instance and removal matches the earlier
     * registration.
     */
    val onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener by lazy {
        initOnOffsetChangedListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parent.let {
            if (it is AppBarLayout) {
                it.addOnOffsetChangedListener(onOffsetChangedListener)
                ViewCompat.requestApplyInsets(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        parent.let {
            if (it is AppBarLayout) {
                it.removeOnOffsetChangedListener(onOffsetChangedListener)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: offsets 0 then -40 set offsetChanged, so later layouts leave the scrim
        // animation running.
        if (!offsetChanged) fixScrimAnimator()
    }

    private fun fixScrimAnimator() {
        try {
            getField("mScrimAnimator")?.let {
                val mScrimAnimatorField = it.field
                val oldFlag = mScrimAnimatorField.isAccessible
                mScrimAnimatorField.isAccessible = true

                val valueAnimator = it.get()
                if (valueAnimator != null) {
                    val isRunningMethod = valueAnimator.getMethod("isRunning")
                    val isRunningResult = isRunningMethod?.invokeForce()
                    // A null result from the lookup or the invocation leaves isRunning null, and
                    // end() is not called.
                    val isRunning = isRunningResult as Boolean?

                    isRunning?.applyTrue {
                        val endMethod = valueAnimator.getMethod("end")
                        endMethod?.invokeForce()
                    }
                }
                mScrimAnimatorField.isAccessible = oldFlag
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    private fun initOnOffsetChangedListener(): AppBarLayout.OnOffsetChangedListener {

        return object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The first callback only stores its offset, so a single report can never mark the
                // offset as changed.
                if (lastOffset != null) {
                    offsetChanged = lastOffset == null || lastOffset != verticalOffset
                } else {
                    lastOffset = verticalOffset
                }
            }
        }

    }
}
