/*
 * Contract for fetching signed streams for a release or a track, each wrapped in an ApiResult.
 */
package app.streaming

import stream.StreamFormat
import stream.StreamType
import app.api.ApiResult
import app.model2.SignedStream

interface StreamingSource {
    suspend fun fetchRelease(releaseId: String): ApiResult<SignedStream>

    suspend fun fetchTrack(streamType: StreamType, trackId: String, format: StreamFormat?): ApiResult<SignedStream>
}
