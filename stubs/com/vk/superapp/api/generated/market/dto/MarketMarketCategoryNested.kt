// Stand-in for the VK API DTO com.vk.superapp.api.generated.market.dto.MarketMarketCategoryNested (the maker's generated API model, superapp copy): a part of an API answer that the
// generated DTOs beside it hold; nothing in this tree reads it, so it carries no fields.
package com.vk.superapp.api.generated.market.dto

class MarketMarketCategoryNested
