/*
 * Concrete binding for the review screen. The constructor maps a thirty-slot view array, passes
 * slots 1 to 29 to the parent's fields, clears the tags on the two views found without ids and
 * invalidates itself. The pager binding is observed as local field 0: its whole-binding changes
 * set flag 0 of the dirty mask, and invalidateAll sets flag 1. Executing clears the mask and runs
 * the pager's bindings.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;

public class FragmentReviewBindingImpl extends FragmentReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout root, slot 1 the photo container, slot 2 the included pager
        // binding, and slots 3 to 29 the views in sViewsWithIds. The include is registered under
        // index 1 rather than 0 because the pager layout sits inside the container, not directly
        // in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"view_images_viewpager"},
            new int[] {2},
            new int[] {ru.albenix.amru.R.layout.view_images_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.contentLayout, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewTitle, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewUser, 5);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewExperience, 6);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewCar, 7);
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_number_info, 8);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewCreatedAt, 9);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewViews, 10);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewLike, 11);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewDislike, 12);
        sViewsWithIds.put(ru.albenix.amru.R.id.divider1, 13);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewContent, 14);
        sViewsWithIds.put(ru.albenix.amru.R.id.textViewAdvantages, 15);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewAdvantages, 16);
        sViewsWithIds.put(ru.albenix.amru.R.id.textViewDisadvantages, 17);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewDisadvantages, 18);
        sViewsWithIds.put(ru.albenix.amru.R.id.textViewRating, 19);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingSummary, 20);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingSummaryText, 21);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingAppearance, 22);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingAppearanceText, 23);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingComfort, 24);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingComfortText, 25);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingReliability, 26);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingReliabilityText, 27);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingPerformance, 28);
        sViewsWithIds.put(ru.albenix.amru.R.id.reviewRatingPerformanceText, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots jump about. For
        // example, reviewRatingPerformance is slot 28 and its text is slot 29, yet both are passed
        // before the reliability pair in slots 26 and 27. Every slot from 1 to 29 is used exactly
        // once.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (ru.albenix.amru.databinding.ViewImagesViewpagerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and this container have no entry in sViewsWithIds, so they were located by tag;
        // both tags are cleared before setRootTag stores this binding on the root.
        this.reviewPhotosLayoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation and overwrites pending bits; flag 0 is
                // left for changes reported by the pager.
                mDirtyFlags = 0x2L;
        }
        reviewPhotosLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask still reports pending work while the pager has its own.
        if (reviewPhotosLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the pager observes with the same owner.
        reviewPhotosLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0, the pager binding, is the only observed field; other ids fall through
                // to false.
                return onChangeReviewPhotosLayout((ru.albenix.amru.databinding.ViewImagesViewpagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewPhotosLayout(ru.albenix.amru.databinding.ViewImagesViewpagerBinding ReviewPhotosLayout, int fieldId) {
        // Only a whole-binding change (BR._all) counts; single-field changes of the pager return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the pager runs, so a change flagged during its pass sets a fresh bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(reviewPhotosLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewPhotosLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
