/*
 * Settings screen with a VK crossposting switch and an HTML description. onCreate gets the view
 * model, wires the toolbar, switch and retry button to post UI events, subscribes to the view
 * model's streams, then posts Init. Each view state either fills the error dummy or fills the
 * content. Service events toggle full-screen loading or show an error, and a Back route finishes
 * the activity.
 */
package com.selmetec.youla.vacancy_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.span.SpannableBuilder
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy
import com.selmetec.youla.views.settingscontrols.SwitchItemView
import dagger.android.HasAndroidInjector
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Builds an explicit intent for this activity with no extras.
 */
fun getVacancySettingsIntent(context: Context) = Intent(context, VacancySettingsActivity::class.java)

class VacancySettingsActivity : BaseActivity(R.layout.activity_vacancy_settings), HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory<VacancySettingsViewModel>
    private lateinit var viewModel: VacancySettingsViewModel

    // Each view is looked up on first access and then reused.
    private val vkCrosspostingSwitch: SwitchItemView by lazyNone { findViewById(R.id.vkWorkSwitch) }
    private val description: TextComponent by lazyNone { findViewById(R.id.descriptionTc) }
    private val toolbar: TintToolbar by lazyNone { findViewById(R.id.toolbar) }
    private val contentGroup: View by lazyNone { findViewById(R.id.contentGroup) }
    private val dummyView: CommonErrorDummy by lazyNone { findViewById(R.id.dummyView) }

    // The dummy branch only shows the dummy and leaves the content group as it is, while the data
    // branch hides the dummy and reveals the content.
    private fun handleViewState(state: VacancySettingsViewState) {
        state.doIfDummy {
            dummyView.fillDummy(
                it.title,
                it.imageRes,
                it.description,
                it.buttonText
            )
            dummyView.visibility = View.VISIBLE
        }
        state.doIfData {
            // The text is parsed as HTML so its links become spans; they are clickable because
            // onCreate sets a link movement method.
            val text = SpannableBuilder(Html.fromHtml(state.text))
            description.updateText(text.build())

            vkCrosspostingSwitch.setChecked(state.vkCrosspostingEnabled)

            dummyView.visibility = View.GONE
            contentGroup.visibility = View.VISIBLE
        }
    }

    private fun onBackClick() {
        postEvent(BaseUiEvent.Back())
    }

    private fun onVkCrosspostingChanged(checked: Boolean) {
        postEvent(VacancySettingsUiEvent.ToggleVkCrossposting(checked))
    }

    private fun onRetryClick() {
        postEvent(BaseUiEvent.Retry())
    }

    // Outgoing UI events go to the view model, and each view model stream goes to its handler. All
    // subscriptions are kept in disposables.
    private fun subscribeToViewModel() {
        disposables += uiEvents.subscribe(viewModel::accept)
        disposables += viewModel.viewStates.subscribe(::handleViewState)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents().subscribe(::handleRouteEvent)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Service events other than Loading and Error are ignored.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayLoadingError(event.throwable)
        }
    }

    private fun handleRouteEvent(event: RouteEvent) {
        // Only Back is handled, by finishing; any other route event does nothing.
        when (event) {
            is BaseRouteEvent.Back -> finish()
        }
    }

    override fun onBackPressed() {
        // super runs first, which normally finishes the activity; Back is still posted to the view
        // model afterward.
        super.onBackPressed()
        postEvent(BaseUiEvent.Back())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to this activity's ViewModelStore keeps the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(VacancySettingsViewModel::class.java)

        description.movementMethod = LinkMovementMethod.getInstance()

        toolbar.setNavigationOnClickListener {
            onBackClick()
        }

        vkCrosspostingSwitch.setOnCheckedChangeListener { _, checked ->
            onVkCrosspostingChanged(checked)
        }

        dummyView.setButtonListener {
            onRetryClick()
        }

        // Subscribing before Init is posted means the view model is already listening when Init
        // arrives.
        subscribeToViewModel()
        // Init carries the saved state, or an empty bundle on first launch, so it never holds
        // null.
        postEvent(BaseUiEvent.Init(savedInstanceState ?: Bundle.EMPTY))
    }
}
