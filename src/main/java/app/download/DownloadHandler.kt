package app.download

import download.DownloadErrorType
import logging.Logger
import client.DownloadClient
import app.io3.ByteWriter
import app.download2.DownloadState
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield
import retrofit2.HttpException
import retrofit2.Response

/**
 * Handles the logic of downloading and managing file downloads, including support for resuming interrupted downloads,
 * and providing progress updates and cancellations.
 *
 * @property downloadStateDispatcher The dispatcher to communicate download state events.
 * @property downloadClient The communication file download client.
 */
class DownloadHandler(
    private val downloadStateDispatcher: DownloadStateDispatcher,
    private val downloadClient: DownloadClient,
) {
    /**
     * Contains information about the bounds of the data being downloaded.
     *
     * @property startingByte The starting byte offset for the download.
     * @property endingByte The ending byte offset for the download.
     * @property totalBytes The total number of bytes in the file.
     */
    private data class DataBounds(
        val startingByte: Long,
        val endingByte: Long,
        val totalBytes: Long
    )

    /**
     * Exception thrown when a download is cancelled.
     *
     * @property fileRemovalRequired Whether the partially downloaded file should be removed.
     */
    private class CancelledException(
        val fileRemovalRequired: Boolean
    ) : Exception("Download cancelled")

    /**
     * Exception thrown when a file I/O error occurs during the download process.
     */
    private class FileIoException(
        cause: Throwable?
    ) : Exception(cause)

    /**
     * Sealed class representing the result of preparing a download.
     * Can either be a skipped download or a successful download with the necessary data bounds.
     */
    private sealed class DownloadResult {
        /**
         * Nothing is written for a skipped download, and download still reports Completed for it.
         */
        object Skipped : DownloadResult()
        data class Success(
            val dataBounds: DataBounds
        ) : DownloadResult()
    }

    /**
     * A map to store pending operations that the user has requested, such as cancelling a download.
     */
    private val pendingActions: MutableMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Downloads a file or resumes an existing download if applicable.
     *
     * @param url The URL of the file to download.
     * @param target The destination file where the downloaded content will be saved.
     * @param encryptorFactory [ByteWriter.Factory] is used for encrypting download chunks before persisting them to the storage.
     * @param tag Custom argument associated with the download.
     */
    suspend fun download(
        url: String,
        target: File,
        encryptorFactory: ByteWriter.Factory?,
        tag: Any?,
    ) {
        // Started is reported before any cancellation check, so every Started is followed by
        // exactly one of Completed, Cancelled, Paused or Failed.
        try {
            // Report download started
            dispatchState(
                state = DownloadState.Started(
                    url = url,
                    tag = tag,
                )
            )

            // Perform download
            downloadOrResume(
                url = url,
                destination = target,
                encryptorFactory = encryptorFactory,
                onProgress = { percentage, loadedBytes, totalBytes ->
                    downloadStateDispatcher.updateProgress(
                        url = url,
                        progress = percentage,
                        downloadedSize = loadedBytes,
                        totalSize = totalBytes,
                    )
                },
            )

            // Report download success
            dispatchState(
                state = DownloadState.Completed(
                    url = url,
                )
            )

        } catch (error: Throwable) {
            // The pending flag was already removed in checkPendingCancel, so nothing is left to
            // clear here.
            if (error is CancellationException) {
                // The caller's coroutine was cancelled: the partial file is kept, as for a pause,
                // so that the entry ends and a later download of this url can resume it.
                Logger.debug(this) { "Active download interrupted by cancellation" }
                dispatchState(
                    state = DownloadState.Paused(
                        url = url,
                    )
                )
                throw error
            }
            if (error is CancelledException) {
                if (error.fileRemovalRequired) {
                    // Delete partially downloaded file
                    deleteDestinationFile(target)

                    // Report download cancelled
                    Logger.debug(this) { "Active download cancelled" }
                    dispatchState(
                        state = DownloadState.Cancelled(
                            url = url,
                        )
                    )

                } else {
                    // Report download paused
                    Logger.debug(this) { "Active download paused" }
                    dispatchState(
                        state = DownloadState.Paused(
                            url = url,
                        )
                    )
                }

            } else {
                // Get download error type
                val downloadErrorType = when (error) {
                    is IllegalStateException -> DownloadErrorType.CONTENT_UNAVAILABLE
                    is FileIoException -> DownloadErrorType.FILE_IO_FAILURE
                    is IOException -> DownloadErrorType.NETWORK_FAILURE
                    is HttpException -> mapHttpError(error)
                    is GeneralSecurityException -> DownloadErrorType.CRYPTO_FAILURE
                    else -> DownloadErrorType.UNKNOWN
                }

                // Remove interrupt flag
                pendingActions.remove(url)

                // Report download error
                Logger.error(this, error) { "Download error for item $url" }
                dispatchState(
                    state = DownloadState.Failed(
                        url = url,
                        reason = downloadErrorType,
                        cause = error,
                    )
                )
            }
        }
    }

    /**
     * Cancels an active download by setting the cancelling flag.
     *
     * @param url The URL of the file to cancel downloading.
     */
    fun cancel(url: String) {
        Logger.debug(this) { "Adding pending cancel for $url" }
        // Takes effect at the next checkpoint of a running download for this url. If none is
        // running, the next download of this url stops at its first checkpoint.
        pendingActions[url] = true
    }

    /**
     * Kinda cancellation point. It checks whether pending action exists and handles it.
     *
     * @param url The URL of the file for which to check the pending action.
     */
    private suspend fun checkPendingCancel(url: String) {
        // The flag is consumed here, so each pending action interrupts exactly one checkpoint.
        if (pendingActions.containsKey(url)) {
            Logger.info(this) { "Item download interruption pending: $url" }

            // Breaks the execution flow
            throw CancelledException(
                fileRemovalRequired = pendingActions.remove(url) ?: false
            )
        }

        // Provide cancellation point
        yield()
    }

    /**
     * Deletes the destination file if it exists.
     *
     * @param destination The file to delete.
     */
    private fun deleteDestinationFile(
        destination: File,
    ) {
        // Exceptions from exists or delete are logged rather than thrown, so the Cancelled state
        // is still dispatched.
        val deleteResult = runCatching {
            if (destination.exists()) {
                destination.delete()
            }
        }
        deleteResult.exceptionOrNull()?.let { error ->
            Logger.error(this, error) { "Unable to cleanup destination file" }
        }
        if (deleteResult.isSuccess) {
            Logger.debug(this) { "Destination file cleanup done" }
        }
    }

    /**
     * Dispatches a download state update event.
     *
     * @param state The updated download state to dispatch.
     */
    private fun dispatchState(
        state: DownloadState,
    ) {
        downloadStateDispatcher.onEvent(
            event = state,
        )
    }

    /**
     * Performs a download or resumes an existing download if applicable.
     *
     * @param url The URL of the resource to download.
     * @param destination The file where the freshly downloaded content will be saved.
     * @param encryptorFactory [ByteWriter.Factory] is used for encrypting download chunks before persisting them to the storage.
     * @param onProgress Optional callback to report download progress.
     * @return The destination file containing the downloaded or resumed content.
     */
    private suspend fun downloadOrResume(
        url: String,
        destination: File,
        encryptorFactory: ByteWriter.Factory?,
        onProgress: ((progress: Int, loadedBytes: Long, totalBytes: Long) -> Unit)?
    ): File {
        Logger.info(this) { "File download initiation: $url" }

        // Provide cancellation point
        checkPendingCancel(
            url = url,
        )

        // Check if the destination file exists
        val destinationFileExists = destination.exists()
        // The existing file length becomes the resume offset. Local bytes are assumed to be a
        // prefix of the remote content.
        val currentPayloadOffset = if (destinationFileExists) destination.length() else 0L

        if (destinationFileExists) {
            Logger.debug(this) {
                "Destination file already exists with length $currentPayloadOffset"
            }

        } else {
            Logger.debug(this) { "Destination file is not exists yet" }
        }

        // Create the download call depending on, if donwload is resumable
        val downloadCall = if (isResumable(currentPayloadOffset)) {
            downloadClient.download(
                url,
                "bytes=$currentPayloadOffset-",
            )

        } else {
            downloadClient.download(
                url,
            )
        }

        // Execute the download request
        Logger.debug(this) { "Download start requested from $currentPayloadOffset bytes" }

        // Provide cancellation point
        checkPendingCancel(
            url = url,
        )

        // This second cancellation point lets a cancel issued while the request was pending stop
        // before any byte is written.
        handleResponse(
            downloadCall = downloadCall,
            url = url,
            destination = destination,
            currentPayloadOffset = currentPayloadOffset,
            encryptorFactory = encryptorFactory,
            onProgress = onProgress,
        )

        // The returned file is the same object passed in as destination.
        return destination
    }

    /**
     * Handles the [Response] of a file download request, processing content if the download is successful
     * or logging the appropriate message for skipped or unavailable files.
     *
     * @param downloadCall The [Response] containing the downloaded content.
     * @param url The URL of the resource being downloaded.
     * @param destination The file where the downloaded data will be saved.
     * @param currentPayloadOffset The current offset of the data being downloaded (used for resuming).
     * @param encryptorFactory [ByteWriter.Factory] is used for encrypting download chunks before persisting them to the storage.
     * @param onProgress Optional callback to report download progress.
     */
    private suspend fun handleResponse(
        downloadCall: Response<ResponseBody>,
        url: String,
        destination: File,
        currentPayloadOffset: Long,
        encryptorFactory: ByteWriter.Factory?,
        onProgress: ((progress: Int, loadedBytes: Long, totalBytes: Long) -> Unit)?
    ) {
        val downloadResult = prepareDownload(
            downloadCall = downloadCall,
            destination = destination,
            currentPayloadOffset = currentPayloadOffset,
        )

        when (downloadResult) {
            is DownloadResult.Success -> {
                // Perform download
                performDownload(
                    dataBounds = downloadResult.dataBounds,
                    downloadCall = downloadCall,
                    url = url,
                    destination = destination,
                    encryptorFactory = encryptorFactory,
                    onProgress = onProgress,
                )
            }

            is DownloadResult.Skipped -> {
                Logger.verbose(this) { "Skipping download" }
            }
        }
    }

    /**
     * Maps an HTTP error to a custom [DownloadErrorType] based on the response code.
     *
     * @param httpException The [HttpException] containing the error response.
     * @return The corresponding [DownloadErrorType].
     */
    private fun mapHttpError(
        httpException: HttpException
    ): DownloadErrorType = if (httpException.code() == 401) {
        DownloadErrorType.UNAUTHORIZED
    } else {
        DownloadErrorType.SERVER_RESPONSE_FAILURE
    }

    /**
     * Parses the `Content-Range` header of the response to determine the data bounds of the downloaded file.
     *
     * @param downloadCall The [Response] containing the `Content-Range` header.
     * @return A [DataBounds] object containing the starting byte, ending byte, and total bytes of the file.
     */
    private fun parseContentRange(
        downloadCall: Response<ResponseBody>,
    ): DataBounds {
        // A missing header becomes the text "null" here, which the pattern below does not match.
        val httpHeader = downloadCall.headers()["Content-Range"].toString()

        // "bytes 500-1999/2000" gives start 500, end 1999, total 2000. A header that does not
        // match, including a missing one, gives all-zero bounds.
        val matchResult = Regex("""bytes ([0-9]*)-([0-9]*)/([0-9]*)""").find(httpHeader)
            ?: return DataBounds(0L, 0L, 0L)

        return DataBounds(
            startingByte = matchResult.groups[1]?.value?.toLong() ?: 0L,
            endingByte = matchResult.groups[2]?.value?.toLong() ?: 0L,
            totalBytes = matchResult.groups[3]?.value?.toLong() ?: 0L,
        )
    }

    /**
     * Checks if the file has already been fully downloaded.
     *
     * @param remoteContentLength The total content length of the file on the remote server.
     * @param destinationLength The current size of the file on the local disk.
     * @return `true` if the file is fully downloaded, `false` otherwise.
     */
    private fun isFullyDownloaded(
        remoteContentLength: Long?,
        destinationLength: Long,
    ): Boolean = remoteContentLength != null
            && remoteContentLength <= destinationLength

    /**
     * Performs the actual download by streaming data from the server and saving it to the specified destination file.
     *
     * @param dataBounds The bounds of the data to be downloaded (starting byte, ending byte, total bytes).
     * @param downloadCall The [Response] containing the downloaded data.
     * @param url The URL of the resource being downloaded.
     * @param destination The file where the downloaded data will be saved.
     * @param encryptorFactory [ByteWriter.Factory] is used for encrypting download chunks before persisting them to the storage.
     * @param onProgress Optional callback to report download progress.
     */
    private suspend fun performDownload(
        dataBounds: DataBounds,
        downloadCall: Response<ResponseBody>,
        url: String,
        destination: File,
        encryptorFactory: ByteWriter.Factory?,
        onProgress: ((progress: Int, loadedBytes: Long, totalBytes: Long) -> Unit)?
    ) {
        Logger.debug(this) {
            "Getting range from ${dataBounds.startingByte} to ${dataBounds.endingByte} of ${dataBounds.totalBytes} bytes"
        }

        // A missing body ends without writing, and download still reports Completed.
        val body = downloadCall.body()
            ?: run {
                Logger.warn(this) { "Nothing to download" }
                return
            }

        try {
            // Appends only when resuming from a nonzero offset; otherwise the file is truncated.
            FileOutputStream(
                destination,
                dataBounds.startingByte > 0,
            ).use { destinationStream ->
                outputDestination(
                    dataBounds,
                    body,
                    url,
                    destinationStream,
                    encryptorFactory,
                    onProgress,
                )
            }

        } catch (error: FileNotFoundException) {
            // Raised when the file cannot be opened for writing. Wrapping it makes download report
            // FILE_IO_FAILURE instead of NETWORK_FAILURE.
            throw FileIoException(error)
        }

        Logger.info(this) { "Download complete" }
    }

    /**
     * Outputs the downloaded data to the specified destination stream.
     *
     * @param dataBounds The bounds of the data being downloaded (starting byte, ending byte, total bytes).
     * @param body A [ResponseBody] containing the downloaded data.
     * @param url The URL of the resource being downloaded.
     * @param outputStream The output stream where the downloaded data will be written.
     * @param encryptorFactory [ByteWriter.Factory] is used for encrypting download chunks before persisting them to the storage.
     * @param onProgress Optional callback to report download progress.
     */
    private suspend fun outputDestination(
        dataBounds: DataBounds,
        body: ResponseBody,
        url: String,
        outputStream: OutputStream,
        encryptorFactory: ByteWriter.Factory?,
        onProgress: ((progress: Int, loadedBytes: Long, totalBytes: Long) -> Unit)?
    ) {
        var writtenBytes = dataBounds.startingByte
        val bytes = ByteArray(64 * 1024)
        // Progress counts bytes already on disk, so a resumed download starts above zero:
        // startingByte 500 of totalBytes 2000 gives 500 * 100 / 2000 = 25.
        var percentage = (writtenBytes * 100 / dataBounds.totalBytes).toInt()

        onProgress?.invoke(
            percentage,
            writtenBytes,
            dataBounds.totalBytes,
        )

        // The writer is created with the starting offset, so a resumed download passes the
        // position it continues from.
        val encryptor = encryptorFactory?.create(dataBounds.startingByte)

        body.source().use { source ->
            while (true) {
                val bufferedLength = source.read(bytes)

                if (bufferedLength == -1) {
                    break
                }

                // Provide cancellation point
                checkPendingCancel(
                    url = url,
                )

                // Counts the chunk only after the cancellation check, so a chunk dropped by
                // cancellation is neither counted nor written.
                writtenBytes += bufferedLength
                val refreshedPercentage = (writtenBytes * 100 / dataBounds.totalBytes).toInt()

                // Reports only when the whole-number percentage rises, so there are at most about
                // 100 callbacks. With totalBytes 2000, 520 written bytes gives 26.
                if (refreshedPercentage > percentage) {
                    percentage = refreshedPercentage
                    onProgress?.invoke(
                        percentage,
                        writtenBytes,
                        dataBounds.totalBytes,
                    )
                }

                // Runs before the disk write, on the same buffer range.
                encryptor?.write(bytes, 0, bufferedLength)

                try {
                    outputStream.write(
                        bytes, 0, bufferedLength
                    )

                } catch (error: IOException) {
                    // Disk write errors are wrapped so they map to FILE_IO_FAILURE. IOExceptions
                    // from source.read stay unwrapped and map to NETWORK_FAILURE.
                    throw FileIoException(error)
                }

                // Provide cancellation point
                checkPendingCancel(
                    url = url,
                )
            }
        }
    }

    /**
     * Prepares the download by checking the response and determining if the download should proceed,
     * be skipped, or if an error occurred.
     *
     * @param downloadCall The [Response] containing the downloaded content.
     * @param destination The file where the content will be saved.
     * @param currentPayloadOffset The current offset for resuming downloads.
     * @return A [DownloadResult] indicating the succeeded or skipped outcome.
     */
    private fun prepareDownload(
        downloadCall: Response<ResponseBody>,
        destination: File,
        currentPayloadOffset: Long,
    ): DownloadResult {
        val downloadBody = downloadCall.body()
        val remoteContentLength: Long? = downloadBody?.contentLength()
        Logger.debug(this) { "Remote content length: $remoteContentLength" }

        // Checked before the status code, so an empty body is skipped even on an error response.
        if (remoteContentLength == 0L) {
            Logger.warn(this) {
                "Server reports that no content left for download. File is probably loaded."
            }
            return DownloadResult.Skipped
        }

        // Checked before isSuccessful because 416 is not a success code but means the requested
        // offset is at or past the end, so the local file is treated as complete.
        if (downloadCall.code() == 416) {
            Logger.warn(this) {
                "Requested payload offset is out of range. File is probably loaded."
            }
            return DownloadResult.Skipped
        }

        if (!downloadCall.isSuccessful) {
            throw HttpException(downloadCall)
        }

        // Reached only on a 2xx response. An absent body or unknown length (-1) surfaces as
        // CONTENT_UNAVAILABLE in download.
        if (remoteContentLength == null || remoteContentLength == -1L) {
            throw IllegalStateException("No content available to download")
        }

        // A partial response continues at the server's Content-Range start. A start above zero
        // opens the file in append mode.
        if (downloadCall.code() == 206) {
            Logger.debug(this) { "Continuing download" }
            return DownloadResult.Success(parseContentRange(downloadCall))
        }

        // A 200 returns the whole file even when a range was requested. A local file at least as
        // long as the remote content is left as is.
        if (downloadCall.code() == 200 && isFullyDownloaded(
                remoteContentLength,
                currentPayloadOffset
            )
        ) {
            Logger.info(this) { "Skipping, file already been loaded" }
            return DownloadResult.Skipped
        }

        Logger.debug(this) { "Beginning new download" }
        // An offset above zero with a non-206 answer means the range was ignored, so the download
        // restarts from byte zero.
        if (currentPayloadOffset > 0) {
            Logger.info(this) { "Server does not support range requests" }
        }

        if (destination.exists()) {
            Logger.debug(this) { "Removing existing file before fresh download" }
            // The full body is written from the start, so old partial bytes must not remain in
            // front of it.
            destination.delete()
        }

        // startingByte 0 makes performDownload open the file without append.
        return DownloadResult.Success(
            DataBounds(0, remoteContentLength, remoteContentLength)
        )
    }

    /**
     * Checks if the download can be resumed based on the current offset.
     *
     * @param currentPayloadOffset The current offset of the downloaded payload.
     * @return `true` if the download can be resumed, `false` otherwise.
     */
    private fun isResumable(
        currentPayloadOffset: Long,
    ): Boolean {
        // Any nonempty local file triggers a range request, and the server decides whether to
        // honour it.
        return currentPayloadOffset > 0
    }
}
