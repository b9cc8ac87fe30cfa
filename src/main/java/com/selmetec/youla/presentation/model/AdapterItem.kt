package com.selmetec.youla.presentation.model

/**
 * Интерфейс, имплементируя который вы делаете возможным отображать свои сущности
 * в RecyclerView
 */
interface AdapterItem {

	/**
	 * Доп.данные, с которыми можно построить [ViewHolder]
	 */
	val meta: AdapterItemMeta get() = ITEM_META_EMPTY

	/**
	 * Определяет, является ли [item] тем же элементом, что и данный
	 * @see [DiffUtil.Callback.areItemsTheSame]
	 */
	fun itemsTheSame(item: AdapterItem): Boolean

	/**
	 * @see [DiffUtil.Callback.areContentsTheSame]
	 */
	fun contentsTheSame(item: AdapterItem): Boolean

	/**
	 * Нужно ли сравнивать содержимое элементов
	 * @see [DiffUtil].
	 */
	@Deprecated("override contentsTheSame to true, when you don't need check contents",
		ReplaceWith("delete"))
	/**
	 * The default true keeps content comparison on; per the deprecation, make contentsTheSame
	 * return true instead when contents need no check.
	 */
	fun shouldCompareContents(): Boolean = true
}
