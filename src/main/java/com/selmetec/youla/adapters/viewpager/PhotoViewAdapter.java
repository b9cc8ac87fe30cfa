/*
 * Pages FeatureImage photos and reports taps through an RxJava PublishSubject as (position, full
 * list) pairs. setData refills one internal list rather than replacing the reference, so the list
 * sent on click and returned by getData is the same live object. setData does not call
 * notifyDataSetChanged, so the caller has to for the pager to show new data.
 */
package com.selmetec.youla.adapters.viewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;

import com.selmetec.youla.R;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.views.NetworkImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {
	private final LayoutInflater inflater;
	private final PublishSubject<Pair<Integer, List<FeatureImage>>> clicks;
	private final List<FeatureImage> data = new ArrayList<>();

	public PhotoViewAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
		// A PublishSubject only delivers to current subscribers, so taps before getClicks is
		// subscribed are lost.
		this.clicks   = PublishSubject.create();
	}

	public void setData(List<FeatureImage> data) {
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	public PublishSubject<Pair<Integer, List<FeatureImage>>> getClicks() {
        return clicks;
    }

	@Override
	public boolean isViewFromObject(View view, Object o) {

		return view.equals(o);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		NetworkImageView imageView = (NetworkImageView) inflater.inflate(R.layout.photo_block_image_item, container, false);
		imageView.download(data.get(position).getLink());
		// The position is captured when the page is created, and the emitted list is the live one,
		// so subscribers see its contents at tap time.
		imageView.setOnClickListener(v -> clicks.onNext(new Pair<>(position, data)));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
			container.removeView((View) object);
		} catch (Exception ignored) {

		}
	}

	public List<FeatureImage> getData() {
		return data;
	}
}
