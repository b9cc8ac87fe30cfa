/*
 * Diffs two advert lists for a RecyclerView adapter that shows one extra header row at
 * headerPosition. Both list sizes grow by one once they reach that position. Adapter positions
 * past the header are shifted back by one to index the lists. Identity compares Advert ids, while
 * content goes to kutils equal with a fixed set of Advert properties.
 */
package ru.albenix.amru.ui.adapter.serp

import androidx.recyclerview.widget.DiffUtil
import ru.am.kutils.equal
import ru.am.kutils.equalTo
import ru.am.kutils.notEqualTo
import ru.albenix.amru.model.Advert

class AdvertDiffCallback(
    source: List<Advert>,
    target: List<Advert>,
    private val headerPosition: Int,
    ) : DiffUtil.Callback() {

    private val source = source
    private val target = target

    override fun getOldListSize(): Int = source.size.correctListSize
    override fun getNewListSize(): Int = target.size.correctListSize

    /**
     * With headerPosition 3, a list of 5 reports 6 rows and a list of 3 reports 4, but a list of 2
     * stays 2.
     */
    private val Int.correctListSize
        get() = if (this >= headerPosition) this + 1 else this

    override fun areItemsTheSame(sourcePos: Int, targetPos: Int): Boolean =
        when {
            equalTo(sourcePos, targetPos, headerPosition) -> true
            // Any position pair that matches neither helper call yields false.
            notEqualTo(sourcePos, targetPos, headerPosition) -> getItemId(source, sourcePos) == getItemId(target, targetPos)
            else -> false
        }

    private fun getItemId(list: List<Advert>, itemPos: Int): String = list[itemPos.fixPosition].id

    /**
     * With headerPosition 3, position 4 reads list index 3, while positions 3 and below are used
     * as they stand.
     */
    private val Int.fixPosition get() =  if (this > headerPosition) this - 1 else this

    override fun areContentsTheSame(sourcePos: Int, targetPos: Int): Boolean =
        when {
            equalTo(sourcePos, targetPos, headerPosition) -> true
            else -> {
                equal(
                    source[sourcePos.fixPosition],
                    target[targetPos.fixPosition],
                    Advert::photoPosition,
                    Advert::brand,
                    Advert::model,
                    Advert::pseudoModel,
                    Advert::city,
                    Advert::color,
                    Advert::prices,
                    Advert::year,
                    Advert::mileage,
                    Advert::photos,
                    Advert::enginePower,
                    Advert::engineType,
                    Advert::engineVol,
                    Advert::bodyType,
                    Advert::vip,
                    Advert::up,
                    Advert::isNew,
                    Advert::actualizationDate,
                )
            }
        }
}
