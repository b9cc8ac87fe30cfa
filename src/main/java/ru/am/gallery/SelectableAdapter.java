/*
 * Keeps a RecyclerView adapter's selection as an ordered list of positions capped at maxCount, so
 * a position's index in the list is its selection order. Subclasses change it through the
 * protected methods, none of which notifies the adapter, so redrawing is left to the caller.
 */
package ru.am.gallery;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Содержит позиции выбранных изображений.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Максимальное количество выбранных изображений.
     */
    private final int maxCount;

    public SelectableAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Позиция фото выбрана?
     */
    public boolean isSelected(int position) {
        return selectedIndex(position) != -1;
    }

    public int selectedIndex(int position) {
        return getSelectedPositions().indexOf(position);
    }

    /**
     * Можно ли добавить еще фото?
     */
    public boolean canSelectMore() {
        return selectedPositions.size() < maxCount;
    }

    /**
     * Изменить статус фото
     */
    protected void changeSelectionWithoutNotifying(int position) {
        if (selectedPositions.contains(position)) {
            // The Integer cast selects remove(Object), which deletes the value rather than the
            // element at that index.
            selectedPositions.remove((Integer) position);
        } else {
            selectItemIfCan(position);
        }
    }

    /**
     * Если можно - выбрать фото по позиции
     */
    protected void selectItemIfCan(int position) {
        // Negative positions, such as -1 from an unmatched lookup, are ignored.
        if (canSelectMore() && position >= 0) selectedPositions.add(position);
    }

    /**
     * The capacity check is not applied here; the list is taken exactly as the caller supplies it.
     */
    protected void updateSelectedPositions(List<Integer> selected) {
        selectedPositions.clear();
        selectedPositions.addAll(selected);
    }

    public int getSelectedItemCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedPositions() {
        // Returns the live list rather than a copy, so changes made through it alter the selection
        // directly.
        return selectedPositions;
    }
}
