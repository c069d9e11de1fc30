/*
 * Callback contract: implementers receive a Report through onProgress.
 */
package app.sync.listen

import app.model2.Report

interface ProgressListener {
    fun onProgress(report: Report)
}
