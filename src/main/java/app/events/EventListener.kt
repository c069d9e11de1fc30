/*
 * Single-method callback that receives the BtDownloader an update concerns.
 */
package app.events

import app.download4.BtDownloader

interface EventListener {
  fun onUpdate(downloader: BtDownloader)
}
