/*
 * Declares the blocking client contract: applying and reading credentials, sending reports,
 * fetching signed streams, saving and loading progress, registering auth listeners and exposing an
 * OkHttpClient.
 */
package app.api

import stream.StreamFormat
import stream.StreamType
import auth.AuthCredential
import app.auth.AuthCallback
import app.model2.Progress
import app.model2.Report
import app.model2.SignedStream
import okhttp3.OkHttpClient

interface ApiClient {

    fun applyCredentials(credentials: AuthCredential?)

    fun sendReport(report: Report): ApiResult<Unit>

    /**
     * Callers may omit format, which then defaults to null.
     */
    fun getStreamOfType(type: StreamType,
                        trackId: String,
                        format: StreamFormat? = null): ApiResult<SignedStream>

    fun getReleasePreviewStream(releaseId: String): ApiResult<SignedStream>


    fun reportProgress(progress: Progress): ApiResult<Progress>

    fun getProgress(entityType: String, entityId: String): ApiResult<Progress>

    fun addListener(listener: AuthCallback)

    val credentials: AuthCredential?

    val eventFlow: OkHttpClient
}
