/*
 * Pages a fixed list of image URLs in a ViewPager, one NetworkImageView per page. The URLs are
 * copied at construction, so later changes to the caller's list do not change the page count, and
 * a null list gives zero pages. Each page's view is itself the key object returned from
 * instantiateItem, which is why isViewFromObject compares the view with it directly.
 */
package com.selmetec.youla.adapters.viewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class BlockPageAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	private final List<String> urlList = new ArrayList<>();

	public BlockPageAdapter(LayoutInflater inflater, List<String> imagesUrl) {
		if (imagesUrl != null) {
			urlList.addAll(imagesUrl);
		}
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return urlList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view.equals(o);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Inflated without attaching so the view can be added explicitly below and returned as the
		// page key.
		NetworkImageView imageView = (NetworkImageView) inflater.inflate(R.layout.photo_block_image_item, container, false);
		imageView.download(urlList.get(position));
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
}
