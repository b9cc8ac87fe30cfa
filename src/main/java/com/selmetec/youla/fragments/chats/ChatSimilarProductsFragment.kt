/*
 * Shows a horizontally paged list of product cards and a send button, and hands all user input to
 * an activity-scoped view model. Toolbar, pager and button events, plus the adapter's own events,
 * flow through one processor into the view model. The view model's state stream sets up the button
 * and feeds the adapter, and its effect stream can advance the pager. Views are bound in
 * onCreateView before onActivityCreated wires the streams. All three subscriptions are disposed in
 * onDestroyView.
 */
package com.selmetec.youla.fragments.chats

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.ChatSimilarProductsAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.ChatAnalytics
import com.selmetec.youla.analitycs.helper.AnalyticsPagerShowHelper
import com.selmetec.youla.analitycs.helper.handler.AdShowHandlerChatSimilar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.views.pagerrecyclerview.DiscreteScrollItemTransformer
import com.selmetec.youla.views.pagerrecyclerview.PagerRecyclerView
import com.selmetec.youla.vm.ChatSimilarProductsVm
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ChatSimilarProductsFragment : YFragment(), Injectable {

	private val uiEventProcessor = PublishProcessor.create<UIEvent>()
	@Inject
	lateinit var adapter : ChatSimilarProductsAdapter

	/**
	 * Each key names one disposable, so each subscription can be cleared separately in
	 * onDestroyView.
	 */
	private val uiEventSubscriptionKey by uniqueLazyKey()
	private val viewStateSubscriptionKey by uniqueLazyKey()
	private val viewEffectsSubscriptionKey by uniqueLazyKey()
	@Inject
	lateinit var viewModelFactory: ViewModelFactory<ChatSimilarProductsVm>
	@Inject
	lateinit var chatAnalytics : ChatAnalytics

	private lateinit var chatSimilarProductsVm : ChatSimilarProductsVm
	private lateinit var toolbar : TintToolbar
	private lateinit var productsRecyclerView : PagerRecyclerView
	private lateinit var buttonSendMessage : Button

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			inflater.inflate(R.layout.fragment_chat_similar_products, container, false).also {
				it.requestFocus()
				initViews(it)
			}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// This replaces the onBackPressed listener set in initViews, so from here on navigation
		// goes to the view model as an event.
		toolbar.setNavigationOnClickListener { uiEventProcessor.onNext(YUIEvent.Base(-1022)) }
		activity?.let {
			// Scoping to the activity returns the same view model instance each time this
			// fragment's view is recreated within that activity.
			chatSimilarProductsVm = ViewModelProviders.of(it, viewModelFactory).get(ChatSimilarProductsVm::class.java)
			addDisposable(viewStateSubscriptionKey, chatSimilarProductsVm.getViewState()
					.subscribe {
						when(it) {
							is ChatSimilarProductsVm.ChatSimilarProductsViewState.ButtonSendChat -> {
								buttonSendMessage.visibility = View.VISIBLE
								buttonSendMessage.text = it.text
								// The resource ids for colour and background come from the view
								// state and are resolved here.
								buttonSendMessage.setTextColor(ContextCompat.getColor(context!!, it.textColor))
								buttonSendMessage.setBackgroundResource(it.background)
								buttonSendMessage.isEnabled = it.enabled
							}
							is ChatSimilarProductsVm.ChatSimilarProductsViewState.Products -> {
								adapter.setData(it.data)
								// The list starts fully transparent and fades to opaque over 400
								// ms while the layout animation runs.
								if (it.isNeedScheduleAppearAnimation) {
									productsRecyclerView.scheduleLayoutAnimation()
									productsRecyclerView.alpha = 0F
									productsRecyclerView.animate().alpha(1f).setDuration(400).start()
								}
							}
							else -> {}
						}
					})
			addDisposable(viewEffectsSubscriptionKey, chatSimilarProductsVm.getViewEffects()
					.subscribe {
						when(it) {
							is ChatSimilarProductsVm.ChatSimilarProductsViewEffect.SwipeToNext -> {
								// The scroll to the next page is delayed by 200 ms.
								productsRecyclerView.scrollToNextDelayed(200L)
							}
							else -> {}
						}
					})

			// The subscription must exist before the event on the next line is sent, or the
			// processor would drop that event.
			addDisposable(uiEventSubscriptionKey, uiEventProcessor.mergeWith(adapter.events).subscribe(chatSimilarProductsVm))
			uiEventProcessor.onNext(YUIEvent.Base(-38))
		}
	}

	override fun onDestroyView() {
		// Sent straight to the view model because the processor subscription is disposed just
		// after.
		chatSimilarProductsVm.accept(YUIEvent.Base(-39))
		clearDisposable(viewStateSubscriptionKey)
		clearDisposable(viewEffectsSubscriptionKey)
		clearDisposable(uiEventSubscriptionKey)
		super.onDestroyView()
	}

	private fun initViews(view : View) {
		toolbar = view.findViewById(R.id.toolbar)
		toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
		toolbar.tint()

		productsRecyclerView = view.findViewById(R.id.products_rv)
		productsRecyclerView.apply {
			setHasFixedSize(true)
			// the centered card is full size and raised, side cards shrink and show their stroke
			setItemTransformer(object : DiscreteScrollItemTransformer {
				// Maximum card elevation, 2 dp converted to pixels once per transformer.
				private val targetHeight = ScreenUtils.dpToPx(2)

				override fun transformItem(item: View, positionOffset: Float) {
					val (factor, alpha) = run {
						// Worked values: offset 0 gives scale 1, elevation 2 dp and a hidden
						// stroke. Offset 0.5 gives scale 0.975, elevation 1 dp and stroke alpha
						// 0.5. Offset ±1 gives scale 0.95, no elevation and a fully visible
						// stroke.
						val factor = (1 - Math.abs(positionOffset))
						return@run 0.95f + 0.05f * factor to factor
					}

					(item as CardView).apply {
						cardElevation = targetHeight * alpha
						scaleX = factor
						scaleY = factor
					}
					item.findViewById<View>(R.id.stroke).alpha = 1 - alpha
				}
			})
			addListener(object : PagerRecyclerView.OnItemChangedListener {
				override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder, nextIndex: Int) {
					uiEventProcessor.onNext(YUIEvent.ChatSimilarPageChanged(nextIndex))
				}
			})
			scrollStateChangeListener = object : PagerRecyclerView.ScrollStateChangeListener {
				override fun onScrollStart(viewHolder: RecyclerView.ViewHolder, nextIndex: Int) {
					uiEventProcessor.onNext(YUIEvent.Base(-42))
				}
				override fun onScroll(position: Float, previousViewIndex: Int, currentViewIndex: Int) {}

				override fun onScrollEnd(viewHolder: RecyclerView.ViewHolder, indexToSettle: Int) {
					uiEventProcessor.onNext(YUIEvent.Base(-43))
				}
			}
			// Page-change callbacks also reach the analytics helper, which shares the fragment's
			// adapter.
			addListener(AnalyticsPagerShowHelper(this@ChatSimilarProductsFragment.adapter, AdShowHandlerChatSimilar(chatAnalytics)))
			setAdapter(this@ChatSimilarProductsFragment.adapter)
		}
		buttonSendMessage = view.findViewById(R.id.chat_btn)
		buttonSendMessage.apply {
			setOnClickListener { uiEventProcessor.onNext(YUIEvent.Base(-411)) }
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// On API 21 and above this removes the button's default press elevation animation.
				stateListAnimator = null
			}
		}
	}

	companion object {
	}
}
