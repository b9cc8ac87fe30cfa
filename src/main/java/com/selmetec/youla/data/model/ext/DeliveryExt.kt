/*
 * Rebuilds a Delivery from the cursor's current row. It copies the plain columns, decodes the JSON
 * fields column into a list, and keeps an unset default apart from a false one.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.database.Cursor
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.field.FieldEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@SuppressLint("Range")
fun Cursor.createDelivery() : Delivery = Delivery().apply {
	name = getString(getColumnIndex("name"))
	mode = getInt(getColumnIndex("mode"))
	type = getString(getColumnIndex("type"))
	val fields = getString(getColumnIndex("fields"))
	// A null or empty fields column leaves the Delivery's own fields value untouched instead of
	// parsing.
	if (!fields.isNullOrEmpty()){
		this.fields = Gson().fromJson(fields, object : TypeToken<List<FieldEntity>>(){}.type)
	}
	val columnIndex = getColumnIndex("is_default")
	// SQL NULL passes null; otherwise any positive integer means true, so 0 gives false and 2
	// gives true.
	setDefault(if (isNull(columnIndex)) null else getInt(columnIndex) > 0)
}
