package control

import app.controller.ClientResult

class ControllerWrapper(private val controller: ClientResult) {

  fun stop() = controller.stop()
}
