package stream

import app.api3.ApiCaller
import app.api3.ProgressApi
import app.mapping.DtoMappers
import app.model2.SignedStream
import app.playback.StreamFormat
import app.playback.StreamType
import app.result.ApiResult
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

    /**
     * Fetches a preview by release identifier and maps the response with the same signed-stream
     * mapper as getStream.
     */
    override suspend fun getReleasePreviewStream(release: String): ApiResult<SignedStream> =
        callHandler.performApiCall(
            mapper = { DtoMappers.getSignedStreamMapper()(it) },
            api = {
                apiClient.getStreamPreview(release = release)
            },
        )

    /**
     * Mode and quality are mapped inside the api lambda, so mapping runs only when performApiCall
     * invokes the request.
     */
    override suspend fun getStream(
        streamType: StreamType,
        mediaId: String,
        format: StreamFormat,
    ): ApiResult<SignedStream> =
        callHandler.performApiCall(
            mapper = { DtoMappers.getSignedStreamMapper()(it) },
            api = {
                val mode = DtoMappers.getPlaybackModeMapper()(streamType)
                val quality = DtoMappers.getStreamQualityMapper()(format)
                apiClient.getStream(
                    mode = mode,
                    id = mediaId,
                    quality = quality?.toString(),
                )
            },
        )
}
