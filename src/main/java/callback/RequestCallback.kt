/*
 * Declares a callback that is handed a ReportPlayerBroker to act on.
 */
package callback

import report3.ReportPlayerBroker

interface RequestCallback {
    fun handle(broker:ReportPlayerBroker)
}
