/*
 * Lists the network conditions a download may require; DownloadConfig defaults to ANY.
 */
package download2

enum class NetworkType {
    ANY,
    METERED,
    UNMETERED
}
