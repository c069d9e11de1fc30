/*
 * Combines local and remote Progress; both inputs and the result are nullable.
 */
package app.progress4

import app.model2.Progress

interface ProgressMerger {

  fun merge(localProgress: Progress?, remoteProgress: Progress?): Progress?
}
