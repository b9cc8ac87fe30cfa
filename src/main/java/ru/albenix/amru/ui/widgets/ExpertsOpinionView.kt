/*
 * An expandable widget that shows an advert's expert opinions of up to three kinds: test drive,
 * comparison and advice. setModel keeps only the kinds that are present, in a fixed order. With
 * none, the widget hides; with one, it shows a plain label; with several, it shows tabs, and
 * selecting a tab updates the photo, title and subtitle. selectedOpinion and selectedOpinionType
 * track what is on screen, so a tap on the content opens ExpertOpinionFragment for that item.
 * analytics must be assigned before setModel builds tabs, and navigation and advert before any
 * tap.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.android.material.tabs.TabLayout
import ru.am.kutils.setVisible
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ViewExpertsOpinionBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.ExpertOpinions
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.ExpertOpinionFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.utils.analytics.Analytics

class ExpertsOpinionView  @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyle: Int = 0
) : ExpandCollapseLayout(context, attrs, defStyle), TabLayout.OnTabSelectedListener, WidgetView<ExpertOpinions>{

	/**
	 * Inflated without attaching, then added once in init through addView.
	 */
	private val binding = ViewExpertsOpinionBinding.inflate(LayoutInflater.from(context), this, false)
	/**
	 * Maps each tab built by setTabs to its opinion and analytics label; it is cleared on every
	 * rebuild.
	 */
	private val tabOpinionMap = HashMap<TabLayout.Tab, OpinionWithAnalitycs>()
	lateinit var analytics: Analytics
	lateinit var navigation: Navigation
	/**
	 * Written by the single-label branch and by onTabSelected; the content click listener reads
	 * both fields.
	 */
	private var selectedOpinion: ExpertOpinions.Opinion? = null
	private var selectedOpinionType: CharSequence? = null

	init {
		setTitle(R.string.experts_header_title)
		addView(binding.root)

		// Opens the opinion currently on screen, titled with the visible tab or label text.
		binding.contentView.setOnClickListener {
			analytics.experts.tapArticle()
			navigation.addFragment(ExpertOpinionFragment().apply {
				title = selectedOpinionType!!.toString()
				url = selectedOpinion!!.url()
				advert = this@ExpertsOpinionView.advert
			})
		}
	}

	lateinit var advert: Advert

	override fun setModel(widgetModel: WidgetModel<ExpertOpinions>) {
		val model = widgetModel.model
		val opinionMap = opinionMap(model!!)
		val tabLayout = binding.tabLayout
		// Clears the old tabs and detaches the listener; the listener is attached again only in
		// the multi-tab branch, after the new tabs exist.
		tabLayout.removeAllTabs()
		tabLayout.removeOnTabSelectedListener(this)
		if (opinionMap.isEmpty()) {
			visibility = GONE
			return
		}
		visibility = VISIBLE
		setUpTabsOrSingleTypeView(opinionMap)
	}

	/**
	 * The LinkedHashMap's insertion order fixes the tab order: test drive, comparison, advice. If
	 * only comparison and advice are present, there are two tabs and comparison comes first.
	 */
	private fun opinionMap(expertOpinions: ExpertOpinions): LinkedHashMap<Int, OpinionWithAnalitycs> {
		val opinionMap = LinkedHashMap<Int, OpinionWithAnalitycs>()
		addIfNotNull(opinionMap, R.string.experts_tab_test_drive, expertOpinions.testDrive(), "test_drive")
		addIfNotNull(opinionMap, R.string.experts_tab_comparison, expertOpinions.compare(), "comparison")
		addIfNotNull(opinionMap, R.string.experts_tab_advice, expertOpinions.advice(), "advice")
		return opinionMap
	}

	private fun addIfNotNull(
			opinionMap: MutableMap<Int, OpinionWithAnalitycs>, typeResId: Int, opinion: ExpertOpinions.Opinion?,
			analyticsLabel: String) {
		opinion ?: return
		opinionMap[typeResId] = OpinionWithAnalitycs(opinion, analyticsLabel)
	}

	private fun setUpTabsOrSingleTypeView(opinionMap: Map<Int, OpinionWithAnalitycs>) {
		if (opinionMap.size == 1) {
			// The map holds exactly one entry here.
			val onlyTypeResId = opinionMap.entries.iterator().next()
			showSingleTypeView(onlyTypeResId.key)
			// Read back from the label after setText, so the fragment title matches the displayed
			// string.
			selectedOpinionType = binding.singleTypeView.text
			selectedOpinion = onlyTypeResId.value.opinion
			setUpOpinion(onlyTypeResId.value.opinion)
		} else {
			showTabs()
			setTabs(opinionMap)
			binding.tabLayout.addOnTabSelectedListener(this)
			selectInitialTab()
		}
	}

	private fun showSingleTypeView(resId: Int) {
		binding.tabLayout.setVisible(false)
		binding.tabDivider.setVisible(false)
		binding.singleTypeView.setVisible(true)
		binding.singleTypeView.setText(resId)
	}

	private fun showTabs() {
		binding.tabLayout.setVisible(true)
		binding.tabDivider.setVisible(true)
		binding.singleTypeView.setVisible(false)
	}

	private fun setTabs(opinionMap: Map<Int, OpinionWithAnalitycs>) {
		tabOpinionMap.clear()
		for (entry in opinionMap.entries) {
			val tab = binding.tabLayout.newTab()
			tab.setText(entry.key)
			tabOpinionMap[tab] = entry.value
			binding.tabLayout.addTab(tab)
		}
	}

	/**
	 * TabLayout selects the first added tab itself without notifying this listener. Calling
	 * select() on an already selected tab would report a reselect instead, so onTabSelected is
	 * called directly to fill in the content.
	 */
	private fun selectInitialTab() {
		binding.tabLayout.getTabAt(0)?.run {
			if (isSelected) {
				onTabSelected(this)
			} else {
				select()
			}
		}
	}

	override fun onTabReselected(tab: TabLayout.Tab) {
	}

	override fun onTabUnselected(tab: TabLayout.Tab) {
	}

	/**
	 * The tab text becomes the fragment title. A tab not in tabOpinionMap leaves the shown opinion
	 * unchanged.
	 */
	override fun onTabSelected(tab: TabLayout.Tab) {
		selectedOpinionType = tab.text
		tabOpinionMap[tab]?.run {
			analytics.experts.tap(analytiLabel)
			selectedOpinion = opinion
			setUpOpinion(opinion)
		}
	}

	/**
	 * Loads the photo's l image scaled to fit inside photoView, then fills in the title and
	 * subtitle.
	 */
	private fun setUpOpinion(opinion: ExpertOpinions.Opinion) {
		val creator = Registry.registry().picasso.load(opinion.photo().l)
		creator.fit()
		creator.centerInside()
		creator.into(binding.photoView)
		binding.titleView.text = opinion.title()
		binding.descriptionView.text = opinion.subTitle()
	}

	/**
	 * Pairs an opinion with the label sent to analytics when its tab is selected.
	 */
	private class OpinionWithAnalitycs(val opinion: ExpertOpinions.Opinion, val analytiLabel: String)
}
