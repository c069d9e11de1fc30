/*
 * Lists the six download states; ordinals follow declaration order, with EMPTY first.
 */
package net.privevo.reader.data.model

enum class DownloadStatus {
    EMPTY, NONE, PENDING, IN_PROGRESS, COMPLETED, FAILED
}
