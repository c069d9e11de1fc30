/*
 * Gives access to the ProgressClient that the progress sync layer hands out.
 */
package app.sync5



import sync.ProgressClient
interface ProgressGateway {

    fun getBroker(): ProgressClient
}
