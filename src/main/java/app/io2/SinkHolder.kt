/*
 * Declares access to an Okio Sink and a release step for it.
 */
package app.io2

import okio.Sink

interface SinkHolder {

  fun sink(): Sink

  fun release()
}
