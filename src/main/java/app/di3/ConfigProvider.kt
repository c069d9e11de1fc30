/*
 * Holds one client configuration and returns it, and reads the auth section of any configuration
 * passed in.
 */
package app.di3

import network.config.ApiClientConfiguration
import network.config.AuthConfiguration

public class ConfigProvider(
    private val config: ApiClientConfiguration
) {

    fun resolveClientConfig(clientConfig: ApiClientConfiguration): AuthConfiguration? =
        clientConfig.authConfiguration

    fun provideConfig(): ApiClientConfiguration = config
}
