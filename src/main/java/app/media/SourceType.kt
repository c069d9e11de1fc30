/*
 * Origin of an item's stream: online, or stored locally either unencrypted or encrypted.
 */
package app.media

enum class SourceType {
	ONLINE,
	LOCAL_UNENCRYPTED,
	LOCAL_ENCRYPTED
}
