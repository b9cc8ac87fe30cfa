/*
 * DiffUtil callback comparing an old and a new list of FeatureImage so a list update can be
 * dispatched as inserts, removals, moves and changes. Identity is the image id and content
 * equality is FeatureImage.equals. Both lists are held by reference and must not change while
 * DiffUtil is calculating.
 */
package com.selmetec.youla.adapters.viewpager;

import androidx.recyclerview.widget.DiffUtil;

import com.selmetec.youla.models.FeatureImage;

import java.util.List;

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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        String oldImageId = oldFeatureImage.get(oldItemPosition).getId();
        String newImageId = newFeatureImage.get(newItemPosition).getId();

        // An old image with a null id never matches, not even a new image with a null id, so such
        // items are treated as removed and re-inserted.
        return oldImageId == null ? false : oldImageId.equals(newImageId);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldFeatureImage.get(oldItemPosition).equals(newFeatureImage.get(newItemPosition));
    }

}
