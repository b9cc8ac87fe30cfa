/*
 * Backs an album selector. In its closed state it shows only the album name through ArrayAdapter's
 * default view. The drop-down rows are inflated separately and show a cover thumbnail, a localized
 * image count and a check mark. checkAt keeps the selection in each AlbumEntry's check flag and
 * redraws through notifyDataSetChanged, so the drop-down shows it on its next bind.
 */
package com.selmetec.youla.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.gallery.picker.AlbumEntry;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AlbumsAdapter extends ArrayAdapter<AlbumEntry> {

	public AlbumsAdapter(Context context, int resource, List<AlbumEntry> albums) {
		super(context, resource, albums);
	}

	/**
	 * Checks album at @param position. Un-checks all others.
	 *
	 * @param position album position
	 */
	public void checkAt(int position) {
		// Every entry is rewritten, so after each call at most one entry is checked. A position
		// outside 0 to count-1 clears all of them.
		for (int i = 0; i < getCount(); i++) {
			getItem(i).check = i == position;
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumEntry album = getItem(position);
		// The cast depends on the layout resource passed to the constructor being a TextView,
		// which ArrayAdapter's default getView also expects.
		TextView result = (TextView) super.getView(position, convertView, parent);
		result.setText(album.name);
		return result;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		AlbumEntry album = getItem(position);
		DropDownViewHolder holder;

		// A new row is inflated once and its holder is stored in the tag. Recycled rows fetch the
		// holder back from the tag instead of looking up the views again.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_photos_picker_albums_dropdown_item, parent, false);
			holder = new DropDownViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DropDownViewHolder) convertView.getTag();
		}

		// For a null entry, the row is returned unchanged and may still show the album it was last
		// bound to.
		if (album == null) {
			return convertView;
		}

		holder.name.setText(album.getName());
		Locale primaryLocale = Locale.getDefault();
		// The count is grouped by the default locale (1234 becomes "1,234" under an English
		// locale) before it is inserted into the string pattern.
		String format = NumberFormat.getNumberInstance(primaryLocale).format(album.imageList.size());
		String countText = getContext().getString(R.string.image_picker_albums_count_pattern, format);
		holder.count.setText(countText);
		holder.check.setVisibility(album.check ? View.VISIBLE : View.GONE);

		File cover = new File(album.coverImage.path);
		RequestCreator requestCreator = Picasso.with(getContext()).load(cover);
		requestCreator.fit();
		requestCreator.centerCrop();
		// The placeholder colour fills the cell until the file decodes. The corner radius of 3dp
		// is converted to pixels for the current screen.
		requestCreator.placeholder(R.color.black12);
		requestCreator.transform(new RoundedCornersTransform(ScreenUtils.dpToPx(3)));
		requestCreator.into(holder.img);

		return convertView;
	}

	class DropDownViewHolder {
		ImageView img;
		TextView name, count;
		View check;

		DropDownViewHolder(View itemView) {
			img = (ImageView) itemView.findViewById(R.id.img);
			name = (TextView) itemView.findViewById(R.id.name);
			count = (TextView) itemView.findViewById(R.id.count);
			check = itemView.findViewById(R.id.check);
		}
	}
}
