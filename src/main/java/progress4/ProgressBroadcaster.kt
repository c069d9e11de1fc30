/*
 * Contract for dispatching to any number of ProgressListener receivers in one call.
 */
package progress4

interface ProgressBroadcaster {
    fun dispatch(vararg receivers: ProgressListener)
}
