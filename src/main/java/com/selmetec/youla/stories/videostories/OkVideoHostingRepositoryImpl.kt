/*
 * Wraps the video hosting API so each public call runs with a cached session id that is fetched on
 * demand and renewed when the server rejects it. makeRequest turns a placeholder id or a
 * session-expired code into InvalidSessionIdException, which triggers refreshSessionId and a
 * resubscription. Session ids are obtained with a token kept in SharedPreferences. A missing token
 * or a 401 makes requestToken store a new token before retrying.
 */
package com.selmetec.youla.stories.videostories

import android.content.SharedPreferences
import com.selmetec.youla.stories.exceptions.InvalidSessionIdException
import com.selmetec.youla.stories.exceptions.InvalidTokenException
import com.selmetec.youla.stories.exceptions.OkHostingException
import com.selmetec.youla.stories.models.dto.OkTokenDto
import com.selmetec.youla.stories.models.dto.OkUploadUrlResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Singleton
import ru.ok.android.video.model.Video

/**
 * Placeholder for sessionId meaning there is no usable session, so a call made before any refresh
 * starts by fetching one.
 */
private const val EXPIRED_STRING = "expired"
private const val PREF_OK_TOKEN = "ok_video_hosting_token"
private const val VIDEO_FILE_NAME = "video.mp4"
private const val MAX_RETRY_COUNT = 3

@Singleton
class OkVideoHostingRepositoryImpl(
    private val api: OkVideoHostingApi,
    private val sharedPreferences: SharedPreferences
): VideoHostingRepository {

    private var sessionId: String = EXPIRED_STRING

    private fun isValueExpired(value: String): Boolean {
        return value == EXPIRED_STRING
    }

    /**
     * Synchronized so that concurrent failures fetch only one new id: if another thread already
     * replaced the failed id, this returns and the retry uses that id. The placeholder is set
     * first so that a failed fetch leaves sessionId expired.
     */
    @Synchronized
    private fun refreshSessionId(invalidSessionId: String) {
        if (invalidSessionId != sessionId) {
            return
        }

        sessionId = EXPIRED_STRING
        sessionId = requestSessionId().blockingGet()
    }

    private fun requestSessionId(): Single<String> {
        // Deferred so that each retry rereads the token that requestToken saved. A missing token
        // fails the same way as an expired one.
        return Single.fromCallable {
            sharedPreferences.getString(PREF_OK_TOKEN, null)
                ?: throw InvalidTokenException()
        }.flatMap {
            api.requestOkHostSessionKey(
                token = it
            )
        }
            .mapError { if (isTokenExpired(it)) InvalidTokenException() else it }
            .retryWhenCatch(InvalidTokenException::class.java) {
                requestToken()
            }
            .map { it.sessionKey }
    }

    internal fun isSessionExpired(error: Throwable): Boolean {
        return error is OkHostingException
                && error.error.code.run { SESSION_EXPIRED_CODES.contains(this) }
    }

    private fun isTokenExpired(error: Throwable): Boolean {
        return error is OkHostingException && error.error.code == 401
    }

    private fun requestToken(): Single<OkTokenDto> {
        return api
            .requestOkHostToken()
            .doOnSuccess { saveToken(it.token) }
    }

    private fun saveToken(token: String) {
        sharedPreferences
            .edit()
            .apply {
                putString(PREF_OK_TOKEN, token)
                apply()
            }
    }

    override fun getUploadingUrl(fileSize: Long): Single<OkUploadUrlResponse> {
        return makeRequest {
            api.requestUploadingUrl(sessionId = it, fileName = VIDEO_FILE_NAME, fileSize = fileSize)
        }
    }

    override fun updateVideo(videoId: Long): Completable {
        return makeRequest {
            api.requestUpdateVideo(sessionId = it, videoId = videoId)
        }.ignoreElement()
    }

    override fun getOkVideo(videoId: String): Single<Video> {
        return makeRequest {
            api.loadVideo(sessionId = it, videoId = videoId)
        }
    }

    private fun <T> makeRequest(block: (sessionId: String) -> Single<T>): Single<T> {
        // Read on every subscription, so a retry uses the refreshed id. Example: on a first call
        // the placeholder is thrown as InvalidSessionIdException, refreshSessionId sees that it
        // matches and fetches an id, and the retry passes that id to block.
        return Single.fromCallable { sessionId }
            .doOnSuccess {
                if (isValueExpired(it)) {
                    throw InvalidSessionIdException(it)
                }
            }
            .flatMap {
                block(it).mapError { error ->
                    if (isSessionExpired(error)) {
                        InvalidSessionIdException(it)
                    } else {
                        error
                    }
                }
            }
            .retryWhenCatch(InvalidSessionIdException::class.java) {
                refreshSessionId(it.invalidSessionId)
                Single.just(Unit)
            }
    }

    internal fun <T> Single<T>.mapError(block: (error: Throwable) -> Throwable): Single<T> {
        return onErrorResumeNext { Single.error(block(it)) }
    }

    // Retries up to MAX_RETRY_COUNT times, running block before each retry of an error of type clazz
    private fun <T, E : Throwable> Single<T>.retryWhenCatch(
        clazz: Class<E>,
        block: (error: E) -> Single<*>
    ): Single<T> {
        // Each error is zipped with a counter from 1 to MAX_RETRY_COUNT. Errors of any other type
        // are re-emitted, which ends the retries with that error.
        return retryWhen { errors ->
            errors
                .zipWith(Flowable.range(1, MAX_RETRY_COUNT), BiFunction<Throwable, Int, Throwable> { error, _ -> error })
                .flatMapSingle {
                    val error = it
                    when {
                        clazz.isInstance(error) -> {
                            block(clazz.cast(error))
                        }
                        else -> Single.error(it)
                    }
                }
        }
    }
}
