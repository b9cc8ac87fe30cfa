/*
 * Builds request descriptors for six vkidmail remote methods, each as a default interface method
 * returning an InternalApiMethodCall. Every public method names its remote method, pairs it with
 * two private parsers for its response type, and adds its parameters. Optional arguments are added
 * only when non-null, and the redirect_domain and sid strings carry length bounds. Each response
 * type has a reader pair that goes through the shared GsonHolder Gson instance. One reader parses
 * a RootResponseDto from a raw InputStream; the other parses a SingleRootResponseDto from a
 * JsonReader and returns its response field.
 */
package com.vk.superapp.api.generated.vkidmail

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.vkidmail.dto.VkidmailBindListResponseDto
import com.vk.api.generated.vkidmail.dto.VkidmailCheckPasswordResponseDto
import com.vk.api.generated.vkidmail.dto.VkidmailCheckRestoreResponseDto
import com.vk.api.generated.vkidmail.dto.VkidmailExchangeTokenResponseDto
import com.vk.api.generated.vkidmail.dto.VkidmailLinkedEmailsResponseDto
import com.vk.api.generated.vkidmail.dto.VkidmailUserBlockStatusResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

public interface VkidmailService {
  public fun vkidmailBindList(redirectDomain: String, showAll: Boolean? = null):
      ApiMethodCall<VkidmailBindListResponseDto> {
    val methodName = "vkidmail.bindList"
    // The first lambda takes a JsonReader and the second a raw body stream. Both must produce
    // VkidmailBindListResponseDto.
    val apiMethodCall = InternalApiMethodCall<VkidmailBindListResponseDto>(methodName,
        { response -> readBindListResponse(response) }, { body -> readBindListRoot(body) })
    // The literals 2 and 255 equal REDIRECT_DOMAIN_MIN_LENGTH and REDIRECT_DOMAIN_MAX_LENGTH in
    // VkidmailBindListRestrictions, so keep both in step when changing either. A one-character
    // domain, for example, falls below 2.
    apiMethodCall.addParam("redirect_domain", redirectDomain, 2, 255)
    // show_all is sent only when showAll is non-null. A null omits the parameter rather than
    // sending false.
    showAll?.let { apiMethodCall.addParam("show_all", it) }
    return apiMethodCall
  }

  public fun vkidmailCheckPassword(`sid`: String, password: String):
      ApiMethodCall<VkidmailCheckPasswordResponseDto> {
    val methodName = "vkidmail.checkPassword"
    val apiMethodCall = InternalApiMethodCall<VkidmailCheckPasswordResponseDto>(methodName,
        { response -> readCheckPasswordResponse(response) }, { body -> readCheckPasswordRoot(body)
        })
    // The literals 10 and 100 equal SID_MIN_LENGTH and SID_MAX_LENGTH in
    // VkidmailCheckPasswordRestrictions. A 9-character sid, for example, falls outside that range.
    apiMethodCall.addParam("sid", `sid`, 10, 100)
    // Unlike sid, the password is given no length arguments.
    apiMethodCall.addParam("password", password)
    return apiMethodCall
  }

  public fun vkidmailCheckRestore(email: String, features: String? = null):
      ApiMethodCall<VkidmailCheckRestoreResponseDto> {
    val methodName = "vkidmail.checkRestore"
    val apiMethodCall = InternalApiMethodCall<VkidmailCheckRestoreResponseDto>(methodName,
        { response -> readCheckRestoreResponse(response) }, { body -> readCheckRestoreRoot(body)
        })
    apiMethodCall.addParam("email", email)
    // features is optional and is left out when null.
    features?.let { apiMethodCall.addParam("features", it) }
    return apiMethodCall
  }

  public fun vkidmailExchangeToken(email: String, clientAppId: String):
      ApiMethodCall<VkidmailExchangeTokenResponseDto> {
    val methodName = "vkidmail.exchangeToken"
    val apiMethodCall = InternalApiMethodCall<VkidmailExchangeTokenResponseDto>(methodName,
        { response -> readExchangeTokenResponse(response) }, { body -> readExchangeTokenRoot(body)
        })
    // Both parameters are required strings with no length arguments.
    apiMethodCall.addParam("email", email)
    apiMethodCall.addParam("client_app_id", clientAppId)
    return apiMethodCall
  }

  /**
   * Takes no arguments, so no parameters are added to this request here.
   */
  public fun vkidmailLinkedEmails(): ApiMethodCall<VkidmailLinkedEmailsResponseDto> {
    val methodName = "vkidmail.linkedEmails"
    val apiMethodCall = InternalApiMethodCall<VkidmailLinkedEmailsResponseDto>(methodName,
        { response -> readLinkedEmailsResponse(response) }, { body -> readLinkedEmailsRoot(body) })
    return apiMethodCall
  }

  public fun vkidmailUserBlockStatus(
    email: String,
    token: String,
    uuid: String,
  ): ApiMethodCall<VkidmailUserBlockStatusResponseDto> {
    val methodName = "vkidmail.userBlockStatus"
    val apiMethodCall = InternalApiMethodCall<VkidmailUserBlockStatusResponseDto>(methodName,
        { response -> readUserBlockStatusResponse(response) }, { body -> readUserBlockStatusRoot(body)
        })
    // All three strings are required and are passed through with no length arguments.
    apiMethodCall.addParam("email", email)
    apiMethodCall.addParam("token", token)
    apiMethodCall.addParam("uuid", uuid)
    return apiMethodCall
  }

