/*
 * Shows photo URIs in a selectable grid, loading each thumbnail through the gallery's Picasso and
 * overlaying a badge with the photo's selection order. Selection lives in SelectableAdapter as an
 * ordered list of positions. The click handler toggles it, animates the badge and rebinds later
 * selections so their numbers shift. create turns previously chosen URI strings into positions
 * before construction. updateUris remaps the selection onto a new URI list and dispatches a
 * DiffUtil result, so rows are redrawn where content or selection order changed.
 */
package ru.am.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.am.kutils.ContextKt;
import ru.am.kutils.ExtensionsKt;
import ru.am.kutils.adapter.BindRecyclerHolder;
import ru.am.kutils.adapter.SimpleDiffCallback;
import ru.am.kutils.movement.Animations;

public class ImageGalleryAdapter extends SelectableAdapter {
    private final ArrayList<Uri> imageUris;
    private final int imageSize;

    /**
     * A no-op listener replaces null so the click handler can call it without a check.
     */
    private static final OnItemClickListener DUMMY_ITEM_CLICK_LISTENER = () -> { };
    private OnItemClickListener onItemClickListener = DUMMY_ITEM_CLICK_LISTENER;

    /**
     * The private constructor is reached through create, which has already converted selected URI
     * strings into positions in localPhotos.
     */
    private ImageGalleryAdapter(Context context,
                               ArrayList<Uri> localPhotos,
                               List<Integer> selectedPositions,
                               int maxSelectable,
                               int spanCount) {
        super(maxSelectable);
        this.imageUris = localPhotos;

        imageSize = imageSize(context,
                spanCount,
                context.getResources().getDimensionPixelSize(R.dimen.album_photo_spacing));

        // Positions are applied in order through selectItemIfCan, so negative ones and any beyond
        // maxSelectable are dropped.
        for (Integer pos: selectedPositions) {
            selectItemIfCan(pos);
        }
    }

    public static ImageGalleryAdapter create(
            Context context,
            ArrayList<Uri> localPhotos,
            int maxSelectable,
            List<String> selectedPhotos,
            int spanCount) {

        List<String> localPhotosUriString = kotlin.collections.CollectionsKt
                .map(localPhotos, uri -> uri.toString());
        List<Integer> selectedPositions = new ArrayList<>();
        // Selected URIs missing from localPhotos still use up capacity. With maxSelectable 5 and
        // two unmatched strings, only 3 photos can be chosen in this grid.
        int selectableCapacity = maxSelectable;
        for (String uriStr : selectedPhotos) {
            int idx = localPhotosUriString.indexOf(uriStr);
            if (idx != -1) {
                selectedPositions.add(idx);
            } else {
                selectableCapacity--;
            }
        }

        return new ImageGalleryAdapter(context,
                localPhotos,
                selectedPositions,
                selectableCapacity,
                spanCount);
    }

