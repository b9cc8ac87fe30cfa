package ru.albenix.amru.ui.fragments.filtering

import io.reactivex.functions.Consumer

import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.Region
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * Takes each settled search text of the regions screen. An empty text brings the full list back;
 * any other text asks the server for the regions that match it.
 */
internal class SearchObserver(private val fragment: RegionsChoiceFragment) : Consumer<String> {

    override fun accept(text: String) {
        if (text.isEmpty()) {
            fragment.setNewSearchResult(text)
        } else {
            fragment.serverApi.getKladdrByQuery(text, ExtendedRequestCallback.callback(Action<List<Region>> { found ->
                fragment.setNewSearchResult(text, found)
            }))
        }
    }
}
