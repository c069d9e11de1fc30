/*
 * Builds a Dagger event-listener component from the supplied configuration, keeps it in a
 * singleton field, and then passes the given client to that component's onEvent handler.
 */
package api.client

import app.api.ApiClientImpl
import app.di3.ConfigProvider
import app.events.DaggerEventListenerComponent
import app.events3.EventListener
import network.config.ApiClientConfiguration

object ApiClientInitializer {
  private lateinit var apiClientComponent: EventListener

  fun initialize(btApiClient: ApiClientImpl, config: ApiClientConfiguration) {
    apiClientComponent = DaggerEventListenerComponent.builder()
        .configModule(ConfigProvider(config))
        .build()
    apiClientComponent.onEvent(btApiClient)
  }
}
