package com.selmetec.youla.promocodes.data

import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.promocodes.presentation.PromocodesBgColorFactory
import io.reactivex.Single
import javax.inject.Inject

class PromocodesRepository @Inject constructor(
        private val promocodesApi: PromocodesApi,
        private val promocodesBgColorFactory: PromocodesBgColorFactory
) {

    fun getAll(): Single<List<PromocodesData>> {
        return promocodesApi.getAll().map { list -> list.map { toDomain(it) } }
    }

    fun getForProduct(productId: String): Single<List<PromocodesData>> {
        return promocodesApi.getForProduct(productId).map { list -> list.map { toDomain(it) } }
    }

    /**
     * Copies fields in constructor order and resolves the two color strings through
     * PromocodesBgColorFactory. It flattens the nested Button objects to their text, so, for
     * example, help.button.text becomes Help.buttonText.
     */
    private fun toDomain(dto: PromocodesDto): PromocodesData {
        return PromocodesData(
                promocodesBgColorFactory.create(dto.bgColor.from, dto.bgColor.to),
                dto.isPrototype,
                dto.button.text,
                PromocodesData.Help(
                        dto.help.button.text,
                        dto.help.description,
                        dto.help.title,
                        dto.help.url
                ),
                dto.action,
                dto.cost,
                dto.dateExpired,
                dto.description,
                dto.imageUrl,
                dto.title,
                dto.discountPrice,
                dto.id
        )
    }
}