  /**
   * Holds the redirect_domain length bounds that vkidmailBindList passes as literals.
   */
  public object VkidmailBindListRestrictions {
    public const val REDIRECT_DOMAIN_MAX_LENGTH: Int = 255

    public const val REDIRECT_DOMAIN_MIN_LENGTH: Int = 2
  }

  /**
   * Holds the sid length bounds that vkidmailCheckPassword passes as literals.
   */
  public object VkidmailCheckPasswordRestrictions {
    public const val SID_MAX_LENGTH: Int = 100

    public const val SID_MIN_LENGTH: Int = 10
  }

  /**
   * Builds RootResponseDto<VkidmailBindListResponseDto> at runtime through TypeToken, since the
   * generic argument is erased, then parses the whole body. InputStreamReader without a charset
   * decodes with the platform default.
   */
  private fun readBindListRoot(body: InputStream): RootResponseDto<VkidmailBindListResponseDto> {
    val type =
        TypeToken.getParameterized(RootResponseDto::class.java, VkidmailBindListResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<VkidmailBindListResponseDto>>(InputStreamReader(body), type)
  }

  /**
   * Parses the SingleRootResponseDto wrapper from the reader and returns only its response field.
   */
  private fun readBindListResponse(response: JsonReader): VkidmailBindListResponseDto {
    val type =
        TypeToken.getParameterized(SingleRootResponseDto::class.java, VkidmailBindListResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<VkidmailBindListResponseDto>>(response, type).response
  }

  /**
   * Follows the same pattern as readBindListRoot, for the password check result.
   */
  private fun readCheckPasswordRoot(body: InputStream): RootResponseDto<VkidmailCheckPasswordResponseDto> {
    val type =
        TypeToken.getParameterized(RootResponseDto::class.java, VkidmailCheckPasswordResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<VkidmailCheckPasswordResponseDto>>(InputStreamReader(body), type)
  }

  /**
   * Unwraps the password check result from its SingleRootResponseDto wrapper.
   */
  private fun readCheckPasswordResponse(response: JsonReader): VkidmailCheckPasswordResponseDto {
    val type =
        TypeToken.getParameterized(SingleRootResponseDto::class.java, VkidmailCheckPasswordResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<VkidmailCheckPasswordResponseDto>>(response, type).response
  }

  /**
   * Reads the full root object for the restore check from the body stream.
   */
  private fun readCheckRestoreRoot(body: InputStream): RootResponseDto<VkidmailCheckRestoreResponseDto> {
    val type =
        TypeToken.getParameterized(RootResponseDto::class.java, VkidmailCheckRestoreResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<VkidmailCheckRestoreResponseDto>>(InputStreamReader(body), type)
  }

  /**
   * Unwraps the restore check result from its SingleRootResponseDto wrapper.
   */
  private fun readCheckRestoreResponse(response: JsonReader): VkidmailCheckRestoreResponseDto {
    val type =
        TypeToken.getParameterized(SingleRootResponseDto::class.java, VkidmailCheckRestoreResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<VkidmailCheckRestoreResponseDto>>(response, type).response
  }

  /**
   * Reads the full root object for the token exchange from the body stream.
   */
  private fun readExchangeTokenRoot(body: InputStream): RootResponseDto<VkidmailExchangeTokenResponseDto> {
    val type =
        TypeToken.getParameterized(RootResponseDto::class.java, VkidmailExchangeTokenResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<VkidmailExchangeTokenResponseDto>>(InputStreamReader(body), type)
  }

  /**
   * Unwraps the token exchange result from its SingleRootResponseDto wrapper.
   */
  private fun readExchangeTokenResponse(response: JsonReader):
      VkidmailExchangeTokenResponseDto {
    val type =
        TypeToken.getParameterized(SingleRootResponseDto::class.java, VkidmailExchangeTokenResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<VkidmailExchangeTokenResponseDto>>(response, type).response
  }

  /**
   * Reads the full root object for linked emails from the body stream.
   */
  private fun readLinkedEmailsRoot(body: InputStream): RootResponseDto<VkidmailLinkedEmailsResponseDto> {
    val type =
        TypeToken.getParameterized(RootResponseDto::class.java, VkidmailLinkedEmailsResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<VkidmailLinkedEmailsResponseDto>>(InputStreamReader(body), type)
  }

  /**
   * Unwraps the linked emails result from its SingleRootResponseDto wrapper.
   */
  private fun readLinkedEmailsResponse(response: JsonReader): VkidmailLinkedEmailsResponseDto {
    val type =
        TypeToken.getParameterized(SingleRootResponseDto::class.java, VkidmailLinkedEmailsResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<VkidmailLinkedEmailsResponseDto>>(response, type).response
  }

  /**
   * Reads the full root object for the block status from the body stream.
   */
  private fun readUserBlockStatusRoot(body: InputStream): RootResponseDto<VkidmailUserBlockStatusResponseDto> {
    val type =
        TypeToken.getParameterized(RootResponseDto::class.java, VkidmailUserBlockStatusResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<VkidmailUserBlockStatusResponseDto>>(InputStreamReader(body), type)
  }

  /**
   * Unwraps the block status result from its SingleRootResponseDto wrapper.
   */
  private fun readUserBlockStatusResponse(response: JsonReader):
      VkidmailUserBlockStatusResponseDto {
    val type =
        TypeToken.getParameterized(SingleRootResponseDto::class.java, VkidmailUserBlockStatusResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<VkidmailUserBlockStatusResponseDto>>(response, type).response
  }
}
