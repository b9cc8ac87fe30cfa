/*
 * Builds request descriptions for six esia.* API methods, each returned as an
 * InternalApiMethodCall that carries the method name, its parameters and two decoders. Each public
 * method passes a reader-based decoder and a stream-based decoder: the reader one unwraps the
 * single-root envelope down to its response object, while the stream one returns the whole
 * RootResponseDto. Optional cua_token and cua_hash are added only when non-null. The nested
 * Restrictions objects repeat the 1..512 cua_hash bounds that the methods also pass inline.
 */
package com.vk.superapp.api.generated.esia

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkFlowDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkResponseDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoFlowDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface EsiaService {
	/**
	 * Only flow.value is sent as the parameter, so the flow DTO itself is never serialized into
	 * the request.
	 */
	public fun esiaCheckEsiaLink(
		flow: EsiaCheckEsiaLinkFlowDto,
	): ApiMethodCall<EsiaCheckEsiaLinkResponseDto> = InternalApiMethodCall<EsiaCheckEsiaLinkResponseDto>(
		"esia.checkEsiaLink",
		::readCheckEsiaLinkResponse
			,
		::parseCheckEsiaLinkStream
			
	)
			.apply {
				addParam("flow", flow.value)
			}

	public fun esiaCreateLink(
		esiaSid: String,
		cuaToken: String? = null,
		cuaHash: String? = null,
	): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>(
		"esia.createLink",
		::readCreateLinkResponse
			,
		::parseCreateLinkStream
			
	)
			.apply {
				addParam("esia_sid", esiaSid)
				// A null argument leaves the key out entirely rather than sending it empty; for
				// example, esiaCreateLink("s") sends only esia_sid.
				cuaToken?.let { addParam("cua_token", it) }
				// The bounds 1 and 512 are written here as literals and again as constants in
				// EsiaCreateLinkRestrictions, so changing one place does not change the other.
				cuaHash?.let { addParam("cua_hash", it, minLength = 1, maxLength = 512) }
			}

	/**
	 * Takes no arguments, so the call carries only the method name and has no apply block that
	 * adds parameters.
	 */
	public fun esiaDeleteVerification(
	): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>(
		"esia.deleteVerification",
		::readDeleteVerificationResponse
			,
		::parseDeleteVerificationStream
			
	)

	public fun esiaGetEsiaUserInfo(
		esiaSid: String,
		flow: EsiaGetEsiaUserInfoFlowDto,
	): ApiMethodCall<EsiaGetEsiaUserInfoResponseDto> = InternalApiMethodCall<EsiaGetEsiaUserInfoResponseDto>(
		"esia.getEsiaUserInfo",
		::readGetEsiaUserInfoResponse
			,
		::parseGetEsiaUserInfoStream
			
	)
			.apply {
				addParam("esia_sid", esiaSid)
				addParam("flow", flow.value)
			}

	/**
	 * Builds the same parameter set as esiaCreateLink and differs only in the method name that is
	 * sent.
	 */
	public fun esiaLinkAndVerify(
		esiaSid: String,
		cuaToken: String? = null,
		cuaHash: String? = null,
	): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>(
		"esia.linkAndVerify",
		::readLinkAndVerifyResponse
			,
		::parseLinkAndVerifyStream
			
	)
			.apply {
				addParam("esia_sid", esiaSid)
				cuaToken?.let { addParam("cua_token", it) }
				cuaHash?.let { addParam("cua_hash", it, minLength = 1, maxLength = 512) }
			}

	/**
	 * When both arguments are null, the call goes out with no parameters at all.
	 */
	public fun esiaVerifyUser(
		cuaToken: String? = null,
		cuaHash: String? = null,
	): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>(
		"esia.verifyUser",
		::readVerifyUserResponse
			,
		::parseVerifyUserStream
			
	)
			.apply {
				cuaToken?.let { addParam("cua_token", it) }
				cuaHash?.let { addParam("cua_hash", it, minLength = 1, maxLength = 512) }
			}

	private fun readCheckEsiaLinkResponse(reader: JsonReader):  EsiaCheckEsiaLinkResponseDto {
		// getParameterized builds the runtime type
		// SingleRootResponseDto<EsiaCheckEsiaLinkResponseDto>, so Gson knows the class of the
		// generic response field, which erasure would otherwise lose.
		val type = TypeToken.getParameterized(
			SingleRootResponseDto::class.java,
			 EsiaCheckEsiaLinkResponseDto::class.java
		).type
		// The result is typed as a star-projected root because the Type is built at runtime, and
		// the cast on the next line restores the concrete class.
		val root = GsonHolder.gson.fromJson<SingleRootResponseDto<*>>(reader, type)
		// Only the response payload is returned, and the envelope is dropped here.
		return root.response as EsiaCheckEsiaLinkResponseDto
	}

	/**
	 * Uses the same unwrapping as readCheckEsiaLinkResponse with BaseOkResponseDto as the payload
	 * type; the delete, link-and-verify and verify readers are identical copies.
	 */
	private fun readCreateLinkResponse(reader: JsonReader):  BaseOkResponseDto {
		val type = TypeToken.getParameterized(
			SingleRootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		val root = GsonHolder.gson.fromJson<SingleRootResponseDto<*>>(reader, type)
		return root.response as BaseOkResponseDto
	}

	private fun readDeleteVerificationResponse(reader: JsonReader):  BaseOkResponseDto {
		val type = TypeToken.getParameterized(
			SingleRootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		val root = GsonHolder.gson.fromJson<SingleRootResponseDto<*>>(reader, type)
		return root.response as BaseOkResponseDto
	}

	private fun readGetEsiaUserInfoResponse(reader: JsonReader):  EsiaGetEsiaUserInfoResponseDto {
		val type = TypeToken.getParameterized(
			SingleRootResponseDto::class.java,
			 EsiaGetEsiaUserInfoResponseDto::class.java
		).type
		val root = GsonHolder.gson.fromJson<SingleRootResponseDto<*>>(reader, type)
		return root.response as EsiaGetEsiaUserInfoResponseDto
	}

	private fun readLinkAndVerifyResponse(reader: JsonReader):  BaseOkResponseDto {
		val type = TypeToken.getParameterized(
			SingleRootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		val root = GsonHolder.gson.fromJson<SingleRootResponseDto<*>>(reader, type)
		return root.response as BaseOkResponseDto
	}

	private fun readVerifyUserResponse(reader: JsonReader):  BaseOkResponseDto {
		val type = TypeToken.getParameterized(
			SingleRootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		val root = GsonHolder.gson.fromJson<SingleRootResponseDto<*>>(reader, type)
		return root.response as BaseOkResponseDto
	}

	private fun parseCheckEsiaLinkStream(stream: InputStream):  RootResponseDto<EsiaCheckEsiaLinkResponseDto> {
		val gson = GsonHolder.gson
		// An InputStreamReader built without a charset decodes with the platform default charset,
		// and since nothing here closes it, closing the stream is left to the caller.
		val reader = InputStreamReader(stream)
		// Uses the same runtime generic type as the readers, but wraps RootResponseDto, which is
		// kept whole and returned to the caller.
		val type = TypeToken.getParameterized(
			RootResponseDto::class.java,
			 EsiaCheckEsiaLinkResponseDto::class.java
		).type
		return gson.fromJson<RootResponseDto<EsiaCheckEsiaLinkResponseDto>>(reader, type)
	}

	/**
	 * Works the same way as parseCheckEsiaLinkStream with BaseOkResponseDto, and the remaining
	 * three parse functions repeat it.
	 */
	private fun parseCreateLinkStream(stream: InputStream):  RootResponseDto<BaseOkResponseDto> {
		val gson = GsonHolder.gson
		val reader = InputStreamReader(stream)
		val type = TypeToken.getParameterized(
			RootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		return gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, type)
	}

	private fun parseDeleteVerificationStream(stream: InputStream):  RootResponseDto<BaseOkResponseDto> {
		val gson = GsonHolder.gson
		val reader = InputStreamReader(stream)
		val type = TypeToken.getParameterized(
			RootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		return gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, type)
	}

	private fun parseGetEsiaUserInfoStream(stream: InputStream):  RootResponseDto<EsiaGetEsiaUserInfoResponseDto> {
		val gson = GsonHolder.gson
		val reader = InputStreamReader(stream)
		val type = TypeToken.getParameterized(
			RootResponseDto::class.java,
			 EsiaGetEsiaUserInfoResponseDto::class.java
		).type
		return gson.fromJson<RootResponseDto<EsiaGetEsiaUserInfoResponseDto>>(reader, type)
	}

	private fun parseLinkAndVerifyStream(stream: InputStream):  RootResponseDto<BaseOkResponseDto> {
		val gson = GsonHolder.gson
		val reader = InputStreamReader(stream)
		val type = TypeToken.getParameterized(
			RootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		return gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, type)
	}

	private fun parseVerifyUserStream(stream: InputStream):  RootResponseDto<BaseOkResponseDto> {
		val gson = GsonHolder.gson
		val reader = InputStreamReader(stream)
		val type = TypeToken.getParameterized(
			RootResponseDto::class.java,
			 BaseOkResponseDto::class.java
		).type
		return gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, type)
	}

	
	/**
	 * There is one object for each method that takes cua_hash, and all three hold the same bounds
	 * of 1 and 512 characters.
	 */
	public object EsiaCreateLinkRestrictions {
		public const val CUA_HASH_MIN_LENGTH: Int = 1
		public const val CUA_HASH_MAX_LENGTH: Int = 512
	}
	
	public object EsiaLinkAndVerifyRestrictions {
		public const val CUA_HASH_MIN_LENGTH: Int = 1
		public const val CUA_HASH_MAX_LENGTH: Int = 512
	}
	
	public object EsiaVerifyUserRestrictions {
		public const val CUA_HASH_MIN_LENGTH: Int = 1
		public const val CUA_HASH_MAX_LENGTH: Int = 512
	}
}
