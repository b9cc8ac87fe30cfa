/*
 * Exposes auto-answer list, create, update and delete as streams of domain objects. Each call goes
 * through AutoAnswersApi and maps the returned Data in a map step. Outgoing AutoAnswer values are
 * first converted by AutoAnswerInputMapper, and incoming fragments go back through
 * AutoAnswerMapper.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.AutoAnswersQuery
import com.selmetec.youla.CreateAutoAnswerMutation
import com.selmetec.youla.DeleteAutoAnswersMutation
import com.selmetec.youla.UpdateAutoAnswerMutation
import javax.inject.Inject

class AutoAnswersRepository @Inject constructor(private val api: AutoAnswersApi,
                                                         private val mapper: AutoAnswerMapper,
                                                         private val inputMapper: AutoAnswerInputMapper) {

    fun getList(offset: Int, limit: Int) =
            api.getAutoAnswers(offset, limit)
                    .map { toListAutoAnswers(it) }

    fun create(item: AutoAnswer) =
            api.createAutoAnswer(inputMapper.map(item))
                    .map { createContainerFrom(it) }

    /**
     * The id argument selects the record, because the input mapper does not copy the item's own id
     * into the input.
     */
    fun update(id: String, item: AutoAnswer) =
            api.updateAutoAnswer(id, inputMapper.map(item))
                    .map { updateContainerFrom(it) }

    fun delete(ids: List<String>) =
            api.deleteAutoAnswer(ids)
                    .map { toDeletedContainer(it) }

    private fun toListAutoAnswers(data: AutoAnswersQuery.Data) = mapper.map(data.autoAnswers.items, data.autoAnswers.count)

    /**
     * Yields null when the response lacks the autoAnswer or delete branch; otherwise it returns
     * hasErrors plus one item per entry, with id and result read from the
     * AutoAnswerDeleteResultItem fragment.
     */
    private fun toDeletedContainer(data: DeleteAutoAnswersMutation.Data): AutoAnswerDeletedContainer? {
        return data.autoAnswer?.delete?.let {
            AutoAnswerDeletedContainer(
                    hasErrors = it.hasErrors,
                    items = it.items.map { item ->
                        AutoAnswerDeletedContainer.Item(item.onAutoAnswerDeleteResultItem.id, item.onAutoAnswerDeleteResultItem.result)
                    }
            )
        }
    }

    /**
     * item and error are filled independently from the create payload, so either, both or neither
     * may be set, and callers must check each.
     */
    private fun createContainerFrom(data: CreateAutoAnswerMutation.Data): AutoAnswerContainer {
        return AutoAnswerContainer(
                item = data.autoAnswer?.create?.autoAnswer?.let { mapper.map(it) },
                error = data.autoAnswer?.create?.error?.let { AutoAnswerContainer.Error(it.message) }
        )
    }

    /**
     * Same shape as createContainerFrom, but reads the update branch of the response.
     */
    private fun updateContainerFrom(data: UpdateAutoAnswerMutation.Data): AutoAnswerContainer {
        return AutoAnswerContainer(
                item = data.autoAnswer?.update?.autoAnswer?.let { mapper.map(it) },
                error = data.autoAnswer?.update?.error?.let { AutoAnswerContainer.Error(it.message) }
        )
    }

}
