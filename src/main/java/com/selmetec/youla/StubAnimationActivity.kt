/*
 * Plays the splash exit animation over the brand logo, label and hole view, then hands off to
 * StubActivity. onCreate draws the window under the system bars, loads the cached brand image and
 * lifts the label above the bottom inset. After the first layout, a single ValueAnimator drives
 * alpha, scale and rotation. When it ends or is cancelled, finishAfterEndAnimation closes this
 * screen and opens the next.
 */
package com.selmetec.youla

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.interactor.SplashBrandingInteractor
import com.selmetec.youla.stories.StubActivity
import com.selmetec.youla.utils.ktx.applyOnWindowInsets
import com.selmetec.youla.views.SplashHoleyView
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class StubAnimationActivity : YActivity(), TranslucentActivity, HasAndroidInjector, AppStartFeature {
    @Inject
    lateinit var splashBrandingInteractor: SplashBrandingInteractor

    /**
     * Added to a base scale of 1, so the logo and hole end at 30 times their size.
     */
    private val TARGET_SCALE_GROWTH = 29f
    private val TARGET_ROTATION = -45

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        setContentView(R.layout.activity_stub_animation)
        val view = findViewById<ImageView>(R.id.label_iv)
        view.setImageDrawable(splashBrandingInteractor.getCachedBrandImage())
        // Its first control point has a negative y, so the curve can dip below 0 early and briefly
        // shrink the views before they grow.
        val scaleInterpolator = PathInterpolatorCompat.create(0.44f, -0.11f, 0.25f, 1.0f)
        val fadeInterpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f)

        val layout = findViewById<ConstraintLayout>(R.id.root_cl)
        layout.applyOnWindowInsets {
            val view = findViewById<ImageView>(R.id.label_iv)
            val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Adds the supplied bottom inset to the margin so the label clears the area the window
            // now draws under.
            layoutParams.bottomMargin = layoutParams.bottomMargin + it.bottom
        }

        val rootLayout = findViewById<ConstraintLayout>(R.id.root_cl)
        val viewTreeObserver = rootLayout.getViewTreeObserver()
        // The listener removes itself after starting, so later layouts start no second animator.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val floatValue = animator.animatedValue as Float
                        // The input 1 - 4v, clamped at 0, fades the views out in the first quarter
                        // of the run: v = 0.1 gives 0.6, and any v from 0.25 up gives 0 and alpha
                        // 0.
                        val interpolation = fadeInterpolator.getInterpolation(Math.max(0.0f, 1 - 4f * floatValue))
                        findViewById<ImageView>(R.id.logo_iv).alpha = interpolation
                        findViewById<ImageView>(R.id.label_iv).alpha = interpolation
                        // v = 0 gives scale 1; v = 1 gives 1 * 29 + 1 = 30.
                        val scale = scaleInterpolator.getInterpolation(floatValue) * TARGET_SCALE_GROWTH + 1.0f
                        findViewById<ImageView>(R.id.logo_iv).scaleX = scale
                        findViewById<ImageView>(R.id.logo_iv).scaleY = scale

                        findViewById<SplashHoleyView>(R.id.hole).scaleX = scale
                        findViewById<SplashHoleyView>(R.id.hole).scaleY = scale
                        // Driven by the fade curve over the whole run, easing from 0 to -45
                        // degrees.
                        val rotationDegrees = TARGET_ROTATION * fadeInterpolator.getInterpolation(floatValue)
                        findViewById<ImageView>(R.id.logo_iv).rotation = rotationDegrees

                        findViewById<SplashHoleyView>(R.id.hole).rotation = rotationDegrees
                    }
                })
                animator.duration = resources.getInteger(R.integer.splash_duration).toLong()
                animator.startDelay = resources.getInteger(R.integer.splash_stay_duration).toLong()
                val listenerAdapter: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finishAfterEndAnimation()
                    }

                    // Cancellation also leaves the splash, so the hand-off happens however the
                    // animator stops.
                    override fun onAnimationCancel(animation: Animator) {
                        finishAfterEndAnimation()
                    }
                }
                animator.addListener(listenerAdapter)
                animator.start()
                // A dead observer can no longer be used, so removal goes through the root layout's
                // current one.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Empty, so back presses cannot leave while the splash plays.
     */
    override fun onBackPressed() {
    }

    fun finishAfterEndAnimation() {
        finish()
        // Posted to this thread's looper, so the next activity starts after this call and finish()
        // have returned.
        Handler().post {
            startActivity(Intent(this@StubAnimationActivity, StubActivity::class.java))
        }
        // On API 23 the closing screen fades out; on other levels both transitions are off.
        if (Build.VERSION.SDK_INT == 23) {
            overridePendingTransition(0, R.anim.fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }
}
