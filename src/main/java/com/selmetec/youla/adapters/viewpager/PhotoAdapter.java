/*
 * Feeds a view pager with one page per FeatureImage, building each page as a new PhotoFragment for
 * the image at that position.
 */
package com.selmetec.youla.adapters.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selmetec.youla.fragments.photos.PhotoFragment;
import com.selmetec.youla.models.FeatureImage;

import java.util.ArrayList;

public class PhotoAdapter extends FragmentStatePagerAdapter {
    public ArrayList<FeatureImage> images = new ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy, then tells the pager to refresh so that the
     * page count follows the new list.
     */
    public void setImages(ArrayList<FeatureImage> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public PhotoAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
