/*
 * Declares Retrofit suspend endpoints for fetching signed stream results, reading, creating and
 * updating progress records, and posting reports; each returns the raw Response, leaving status
 * handling and DTO mapping to the caller.
 */
package app.api3

import app.model.PlaybackMode
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressCollectionResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressCreateDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressUpdateDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ReportDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SignedStreamResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleProgressResultDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProgressApi {

    /**
     * The fixed ns=release_id query stays in the path template, and Retrofit URL-encodes releaseId
     * into the path segment.
     */
    @GET("streams/previews/{releaseId}?ns=release_id")
    suspend fun getStreamPreview(
        @Path("releaseId") releaseId: String
    ): Response<SignedStreamResultDto>

    @GET("progresses")
    suspend fun getProgresses(
        @Query("entity_type") entityType: String,
        @Query("entity_id") entityId: String,
    ): Response<ProgressCollectionResultDto>

    /**
     * The reply is kept as an unparsed ResponseBody, so no DTO converter runs on it.
     */
    @POST("reports")
    suspend fun createReport(
        @Body report: ReportDto,
    ): Response<ResponseBody>

    @PATCH("progresses/{progressId}")
    suspend fun updateProgress(
        @Body progress: ProgressUpdateDto,
        @Path("progressId") progressId: String,
    ): Response<SingleProgressResultDto>

    @POST("progresses")
    suspend fun createProgress(
        @Body progress: ProgressCreateDto,
    ): Response<SingleProgressResultDto>

    /**
     * Retrofit fills streamType from the enum's string conversion, and a null streamFormat leaves
     * the X-Stream-Formats header out.
     */
    @GET("streams/{streamType}/{trackId}")
    suspend fun getStream(
        @Path("streamType") streamType: PlaybackMode,
        @Path("trackId") trackId: String,
        @Header("X-Stream-Formats") streamFormat: String?
    ): Response<SignedStreamResultDto>

}
