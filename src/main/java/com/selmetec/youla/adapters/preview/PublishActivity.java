/*
 * Shows a preview of an advert before it is published. open() packs cost, title and photo URL into
 * an Intent and starts this screen for a result; onCreate finds the views, bindAdvert copies the
 * extras into fields, and setupUI draws them. The close button and back both finish with
 * RESULT_OK, so the caller sees the same result either way.
 */
package com.selmetec.youla.adapters.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

public class PublishActivity extends YActivity {

	private static final String TAG = PublishActivity.class.getSimpleName();
	private static final String EXTRA_COST = TAG + ".EXTRA.COST";
	private static final String EXTRA_TITLE = TAG + ".EXTRA.TITLE";
	private static final String EXTRA_PHOTO = TAG + ".EXTRA.PHOTO";

	@Inject
	ImageLoaderProvider imageLoaderProvider;

	TextView cost;
	ImageView img;
	TextView mDescription;
	private String mPhoto;
	private String mTitle;
	/**
	 * Zero means no price, and setupUI then shows the empty-price text instead of a number.
	 */
	private double mCost;

	public static void open(Activity activity, double cost, String description, String photo) {
		Intent intent = new Intent(activity, PublishActivity.class);
		intent.putExtra(EXTRA_COST, cost);
		intent.putExtra(EXTRA_TITLE, description);
		intent.putExtra(EXTRA_PHOTO, photo);
		// The caller gets this screen's result under request code 700.
		activity.startActivityForResult(intent, 700);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		img = (ImageView) findViewById(R.id.preview_img);
		cost = (TextView) findViewById(R.id.cost);
		mDescription = (TextView) findViewById(R.id.product_description);
		findViewById(R.id.btn_close).setOnClickListener(v->onBackPressed());
		// bindAdvert must run before setupUI, which reads the fields that bindAdvert fills.
		bindAdvert();
		setupUI();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * The close button's handler: the same as back.
	 */
	void close() {
		onBackPressed();
	}

	private void bindAdvert() {
		Intent intent = getIntent();
		// Without the photo extra nothing is read, so mPhoto and mTitle stay null and mCost stays
		// 0.
		if (intent != null && intent.hasExtra(EXTRA_PHOTO)) {
			mPhoto = intent.getStringExtra(EXTRA_PHOTO);
			mTitle = intent.getStringExtra(EXTRA_TITLE);
			mCost = intent.getDoubleExtra(EXTRA_COST, 0);
		}
	}

	private void setupUI() {
		RequestCreator creator = Picasso.with(this).load(mPhoto);
		creator.fit();
		creator.centerCrop();
		creator.into(img);
		mDescription.setText(mTitle);
		// A nonzero cost goes through BigDecimal and the default locale's number format with no
		// forced decimals, e.g. 1500.0 becomes "1,500" under an English locale.
		if (mCost != 0) {
			BigDecimal currency = new BigDecimal(mCost);
			DecimalFormat formatter = new DecimalFormat();
			formatter.setMinimumFractionDigits(0);
			String strCurrency = formatter.format(currency);
			cost.setText(getString(R.string.roubles_short_formatted, strCurrency));
		} else {
			cost.setText(R.string.advert_cast_empty);
		}

	}
}
