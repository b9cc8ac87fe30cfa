package com.selmetec.youla.adapters.viewpager;

import androidx.recyclerview.widget.DiffUtil;

import com.selmetec.youla.models.FeatureImage;

import java.util.List;

/**
 * Items match by image id; contents match by FeatureImage.equals. Both lists are held by reference
 * and must not change while the diff runs.
 */
public class FeatureProductDiifUtils extends DiffUtil.Callback {

    private List<FeatureImage> oldFeatureImage;
    private List<FeatureImage> newFeatureImage;

    public FeatureProductDiifUtils(List<FeatureImage> oldFeatureImage, List<FeatureImage> newFeatureImage) {
        this.oldFeatureImage = oldFeatureImage;
        this.newFeatureImage = newFeatureImage;
    }

    @Override
    public int getOldListSize() {
        return oldFeatureImage.size();
    }

    @Override
    public int getNewListSize() {
        return newFeatureImage.size();
    }

    @Override
    public boolean areItemsTheSame(int i, int i1) {
        String oldImageId = oldFeatureImage.get(i).getId();
        String newImageId = newFeatureImage.get(i1).getId();

        // A null old id never matches, not even a null new id, so images without an id are always
        // treated as removed and re-added.
        return oldImageId == null ? false : oldImageId.equals(newImageId);
    }

    @Override
    public boolean areContentsTheSame(int i, int i1) {
        return oldFeatureImage.get(i).equals(newFeatureImage.get(i1));
    }

}
