/*
 * Shows the stories payment screen and connects it to PayStoriesViewModel. Clicks become UI events
 * passed to accept, and the view model answers on three streams: view state fills the description,
 * button text and loading overlay, route events go to PayStoriesRouter, and view effects show
 * toasts. The streams are subscribed before the StoriesPayCreated event is sent, so routes posted
 * while handling it reach the router.
 */
package com.selmetec.youla.stories.payment

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.stories.payment.models.StoryPaymentsViewEffect
import com.selmetec.youla.utils.ktx.createClickableText
import com.selmetec.youla.utils.support.SupportLinkProvider
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PayStoriesActivity : YActivity(), HasAndroidInjector {
    @Inject lateinit var appRouter: YAppRouter
    @Inject lateinit var viewModelFactory: ViewModelFactory<PayStoriesViewModel>
    @Inject lateinit var supportLinkProvider: SupportLinkProvider

    private lateinit var payStoriesViewModel: PayStoriesViewModel
    private lateinit var router: PayStoriesRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.stories_pay_activity)
        // Null when PayStoriesIntent was built without a search id, since that intent puts the
        // extra only for a non-null value.
        searchId = intent.getStringExtra(YIntent.ExtraKeys.SEARCH_ID)

        router = PayStoriesRouter(this, appRouter)

        payStoriesViewModel = ViewModelProvider(viewModelStore, viewModelFactory)[PayStoriesViewModel::class.java]
        // The state stream is backed by a behavior processor, so a new subscription gets the
        // latest state at once, for example after the activity is recreated.
        addDisposable(payStoriesViewModel.viewStateFlowable.subscribe { state ->
            findViewById<TextView>(R.id.description_tv).text = state.desctiption
            findViewById<Button>(R.id.button_pay).text = state.buttonText
            if (state.loading) showFullScreenLoading() else hideFullScreenLoading()
        })
        // Route and effect streams do not replay, so anything posted while no activity is
        // subscribed is not delivered.
        addDisposable(payStoriesViewModel.routeEvent.subscribe(router))
        addDisposable(payStoriesViewModel.viewEffects.subscribe { effect ->
            when (effect) {
                is StoryPaymentsViewEffect.ShowToast -> showToast(effect.message)
            }
        })

        findViewById<ImageView>(R.id.close_iv)
            .setOnClickListener {
                payStoriesViewModel.accept(
                    YUIEvent.Base(
                        id = YUIEvent.CLOSE
                    )
                )
            }

        findViewById<Button>(R.id.button_pay)
            .setOnClickListener {
                payStoriesViewModel.accept(
                    YUIEvent.Base(
                        id = YUIEvent.STORIES_PAY_CLICK
                    )
                )
            }

        findViewById<TextView>(R.id.details_tv)
            .setOnClickListener {
                payStoriesViewModel.accept(
                    YUIEvent.Base(
                        id = YUIEvent.STORIES_DETAILS_CLICK
                    )
                )
            }

        val browserHelper = BrowserHelper(this)
        findViewById<TextView>(R.id.oferta_tv).apply {
            movementMethod = LinkMovementMethod.getInstance()
            // Builds the legal text so its link part opens the storiesOferta URL from
            // supportLinkProvider through the browser helper; LinkMovementMethod above is what
            // lets the spans receive clicks.
            text = createClickableText(
                isFirstClickable = false,
                linkColor = ContextCompat.getColor(this@PayStoriesActivity, R.color.accent),
                consumer = Consumer { link -> browserHelper.loadUrl(link) },
                prefixes = listOf(getString(R.string.stories_legal_prefix)),
                linkPairs = listOf(getString(R.string.stories_legal_link) to supportLinkProvider.storiesOferta.link),
                isUnderlineSpan = false
            )
        }

        // Sent on each onCreate, including after recreation; the view model may answer at once
        // with a Close or WatchStory route.
        payStoriesViewModel.accept(
            YUIEvent.StoriesPayCreated(
                searchId = searchId
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model acts only on a result carrying WEB_VIEW_REQUEST_CODE with RESULT_OK;
        // other results are passed on and ignored.
        payStoriesViewModel.accept(YUIEvent.ActivityResult(requestCode, resultCode, data))
    }
}
