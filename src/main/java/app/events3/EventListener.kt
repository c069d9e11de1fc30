/*
 * Declares a single callback, onEvent, that receives an ApiClientImpl instance.
 */
package app.events3

import app.api.ApiClientImpl

interface EventListener {
    fun onEvent(eventManager: ApiClientImpl)
}