    /**
     * Cell size is (screen width - spacing * spanCount) / spanCount. For example, 1080 px with 3
     * columns and 8 px spacing gives (1080 - 24) / 3 = 352 px.
     */
    private int imageSize(Context context, int spanCount, int spacing) {
        float w = ExtensionsKt.screenMetrics(ContextKt.getWindowManager(context)).widthPixels - (spacing * spanCount);
        return (int) (((1f) * w) / spanCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.bottompicker_grid_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGalleryHolder((GalleryViewHolder) holder, position);
    }

    private void bindGalleryHolder(GalleryViewHolder holder, int position) {
        Uri uri = imageUris.get(position);
        // Every thumbnail is decoded at the precomputed square cell size, whatever the view's
        // current layout state.
        RequestCreator creator = AmGallery.getInstance().getPicasso().load(uri);
        creator.resize(imageSize, imageSize);
        creator.centerCrop();
        creator.into(holder.thumbnail);

        holder.setCheckedState(isSelected(position), selectedIndex(position));

        holder.itemView.setOnClickListener(v -> {

            // The position is read at click time rather than captured at bind, because items can
            // move after binding. A holder with NO_POSITION ignores the tap.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection order is captured before toggling, so the renumbering loop knows where
            // a removed entry used to sit.
            int selectedIdx = selectedIndex(pos);

            changeSelectionWithoutNotifying(pos);

            if (isSelected(pos)) {
                // selectedIndex is zero-based, so the badge shows it plus one.
                holder.checkedIndex.setText(String.valueOf(selectedIndex(pos) + 1));
                holder.revealChecked();
            } else if (canSelectMore()) {
                holder.fadeChecked();
                // indexes of the items after the removed one have shifted
                for (int i = selectedIdx; i < getSelectedPositions().size(); i++) {
                    notifyItemChanged((Integer) getSelectedPositions().get(i));
                }
            }

            // The listener fires on every tap that has a position, whether or not the selection
            // changed.
            onItemClickListener.onGalleryItemClick();
        });
    }

    @Override
    public int getItemCount() {
        return imageUris.size();
    }

    public List<Uri> getSelected() {
        List<Integer> selectedPositions = getSelectedPositions();
        List<Uri> selectedUris = new ArrayList<>();
        for (Integer i: selectedPositions) {
            selectedUris.add(imageUris.get(i));
        }
        return selectedUris;
    }

    /**
     *
     * @return список всех объектов
     */
    public List<Uri> getAllUris() {
        return imageUris;
    }

    public void updateUris(List<Uri> newUris) {
        List<Integer> targetSelected = transformSelectedPos(newUris);
        // calculateDiff finishes here, before imageUris and the selection are overwritten below,
        // so it compares against the old state.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new GalleryDiffCallback(imageUris,
                newUris, getSelectedPositions(), targetSelected));
        imageUris.clear();
        imageUris.addAll(newUris);
        updateSelectedPositions(targetSelected);
        result.dispatchUpdatesTo(this);
    }

    /**
     * Maps each selected position to the index of the same URI in targetUris, keeping selection
     * order and dropping photos absent from the new list. For example, selections [4, 1] whose
     * URIs are at 0 and missing in the new list give [0].
     */
    private List<Integer> transformSelectedPos(List<Uri> targetUris) {
        List<Uri> sourceUris = getAllUris();
        List<Integer> sourceSelected = getSelectedPositions();
        List<Integer> targetSelected = kotlin.collections.CollectionsKt.map(sourceSelected,
                srcPos -> targetUris.indexOf(sourceUris.get(srcPos)));
        return CollectionsKt.filter(targetSelected, t -> t >= 0);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = (l != null)? l : DUMMY_ITEM_CLICK_LISTENER;
    }

    public interface OnItemClickListener {
        void onGalleryItemClick();
    }

    private static final class GalleryViewHolder extends BindRecyclerHolder {

        private final SquareImageView thumbnail = (SquareImageView) bind(R.id.thumbnail);
        private final ImageView bgChecked = (ImageView) bind(R.id.iv_checked_bg);
        private final TextView checkedIndex = (TextView) bind(R.id.tv_checked_text);

        public GalleryViewHolder(View view) {
            super(view);
        }

        public void revealChecked() {
            // Stops the number's animation with its listener detached, then scales up in two
            // steps: the background first, then the number.
            checkedIndex.animate().setListener(null).cancel();
            Animations.INSTANCE.scaleUp(bgChecked, () -> Animations.INSTANCE.scaleUp(checkedIndex));
        }

        public void fadeChecked() {
            bgChecked.animate().setListener(null).cancel();
            Animations.INSTANCE.scaleDown(checkedIndex, () -> Animations.INSTANCE.scaleDown(bgChecked));
        }

        public void setCheckedState(boolean selected, int index) {
            // Sets the badge instantly without animation, so a recycled holder shows its current
            // state at bind; scale 0 hides it.
            float scale = selected ? 1f : 0f;
            bgChecked.setScaleX(scale);
            bgChecked.setScaleY(scale);
            checkedIndex.setScaleX(scale);
            checkedIndex.setScaleY(scale);
            checkedIndex.setText(String.valueOf(index + 1));
        }

    }

    private static final class GalleryDiffCallback extends SimpleDiffCallback<Uri> {

        private final List<Integer> sourceSelected;
        private final List<Integer> targetSelected;

        public GalleryDiffCallback(List<? extends Uri> oldList, List<? extends Uri> newList, List<Integer> sourceSelected, List<Integer> targetSelected) {
            super(oldList, newList);
            this.sourceSelected = sourceSelected;
            this.targetSelected = targetSelected;
        }

        /**
         * An item counts as unchanged only if the base comparison holds and its selection order is
         * the same before and after (-1 in both when unselected). A photo whose badge number
         * shifted is therefore rebound.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return super.areContentsTheSame(oldItemPosition, newItemPosition) &&
                    (sourceSelected.indexOf(oldItemPosition) == targetSelected.indexOf(newItemPosition));
        }

    }
}
