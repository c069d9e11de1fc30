/*
 * Sends reports through an ApiClient and turns each API result into a DispatchResult. On an
 * unauthorised error it asks the AuthorizationHandler to recover and, if recovery succeeds,
 * resends exactly once. Network errors give NeedsRetry(true), 5xx errors give NeedsRetry(false),
 * and other errors give Error. It also watches credential changes on the ApiClient and forwards
 * them to the ReportListener as dispatch requests.
 */
package auth3

import app.player.PlaybackError2
import auth.AuthCredential
import app.api.ApiResult
import api.error.ApiError
import api.error.NetworkError
import api.error.UnauthorisedError
import app.api.ApiClient
import app.auth.AuthCallback
import app.model2.Report
import reportclient.ReportClient
import reportclient.ReportListener
import report2.DispatchResult

/**
 * Sends reports to the API.
 *
 * This component does the auth recovery and retries the request if authorization error was received.
 */
class ApiReportClient(
    private val apiClient: ApiClient,
    private val authHandler: AuthorizationHandler?
) : ReportClient {

    override val userId: String?
        get() = apiClient.credentials?.sub

    override fun setListener(listener: ReportListener?) {
        this.listener = listener
    }

    override fun send(report: Report): DispatchResult {
        return executeReport(report, shouldRequestAuth = true)
    }

    /**
     * Any credential update, including a null one, prompts the listener to dispatch again.
     */
    private val clientListener = object : AuthCallback {
        override fun onCredential(credentials: AuthCredential?) {
            listener?.onDispatchRequested()
        }
    }

    var listener: ReportListener? = null
        private set

    /**
     * This block must stay below clientListener, since property initializers and init blocks run
     * in source order and it would otherwise register null.
     */
    init {
        apiClient.addListener(clientListener)
    }

    private fun sendReport(report: Report): ApiResult<Unit> {
        return apiClient.sendReport(report)
    }

    private fun isServerError(e: ApiError): Boolean = e.code in serverErrorRange

    private fun sendWithRetry(error: PlaybackError2,
                              retry: Boolean,
                              send: () -> DispatchResult): DispatchResult {
        return when (error) {
            is UnauthorisedError -> if (retry) {
                // A missing handler counts as failed recovery.
                val recovered = authHandler?.onAuthorizationNeeded(apiClient) ?: false
                if (recovered) {
                    send()
                } else {
                    DispatchResult.NeedsRetry(false)
                }
            } else {
                DispatchResult.NeedsRetry(false)
            }
            is NetworkError -> DispatchResult.NeedsRetry(true)
            is ApiError -> if(isServerError(error)) {
                DispatchResult.NeedsRetry(false)
            } else {
                DispatchResult.Error(error)
            }
            else -> DispatchResult.Error(error)
        }
    }

    private fun executeReport(report: Report, shouldRequestAuth: Boolean): DispatchResult {
        val reportResult = sendReport(report)
        return when (reportResult) {
            is ApiResult.Success -> DispatchResult.Success
            is ApiResult.Error -> sendWithRetry(reportResult.error, shouldRequestAuth) {
                // The resend passes false, so a second unauthorised error ends in
                // NeedsRetry(false) instead of another recovery.
                executeReport(report, shouldRequestAuth = false)
            }
        }
    }

    private companion object {
        /**
         * The range is inclusive, so 503 counts as a server error while 404 and 600 do not.
         */
        val serverErrorRange = 500..599
    }
}
