/*
 * Builds request descriptions for the articles API methods but does not send them. Each public
 * method creates an InternalApiMethodCall from an API method name and two parsers. One parser
 * reads a single response from a JsonReader, and the other reads a root response from an
 * InputStream. The method then attaches the parameters and returns the call for the caller to
 * execute. Optional arguments are added only when they are non-null, and the private parsers all
 * share the Gson instance from GsonHolder.
 */
package com.vk.superapp.api.generated.articles

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.articles.dto.ArticlesGetByIdsResponseDto
import com.vk.api.generated.articles.dto.ArticlesGetByLinkExtendedResponseDto
import com.vk.api.generated.articles.dto.ArticlesGetByLinkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import parser.GsonReaderParser
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every member has a body, so an empty object implementing the interface is enough to use it.
 */
public interface ArticlesService {

    public fun articlesGetByIds(
    articlesIds: List<String>,
    markdownText: Boolean? = null,
    ): ApiMethodCall<ArticlesGetByIdsResponseDto> {
    	val method = InternalApiMethodCall<ArticlesGetByIdsResponseDto>(
        	"articles.getByIds",
        	{ it -> parseArticlesByIdsSingle(it) },
        	{ it -> parseArticlesByIdsStream(it) }
    	).apply {
    	    // The list is always sent, even when empty, and is handed to addParam as a list.
    	    addParam("articles_ids", articlesIds)
    	    // A null markdownText leaves the parameter out entirely instead of sending false.
    	    if (markdownText != null) {
    	         addParam("markdown_text", markdownText)
    	    }
    	}
    	return method
    }

    public fun articlesGetByLink(
    links: List<String>,
    fields: List<String>? = null,
    editMode: Boolean? = null,
    extended: Boolean? = null,
    ): ApiMethodCall<ArticlesGetByLinkResponseDto> {
    	val method = InternalApiMethodCall<ArticlesGetByLinkResponseDto>(
        	"articles.getByLink",
        	{ it -> parseArticlesByLinkSingle(it) },
        	{ it -> parseArticlesByLinkStream(it) }
    	).apply {
    	    // Only links is mandatory; each of the three flags below is added only when the caller
    	    // supplies it.
    	    addParam("links", links)
    	    if (fields != null) {
    	         addParam("fields", fields)
    	    }
    	    if (editMode != null) {
    	         addParam("edit_mode", editMode)
    	    }
    	    if (extended != null) {
    	         addParam("extended", extended)
    	    }
    	}
    	return method
    }

    /**
     * Calls the same articles.getByLink method as articlesGetByLink but pins extended to true. The
     * answer is parsed into the extended DTO, so the request and the parser always agree on the
     * response shape.
     */
    public fun articlesGetByLinkExtended(
    links: List<String>,
    fields: List<String>? = null,
    editMode: Boolean? = null,
    ): ApiMethodCall<ArticlesGetByLinkExtendedResponseDto> {
    	val method = InternalApiMethodCall<ArticlesGetByLinkExtendedResponseDto>(
        	"articles.getByLink",
        	{ it -> parseArticlesByLinkExtendedSingle(it) },
        	{ it -> parseArticlesByLinkExtendedStream(it) }
    	).apply {
    	    addParam("links", links)
    	    if (fields != null) {
    	         addParam("fields", fields)
    	    }
    	    if (editMode != null) {
    	         addParam("edit_mode", editMode)
    	    }
    	    // Unlike the optional flag in articlesGetByLink, this is added unconditionally because
    	    // the extended parser depends on it.
    	    addParam("extended", true)
    	}
    	return method
    }

	private fun parseArticlesByIdsSingle(it: JsonReader): ArticlesGetByIdsResponseDto {
 		// Gson cannot see generic arguments at runtime, so the full type
 		// SingleRootResponseDto<ArticlesGetByIdsResponseDto> is built with
 		// TypeToken.getParameterized. A raw class here would leave the payload as untyped maps.
 		val response = GsonHolder.gson.fromJson<SingleRootResponseDto<ArticlesGetByIdsResponseDto>>(
        	it,
        	TypeToken.getParameterized(SingleRootResponseDto::class.java, ArticlesGetByIdsResponseDto::class.java).type
     	)
    	// Only the inner payload is returned, and the wrapper object is discarded.
    	return response.response
	}

	/**
	 * The token describes RootResponseDto<ArticlesGetByIdsResponseDto> at runtime, but the
	 * compiler cannot verify the generic argument of the result, hence the unchecked cast.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun parseArticlesByIdsStream(it: InputStream): RootResponseDto<ArticlesGetByIdsResponseDto> =
	        GsonReaderParser.parseFromReader(
	            TypeToken.getParameterized(RootResponseDto::class.java, ArticlesGetByIdsResponseDto::class.java),
	            GsonHolder.gson,
	            InputStreamReader(it),
	            "fromJson(...)"
	        ) as RootResponseDto<ArticlesGetByIdsResponseDto>

	/**
	 * Same decoding as parseArticlesByIdsSingle, targeting the plain link response type.
	 */
	private fun parseArticlesByLinkSingle(it: JsonReader): ArticlesGetByLinkResponseDto {
 		val response = GsonHolder.gson.fromJson<SingleRootResponseDto<ArticlesGetByLinkResponseDto>>(
        	it,
        	TypeToken.getParameterized(SingleRootResponseDto::class.java, ArticlesGetByLinkResponseDto::class.java).type
     	)
    	return response.response
	}

	@Suppress("UNCHECKED_CAST")
	private fun parseArticlesByLinkStream(it: InputStream): RootResponseDto<ArticlesGetByLinkResponseDto> =
	        GsonReaderParser.parseFromReader(
	            TypeToken.getParameterized(RootResponseDto::class.java, ArticlesGetByLinkResponseDto::class.java),
	            GsonHolder.gson,
	            InputStreamReader(it),
	            "fromJson(...)"
	        ) as RootResponseDto<ArticlesGetByLinkResponseDto>

	/**
	 * Same decoding as parseArticlesByIdsSingle, targeting the extended link response type.
	 */
	private fun parseArticlesByLinkExtendedSingle(it: JsonReader): ArticlesGetByLinkExtendedResponseDto {
 		val response = GsonHolder.gson.fromJson<SingleRootResponseDto<ArticlesGetByLinkExtendedResponseDto>>(
        	it,
        	TypeToken.getParameterized(SingleRootResponseDto::class.java, ArticlesGetByLinkExtendedResponseDto::class.java).type
     	)
    	return response.response
	}

	/**
	 * The DTO in the token must match the one in the cast, because a mismatch would not fail here
	 * but only when elements are later used.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun parseArticlesByLinkExtendedStream(it: InputStream): RootResponseDto<ArticlesGetByLinkExtendedResponseDto> =
	        GsonReaderParser.parseFromReader(
	            TypeToken.getParameterized(RootResponseDto::class.java, ArticlesGetByLinkExtendedResponseDto::class.java),
	            GsonHolder.gson,
	            InputStreamReader(it),
	            "fromJson(...)"
	        ) as RootResponseDto<ArticlesGetByLinkExtendedResponseDto>
}
