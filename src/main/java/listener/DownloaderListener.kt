/*
 * Callback contract that hands its implementer a ProgressClientProvider per event.
 */
package listener

import app.progress.client.ProgressClientProvider

interface DownloaderListener {
  fun onEvent(event: ProgressClientProvider)
}
