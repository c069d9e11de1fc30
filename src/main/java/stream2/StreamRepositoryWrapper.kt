/*
 * Forwards stream lookups unchanged to the streaming source and returns its ApiResult. There is
 * one call for a release and one for a track with a given stream type and an optional format.
 */
package stream2

import stream.StreamFormat
import stream.StreamType
import app.api.ApiResult
import app.model2.SignedStream
import app.streaming.StreamingSource

class StreamRepositoryWrapper(
    private val streamRepository: StreamingSource
    ) {

    suspend fun getStream(releaseId: String): ApiResult<SignedStream> =
        streamRepository.fetchRelease(releaseId)


    suspend fun getTrackStream(
        streamType: StreamType,
        trackId: String,
        format: StreamFormat?,
    ): ApiResult<SignedStream> {
        return streamRepository.fetchTrack(streamType, trackId, format)
    }

}
