/*
 * Starting simply delegates to the wrapped ClientResult's emit call.
 */
package control



import emitter.ClientResult
class ControllerWrapper(private val controller: ClientResult) {

  fun start() = controller.emit()
}
