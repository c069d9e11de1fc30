/*
 * Wraps an ExoPlayer DataSource so that every chunk read from upstream is also written to a
 * ByteSink. open opens upstream and then takes a sink from the factory at the requested position.
 * read fills the caller's buffer from upstream and feeds that same region to the sink. close drops
 * the sink before closing upstream. Because the constructor is private, only the nested factory
 * builds instances.
 */
package decrypt

import android.net.Uri
import app.io.ByteSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

class DecryptingDataSource private constructor(
    private val decryptorFactory: ByteSink.Factory,
    private val upstream: DataSource
) : DataSource {

    private var decryptor: ByteSink? = null

    override fun read(data: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length request returns 0 without touching upstream or the sink.
        if (readLength == 0) return 0
        val bytesRead = upstream.read(data, offset, readLength)
        // End of input (-1) is passed through, and nothing is written to the sink.
        if (bytesRead == -1) return -1
        decryptor?.write(data, offset, bytesRead)
        return bytesRead
    }

    override fun close() {
        decryptor = null
        upstream.close()
    }

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val length = upstream.open(dataSpec)
        // The sink is created only after upstream opens successfully, starting at
        // dataSpec.position, so a read from an offset starts the sink at that same offset.
        decryptor = decryptorFactory.openAt(dataSpec.position)
        return length
    }

    override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders

    override fun getUri(): Uri? = upstream.uri

    /**
     * Factory that wraps an upstream [DataSource.Factory] with decryption support.
     *
     * @param decryptorFactory A [ByteSink.Factory] to create decryption sinks.
     * @param upstream The underlying data source factory.
     */
    class DecryptingDataSourceFactory(
        private val decryptorFactory: ByteSink.Factory,
        private val upstream: DataSource.Factory,
    ) : DataSource.Factory {
        override fun createDataSource(): DataSource =
            DecryptingDataSource(
                decryptorFactory,
                upstream.createDataSource(),
            )
    }
}
