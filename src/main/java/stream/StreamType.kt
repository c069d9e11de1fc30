/*
 * Plain enums for how a stream is reached and for its audio quality or e-book format.
 */
package stream

enum class StreamType { ONLINE, OFFLINE, PREVIEW }

enum class StreamFormat { AUDIO_HIGH, AUDIO_NORMAL, AUDIO_LOW, E_BOOK }
