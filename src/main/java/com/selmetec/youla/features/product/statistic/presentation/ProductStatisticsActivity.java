/*
 * Shows statistics for the product passed in the intent. A loader fetches a list of bars on the
 * work scheduler. On success the activity builds a ViewPager of page fragments and pushes the bars
 * into a BehaviorProcessor, which the fragments read through get(). Tapping the shows or views row
 * changes a mode integer that notifySubscriber() broadcasts to registered fragments, and
 * page-select callbacks update the two totals. The info icons fetch explanatory text through the
 * same loader and show it in a popup, and the error view's button reruns the load. The loader is
 * created in onCreate before any request and released in onDestroy.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy;
import com.selmetec.youla.features.product.statistic.data.ProductStatisticsApi;
import com.selmetec.youla.features.product.statistic.data.StatisticsInfoWrapper;
import com.selmetec.youla.features.product.statistic.domain.ProductStatisticsLoader;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem;
import com.selmetec.youla.utils.YError;
import com.google.android.material.tabs.TabLayout;

import dagger.android.HasAndroidInjector;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class ProductStatisticsActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        StatisticsView.OnPageSelectListener,
        ChartTypeChangeProvider,
        HasAndroidInjector, ProductStatisticsPageFragment.StatisticsDataProvider {

    /**
     * The two mode values also serve as chart types. 1 selects shows and 2 selects views, and the
     * same numbers go to listeners and to the fragments' charts.
     */
    public static final int SOURCE_MODE_SHOWS = 1;
    public static final int SOURCE_MODE_VIEWS = 2;

    TintToolbar toolbar;
    TabLayout tabLayout;
    View contentView;
    View showsRowWrapper;
    View viewsRowWrapper;
    ViewPager viewPager;

    TextComponent viewsCountText;
    TextComponent showsCountText;
    ImageView viewsCheckbox;
    ImageView showsCheckbox;
    ImageView viewsInfoIcon;
    ImageView showsInfoIcon;
    View errorWrapper;
    CommonErrorDummy errorDummy;

    /**
     * Set by the members injector before onCreate runs. onCreate needs this field and
     * schedulersFactory to build the loader.
     */
    @Inject
    ProductStatisticsApi productStatisticsApi;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    YAdapterItemFactory yAdapterItemFactory;

    private ProductStatisticsLoader statisticsLoader;
    private ProductStatisticsViewPagerAdapter viewPagerAdapter;
    /**
     * The default is 0, which equals neither mode. The first selectShowsMode() call in onCreate
     * therefore passes setMode's inequality check and sends a notification.
     */
    private int currentMode;
    /**
     * Fragments add themselves when their view is created and remove themselves when it is
     * destroyed. The set ignores a second registration of the same listener.
     */
    private final Set<TypeChangeListener> changeSubscribers = new HashSet<>();
    /**
     * A BehaviorProcessor replays its latest value to each new subscriber. A page fragment that
     * subscribes after the data arrived still gets the current bar list.
     */
    private final BehaviorProcessor<ArrayList<StatisticsBar>> chartDataProcessor
            = BehaviorProcessor.create();
    /**
     * The popup that is currently shown. It is kept so the OK button, cancel or onDestroy can
     * dismiss it, and it is null when no popup is open.
     */
    @Nullable
    private Dialog popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_statistics);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        contentView = findViewById(R.id.content_v);
        showsRowWrapper = findViewById(R.id.shows_row_wrapper);
        viewsRowWrapper = findViewById(R.id.views_row_wrapper);
        viewPager = findViewById(R.id.view_pager);
        viewsCountText = findViewById(R.id.views_count_tv);
        showsCountText = findViewById(R.id.shows_count_tv);
        viewsCheckbox = findViewById(R.id.views_checkbox_iv);
        showsCheckbox = findViewById(R.id.shows_checkbox_iv);
        viewsInfoIcon = findViewById(R.id.views_info_iv);
        showsInfoIcon = findViewById(R.id.shows_info_iv);
        errorWrapper = findViewById(R.id.error_wrapper_v);
        errorDummy = findViewById(R.id.error_dummy_v);
        showsInfoIcon.setOnClickListener(this::onShowsInfoClick);
        viewsInfoIcon.setOnClickListener(this::onViewsInfoClick);
        viewsRowWrapper.setOnClickListener(this::onViewsModeClick);
        showsRowWrapper.setOnClickListener(this::onShowsModeClick);
        // The error view's button reruns the whole statistics load.
        errorDummy.setButtonListener(this::onRetryClick);
        View root = findViewById(R.id.root);
        // The root gets bottom-only padding and the app bar top-only padding, each from the
        // system-bar and display-cutout insets, so the two views split the screen edges between
        // them.
        WindowInsetsKt.applyInsets(
                root,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
        WindowInsetsKt.applyInsets(
                findViewById(R.id.app_bar),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
        // The product is read from this extra key and handed to the loader as is; this code does
        // not check it for null.
        ProductEntity product = getIntent().getParcelableExtra("ProductEntity_extra_key");
        statisticsLoader = new ProductStatisticsLoader(
                product,
                productStatisticsApi,
                schedulersFactory
        );
        // The mode is set before loading starts, so currentMode and the checkbox state agree
        // before any data or fragment exists.
        selectShowsMode();
        loadStatistics();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is torn down, so no showing dialog stays tied
        // to it. The loader is released last.
        dismissPopup();
        super.onDestroy();
        statisticsLoader.release();
    }

    private void onShowsInfoClick(View view) {
        showShowsInfo();
    }

    private void onViewsInfoClick(View view) {
        showViewsInfo();
    }

    private void onViewsModeClick(View view) {
        selectViewsMode();
    }

    private void onShowsModeClick(View view) {
        selectShowsMode();
    }

    private void onRetryClick(View view) {
        loadStatistics();
    }

    private void onNavigateBack(View view) {
        finish();
    }

    /**
     * Runs on the main scheduler. The list is copied because the processor carries ArrayList. The
     * pager is built before the bars are emitted, and the processor replays them to fragments that
     * subscribe later. Each successful load, including a retry, rebuilds the pager.
     */
    private void onStatisticsLoaded(List<StatisticsBar> statisticsBars) throws Exception {
        ArrayList<StatisticsBar> barArrayList = new ArrayList<>(statisticsBars);
        contentView.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        setupViewPager();
        chartDataProcessor.onNext(barArrayList);
        hideFullScreenLoading();
    }

    /**
     * Logs the error, then maps it through the item factory to a detailed empty-state item,
     * passing the true flag through unchanged. That item's title, image, description and button
     * text fill the error view.
     */
    private void onStatisticsError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        EmptyDummyItem emptyDummyItem = yAdapterItemFactory.getDetailedEmptyItem(throwable, true);

        errorDummy.fillDummy(
                emptyDummyItem.getTitle(),
                emptyDummyItem.getImageRes(),
                emptyDummyItem.getDescription(),
                emptyDummyItem.getButtonText()
        );
        errorWrapper.setVisibility(View.VISIBLE);
        hideFullScreenLoading();
    }

    /**
     * Taps are ignored while an info request is already in flight, so repeated taps do not start
     * parallel requests. Both icons call the same loader method, and only the callbacks decide
     * which section of the result appears.
     */
    public void showShowsInfo() {
        if (!statisticsLoader.isInfoDataLoadingNow()) {
            statisticsLoader.loadInfoData(
                    this::onShowsInfoLoaded,
                    this::onShowsInfoError
            );
        }
    }

    public void showViewsInfo() {
        if (!statisticsLoader.isInfoDataLoadingNow()) {
            statisticsLoader.loadInfoData(
                    this::onViewsInfoLoaded,
                    this::onViewsInfoError
            );
        }
    }

    private void onShowsInfoLoaded(StatisticsInfoWrapper wrapper) {
        // The request may finish after the activity has started finishing. In that case no popup
        // is shown.
        if (!isFinishing()) {
            showInfoPopup(wrapper.getShows().getTitle(), wrapper.getShows().getDescription());
        }
    }

    /**
     * Errors go to the base class's displayError, with the same finishing check as the success
     * path.
     */
    private void onShowsInfoError(YError error) {
        if (!isFinishing()) {
            displayError(error);
        }
    }

    private void onViewsInfoLoaded(StatisticsInfoWrapper wrapper) {
        if (!isFinishing()) {
            showInfoPopup(wrapper.getViews().getTitle(), wrapper.getViews().getDescription());
        }
    }

    private void onViewsInfoError(YError error) {
        if (!isFinishing()) {
            displayError(error);
        }
    }

    /**
     * Shows the loading indicator and hides any earlier error before subscribing. Both
     * onStatisticsLoaded and onStatisticsError hide the indicator again. Work runs on the work
     * scheduler and results arrive on the main one, because both callbacks change views. Every
     * load is registered under the same fixed key.
     */
    private void loadStatistics() {
        showFullScreenLoading();
        errorWrapper.setVisibility(View.GONE);
        addDisposable(
                "load_statistics_key",
                statisticsLoader
                        .loadStatistics()
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::onStatisticsLoaded, this::onStatisticsError));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelect(StatisticsPage page) {
        // Only a page whose mode matches the pager's current position updates the totals. For
        // example, at position 0 currentMode() returns 1 (shows), so a callback from a page with
        // mode 2 is ignored.
        if (page.getMode() == currentMode()) {
            viewsCountText.setText(String.valueOf(page.getAllViews()));
            showsCountText.setText(String.valueOf(page.getAllShows()));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Page selection is passed to the adapter with the same position. The page-select callback
        // above then supplies the totals.
        viewPagerAdapter.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps the two checkboxes in step with the selected mode. setMode notifies listeners only
     * when the mode actually changes.
     */
    private void selectShowsMode() {
        setMode(SOURCE_MODE_SHOWS);
        showsCheckbox.setSelected(true);
        viewsCheckbox.setSelected(false);
    }

    private void selectViewsMode() {
        setMode(SOURCE_MODE_VIEWS);
        showsCheckbox.setSelected(false);
        viewsCheckbox.setSelected(true);
    }

    /**
     * Uses the pager position, not the currentMode field. Position 0 gives SOURCE_MODE_SHOWS and
     * any later position gives SOURCE_MODE_VIEWS, so this follows the visible tab while
     * currentMode follows the chosen row.
     */
    private int currentMode() {
        return viewPager.getCurrentItem() > 0
                ? SOURCE_MODE_VIEWS
                : SOURCE_MODE_SHOWS;
    }

    /**
     * The adapter gets this activity both as context and as page-select listener, and the tabs are
     * tied to the pager. Automatic state saving is turned off on the pager, and the pager opens on
     * position 0.
     */
    private void setupViewPager() {
        this.viewPagerAdapter = new ProductStatisticsViewPagerAdapter(
                this,
                getSupportFragmentManager(),
                this
        );
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setSaveEnabled(false);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Selecting the mode that is already active sends no notification. For example, tapping the
     * shows row twice notifies only when the mode changes from another value to 1.
     */
    private void setMode(int mode) {
        if (currentMode != mode) {
            currentMode = mode;
            notifySubscriber(currentMode);
        }
    }

    /**
     * The texts carry only a title and description; the two nulls are passed through unchanged.
     * The OK button uses the primary type, and its true flag is passed through as well. Cancelling
     * the dialog also goes through dismissPopup.
     */
    private void showInfoPopup(String title, String description) {
        PopupComponent.Texts texts = new PopupComponent.Texts(title, description, null, null);
        PopupComponent.Button okButton = new PopupComponent.Button(getString(com.vk.libuilight.R.string.ok), PopupComponent.Button.Type.PRIMARY, true, this::onPopupButtonClick);
        popupDialog = new PopupComponent.Builder(this)
                .setTexts(texts)
                .addButton(okButton)
                .build();
        popupDialog.setOnCancelListener(this::onPopupCancel);
        popupDialog.show();
    }

    /**
     * Returns Unit.INSTANCE because the button callback is a Kotlin function type that returns
     * Unit.
     */
    private Unit onPopupButtonClick(View view) {
        dismissPopup();
        return Unit.INSTANCE;
    }

    private void onPopupCancel(DialogInterface dialogInterface) {
        dismissPopup();
    }

    /**
     * Clearing the reference after dismissing lets the OK button, cancel and onDestroy all call
     * this without dismissing twice.
     */
    private void dismissPopup() {
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
    }

    @Override
    public void addSubscriber(TypeChangeListener listener) {
        // Null listeners are dropped silently.
        if (listener != null) {
            changeSubscribers.add(listener);
        }
    }

    @Override
    public void removeSubscriber(TypeChangeListener listener) {
        changeSubscribers.remove(listener);
    }

    @Override
    public void notifySubscriber(int chartType) {
        // Every registered listener receives the same type. The order follows HashSet iteration
        // and is not defined.
        for (TypeChangeListener listener : changeSubscribers) {
            listener.onChartTypeChange(chartType);
        }
    }

    @Override
    public Flowable<ArrayList<StatisticsBar>> get() {
        return chartDataProcessor;
    }
}
