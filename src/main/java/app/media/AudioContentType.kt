/*
 * Classifies an item's audio content as either music or speech.
 */
package app.media

enum class AudioContentType {
	MUSIC,
	SPEECH
}
