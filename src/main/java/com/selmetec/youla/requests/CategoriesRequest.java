/*
 * Downloads the category tree with GET and flattens it into rows of the local categories table.
 * parseResponse reads the top-level list with Gson and gives each top category a null parent_id.
 * It then appends every descendant, recursively, carrying its parent's id, and writes all rows in
 * one bulkInsert. The result is true when at least one top-level category arrived.
 */
package com.selmetec.youla.requests;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Category;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoriesRequest extends YRequest<Boolean> {

	public CategoriesRequest(@Nullable YResponseListener<Boolean> listener, @Nullable YErrorListener errorListener) {
		super(METHOD.GET, Category.URI.CATEGORY_TREE, null, listener, errorListener);
		useStrongListener();
	}
	
	@Override
	protected Boolean parseResponse(Context context, Object response) throws Exception {

		// Rows are written to the categories URI, not to the tree URI the request reads from.
		Uri CATEGORIES = YContentProvider.buildUri(Category.URI.CATEGORIES);

		Type collectionType = new TypeToken<List<CategoryEntity>>(){}.getType();
		List<CategoryEntity> categories = getGson().fromJson(response.toString(), collectionType);
		
		ContentResolver cr = context.getContentResolver();

		List<ContentValues> cvs = new ArrayList<>();

		for(int i = 0; i < categories.size(); i++) {
			CategoryEntity category = categories.get(i);
			// Each category gets its index among its siblings, so the index starts again at 0
			// under each parent.
			ContentValues cv = category.getCv(i);
			cv.putNull("parent_id");
			cvs.add(cv);
			// The walk is depth first: a category's row is followed directly by the rows of its
			// whole subtree, for example A, A1, A1a, A2, B.
			addAllChildCv(category, cvs);
		}
		
		// An empty list still calls bulkInsert, with an empty array.
		cr.bulkInsert(CATEGORIES, cvs.toArray(new ContentValues[cvs.size()]));

		// Only the top-level count decides the result; an empty list returns false.
		return categories.size() > 0;
	}

	/**
	 * Walks the subtree depth first, with one level of recursion per tree level. A parent with no
	 * children, or with an empty id, is treated as a leaf, so children under an id-less parent are
	 * not stored.
	 */
	private void addAllChildCv(CategoryEntity parent, List<ContentValues> cvs) {
		String parentId = parent.getId();
		if(parent.childsCollectionNotEmpty() && !TextUtils.isEmpty(parentId)) {
			List<CategoryEntity> childs = parent.getSubcategories();
			for(int i = 0; i < childs.size(); i++) {
				CategoryEntity child = childs.get(i);
				ContentValues cv = child.getCv(i);
				cv.put("parent_id", parentId);
				cvs.add(cv);
				addAllChildCv(child, cvs);
			}
		}
	}
}
