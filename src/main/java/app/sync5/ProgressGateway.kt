package app.sync5

import app.progress.client.ProgressClient

/**
 * Single entry point for obtaining the ProgressClient used by progress sync.
 */
interface ProgressGateway {

    fun getBroker(): ProgressClient
}
