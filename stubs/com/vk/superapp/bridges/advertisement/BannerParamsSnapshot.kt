// Stand-in for the maker's SDK banner-ad parameters snapshot (com.vk.superapp.bridges.advertisement.BannerParamsSnapshot); no caller reads its members.
package com.vk.superapp.bridges.advertisement

class BannerParamsSnapshot
