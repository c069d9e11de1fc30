package listener

import app.event.DownloadEvent

interface DownloaderListener {
  fun onEvent(event: DownloadEvent)
}
