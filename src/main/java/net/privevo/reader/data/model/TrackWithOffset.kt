/*
 * Pairs a Track with an integer offset, as an immutable value that compares equal by both fields.
 */
package net.privevo.reader.data.model

data class TrackWithOffset(val track: Track, val trackOffset: Int)
