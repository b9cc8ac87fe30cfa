/*
 * Runs the promo code screen: it shows state from PromocodeVm and sends user input back to it.
 * onCreate inflates the layout and gets the view model. It then subscribes to the view model's
 * data stream, which redraws the fields, and to its event stream, which drives toasts, alerts,
 * login, closing, errors and loading. Only after both subscriptions does it call vm.init. Every
 * click handler reads the live text of promocode_et at the moment it is needed rather than caching
 * it.
 */
package com.selmetec.youla.activities

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.Alert
import com.selmetec.youla.models.promocode.PromocodeScreenData
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.views.RoundedDialog
import com.selmetec.youla.vm.PromocodeVm
import dagger.android.HasAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PromocodeActivity : YActivity(),
		HasAndroidInjector {

	@Inject lateinit var viewModelFactory: ViewModelFactory<PromocodeVm>

	private lateinit var vm: PromocodeVm

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_promocode)
		val bundle = getBundle(savedInstanceState)
		// isFirstInit is true only on a fresh start, not when the activity is recreated from saved
		// state.
		init(bundle, savedInstanceState == null)
		initClicks()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The view model writes its own state into the same outState bundle.
		vm.onSaveInstanceState(outState)
	}

	override fun onBackPressed() {
		// Back is fully delegated, so the screen closes only when the view model sends a close
		// event.
		vm.backPressed()
	}

	private fun init(bundle: Bundle, isFirstInit: Boolean) {
		vm = ViewModelRequest(viewModelFactory, PromocodeVm::class.java).of(this)
		val disposable = vm.observeData()
				.subscribe { updateUI(it) }
		addDisposable(disposable)
		val disposable2 = vm.observeEvents()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// A validation error shows its message and reopens the keyboard on the code
					// field so the user can correct it.
					it.doIfValidationErrorEvent {
						showToast(message)
						showKeyboard()
					}
					it.doIfAlert { showAlert(alert) }
					it.doActivate { activate() }
					it.doIfClose {
						// RESULT_OK is set only when the close event asks for it; otherwise the
						// caller gets the default result.
						if (withResultOk) {
							setResult(Activity.RESULT_OK)
						}
						finish()
					}
					it.doIfError { displayLoadingError(e) }
					it.doIfLogin {
						// The login request is configured with this screen's title and description
						// before it is executed from this activity.
						val i = this.i
						i.withTitle(getString(R.string.publish_add))
						i.withDescription(getString(R.string.get_bonuses_by_promocode))
						i.execute(this@PromocodeActivity)
					}
					it.doIfUiEvent {
						event.doIfLoading { show(this@PromocodeActivity) }
					}
				}
		addDisposable(disposable2)
		vm.init(bundle, isFirstInit)
	}

	private fun showKeyboard() {
		val text = findViewById<EditText>(R.id.promocode_et)
		text.showKeyboard()
	}

	private fun initClicks() {
		findViewById<Toolbar>(R.id.toolbar_view).setNavigationOnClickListener { vm.backPressed() }
		findViewById<Button>(R.id.activate_btn).setOnClickListener { clickActivate() }
		findViewById<Button>(R.id.support_btn).setOnClickListener { vm.support() }
		findViewById<Button>(R.id.promocode_help_btn).setOnClickListener { openHelp() }
		findViewById<EditText>(R.id.promocode_et).setOnFocusChangeListener { view, hasFocus -> onEtFocusChange(hasFocus) }
	}

	private fun getCurrentPromocode(): String {
		val text = findViewById<EditText>(R.id.promocode_et)
		return text.text.toString()
	}

	private fun clickActivate() {
		// The click is reported first, then activate sends the same field text; activate is also
		// reached through the view model's activate event, which re-reads the field.
		vm.clickActivate(getCurrentPromocode())
		activate()
	}

	private fun activate() {
		vm.activate(getCurrentPromocode())
	}

	private fun openHelp() {
		vm.help(this)
	}

	private fun onEtFocusChange(hasFocus: Boolean) {
		// The hint is cleared while the field has focus and restored when focus leaves.
		findViewById<EditText>(R.id.promocode_et)
				.hint = if (hasFocus) "" else getString(R.string.to_enter_promocode)
	}

	private fun updateUI(data: PromocodeScreenData) {
		findViewById<TextView>(R.id.title_tv).text = data.title
		// The description view is hidden when the text is null or blank.
		findViewById<TextView>(R.id.description_tv).visibility = if (data.description.isNullOrBlank()) View.GONE else View.VISIBLE
		findViewById<TextView>(R.id.description_tv).text = data.description

		// Each data emission overwrites the field with the view model's promocode, replacing
		// whatever is typed.
		findViewById<EditText>(R.id.promocode_et).setText(data.promocode)

		// A banned user sees only the support button; otherwise the input and activate button show
		// and support is hidden.
		if (data.isBanned) {
			findViewById<EditText>(R.id.promocode_et).visibility = View.GONE
			findViewById<Button>(R.id.activate_btn).visibility = View.GONE
			findViewById<Button>(R.id.support_btn).visibility = View.VISIBLE
		} else {
			findViewById<EditText>(R.id.promocode_et).visibility = View.VISIBLE
			findViewById<Button>(R.id.activate_btn).visibility = View.VISIBLE
			findViewById<Button>(R.id.support_btn).visibility = View.GONE
		}
	}

	private fun showAlert(alert: Alert) {
		// An alert missing either message or title is dropped without showing anything.
		val message = alert.message ?: return
		val title = alert.title ?: return
		// The dialog is built only while the activity is still alive.
		if (isAlive()) {
			RoundedDialog.Builder(this)
					.setButtonsOrientation(LinearLayout.HORIZONTAL)
					.gravity(Gravity.START)
					.setMessage(message)
					.setTitle(title)
					.apply {
						// For each button pair, second is the label and first is handed back to
						// vm.alertClick to identify the pressed button.
						alert.negativeButton?.also { button ->
							setNegativeButton(
									button.second,
									View.OnClickListener {
										vm.alertClick(this@PromocodeActivity, button.first)
									},
									true)
						}
						alert.neutralButton?.also { button ->
							setNeutralButton(
									button.second,
									View.OnClickListener {
										vm.alertClick(this@PromocodeActivity, button.first)
									},
									true)
						}
						alert.positiveButton?.also { button ->
							setPositiveButton(
									button.second,
									View.OnClickListener {
										vm.alertClick(this@PromocodeActivity, button.first)
									},
									true)
						}
					}
					.show()
		}
	}


}
