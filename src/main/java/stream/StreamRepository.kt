/*
 * Both fetches go through callHandler.performApiCall, which receives the raw API request as call
 * and DtoMappers.signedStreamMapper as mapper, so each returns an ApiResult of SignedStream.
 * fetchRelease requests a preview by release id. fetchTrack converts the stream type and optional
 * format into API values first.
 */
package stream

import app.api.ApiResult
import app.api3.ApiCaller
import app.api3.ProgressApi
import app.mapping.DtoMappers
import app.model2.SignedStream
import app.streaming.StreamingSource

/**
 * [StreamingSource] implementation backed by the REST API.
 *
 * Translates domain calls into API requests and maps DTO responses
 * back into app-layer models.
 */
class StreamRepository(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
) : StreamingSource {

    override suspend fun fetchRelease(releaseId: String): ApiResult<SignedStream> =
        callHandler.performApiCall(
            mapper = { DtoMappers.signedStreamMapper(it) },
            call = {
                apiClient.getStreamPreview(releaseId = releaseId)
            },
        )

    /**
     * Mode and quality are mapped inside the call lambda, so they run only when performApiCall
     * invokes it. A null mapped quality sends streamFormat as null; otherwise its toString form is
     * sent.
     */
    override suspend fun fetchTrack(
        streamType: StreamType,
        trackId: String,
        format: StreamFormat?,
    ): ApiResult<SignedStream> =
        callHandler.performApiCall(
            mapper = { DtoMappers.signedStreamMapper(it) },
            call = {
                val mode = DtoMappers.playbackModeMapper(streamType)
                val quality = DtoMappers.streamQualityMapper(format)
                apiClient.getStream(
                    streamType = mode,
                    trackId = trackId,
                    streamFormat = quality?.toString(),
                )
            },
        )
}
