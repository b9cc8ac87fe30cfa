/*
 * Shows an ad-quality screen with a circular progress arc and a static HTML help page in a
 * WebView. The arc animates from 0 to the value passed in the launching intent, and a text label
 * follows it. Callers start the screen through open, which stores the progress as a float extra.
 * onCreate then reads that extra (initData), binds views and the toolbar (initViewHolder), and
 * draws the arc and page (fillViews). This order is required: initData must set mProgress before
 * fillProgress uses it, and the view holder can only be built after setContentView because its
 * fields look views up as soon as it is constructed.
 */
package com.selmetec.youla.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class AdQualityActivity extends YActivity {

	private final static String TAG = AdQualityActivity.class.getSimpleName();
	/**
	 * The key is prefixed with the class's simple name, and open and initData must both use it for
	 * the value to arrive.
	 */
	private final static String EXTRA_PROGRESS = TAG + ".EXTRA.PROGRESS";

	/**
	 * The field initializers run findViewById when an instance is constructed, so creating one
	 * before setContentView would leave every field null.
	 */
	class AdQualityViewHolder {
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		DecoView mProgress = (DecoView) findViewById(2131429107);
		TextView mProgressIndicator = (TextView) findViewById(R.id.progress_indicator);
		WebView mContent = (WebView) findViewById(clearnet.android.R.id.content);

		public AdQualityViewHolder() {
		}
	}

	/**
	 * Progress on the arc's 0..100 scale; it stays 0 when the intent carries no extra.
	 */
	private float mProgress;
	private AdQualityViewHolder mViewHolder;

	/**
	 * The progress is read on the same 0..100 range that fillProgress gives the arc, so passing
	 * 70f fills 70% of the ring.
	 */
	public static void open(Context context, float progress) {
		Intent intent = new Intent(context, AdQualityActivity.class);
		intent.putExtra(EXTRA_PROGRESS, progress);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_quality);
		initData();
		initViewHolder();
		fillViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow behaves exactly like the system back button.
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	private void initViewHolder() {
		mViewHolder = new AdQualityViewHolder();
		setupToolbar();
	}

	private void setupToolbar() {
		setSupportActionBar(mViewHolder.mToolbar);
		// setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
		// here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
		setTitle(R.string.ad_quality);
	}

	private void initData() {
		Intent intent = getIntent();
		// Without the extra, mProgress keeps its default of 0 and the arc stays empty.
		if (intent != null && intent.hasExtra(EXTRA_PROGRESS)) {
			mProgress = (float) intent.getFloatExtra(EXTRA_PROGRESS, 0);
		}
	}

	private void fillViews() {
		fillProgress();
		fillWebView();
	}

	private void fillWebView() {
		mViewHolder.mContent.getSettings().setJavaScriptEnabled(true);
		// Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
		// to another app.
		mViewHolder.mContent.setWebViewClient(new WebViewClient());
		mViewHolder.mContent.loadDataWithBaseURL(
				"",
				"<html>" +
						"    <head><style>li { color: #808080; } li span { color: #808080; } ul { margin:10px; padding:10px; }</style></head>" +
						"    <body>" +
						"    <h4>Как повысить качество объявления?</h4>" +
						"    <p><font color=\"#808080\">Заполните все поля формы подачи объявления и загрузите хотя бы по одной фотографии каждого помещения.</font></p>" +
						"    <p>" + "</p>" +
						"    <h4>На что это влияет?</h4>" +
						"    <ul>" +
						"<li>" +
						"<span><font color=\"#808080\">Для поиска объявлений покупатели используют фильтры. Вероятность найти подходящий вариант гораздо выше, если в объявлении представлена полная информация.</font><br/></span>" +
						"</li>" +
						"    <li>" +
						"<span><font color=\"#808080\">Качественные объявления привлекают покупателей, т.к. располагаются выше в поисковой выдаче.</font></span>" +
						"</li>" +
						"</ul>" +
						"    <p>" + "</p>" +
						"    <h4>Могу ли я опубликовать объявление с низким качеством? </h4>" +
						"    <p><font color=\"#808080\">Да, для этого достаточно заполнить обязательные поля (выделены красным). Но мы рекомендуем заполнять объявление не меньше, чем на 70%. </font></p>" +
						"    </body>" +
						"    </html>",
				"text/html",
				"UTF-8",
				"");
	}

	private void fillProgress() {
		// The label starts at "0", and the listener added in addFitListener rewrites it as the arc
		// animates.
		mViewHolder.mProgressIndicator.setText("0");

		if (mViewHolder == null || mViewHolder.mProgress == null) return;

		// Clearing existing events and series first keeps repeated calls from stacking extra arcs
		// on the view.
		mViewHolder.mProgress.executeReset();
		mViewHolder.mProgress.deleteAll();

		SeriesItem.Builder seriesItem1Builder = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.progress_bar_circle_background));
		// This background track has a range of 0..100 with an initial value of 100, so it always
		// draws as a full ring behind the green series.
		seriesItem1Builder.setRange(0, 100, 100);
		seriesItem1Builder.setLineWidth(getDimension(8f));
		SeriesItem seriesItem1 = seriesItem1Builder.build();
		mViewHolder.mProgress.addSeries(seriesItem1);

		SeriesItem.Builder seriesItem2Builder = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.green));
		// The green series starts at 0, and the event added below moves it to mProgress.
		seriesItem2Builder.setRange(0, 100, 0);
		seriesItem2Builder.setLineWidth(getDimension(8f));
		seriesItem2Builder.setCapRounded(true);
		SeriesItem seriesItem2 = seriesItem2Builder.build();

		// addSeries returns the index that the DecoEvent needs to target this series rather than
		// the background track.
		int series2Index = mViewHolder.mProgress.addSeries(seriesItem2);
		addFitListener(seriesItem2, mViewHolder.mProgressIndicator);
		addAnimation(mViewHolder.mProgress, series2Index, mProgress, 500);

	}

	/**
	 * The same value sets both the delay and the duration, so 500 means the arc waits 500 ms and
	 * then takes 500 ms to reach the target.
	 */
	private void addAnimation(DecoView arcView, int series2Index, float progress, int animationDurationMillis) {
		DecoEvent.Builder builder = new DecoEvent.Builder(progress);
		builder.setIndex(series2Index);
		builder.setDelay(animationDurationMillis);
		builder.setDuration(animationDurationMillis);
		builder.setColor(ContextCompat.getColor(this, R.color.green));
		arcView.addEvent(builder.build());
	}

	private void addFitListener(final SeriesItem seriesItem2, final TextView mProgressIndicator) {
		seriesItem2.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
			@Override
			public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
				// currentPosition is read on the 0..max scale. Dividing by max (100) and scaling gives a whole
				// percent, and the int cast truncates: 35.6 shows "35".
				mProgressIndicator.setText(
						String.valueOf((int) ((currentPosition / seriesItem2.getMaxValue()) * 100))
				);
			}

			@Override
			public void onSeriesItemDisplayProgress(float percentComplete) {

			}
		});
	}
}
