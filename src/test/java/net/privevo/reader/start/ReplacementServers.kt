package net.privevo.reader.start

import net.privevo.reader.PrivevoSettings
import net.privevo.reader.viewmodel.SwitchEnvViewModel
import net.privevo.standin.backend.GraphqlBackend
import net.privevo.standin.command.CommandServer
import net.privevo.standin.partner.PartnerAudioServer

/**
 * Starts the replacement servers of stubs/ on loopback and points the app at them through its own settings: the
 * switch-environment screen's custom environment, with each server's address stored beside it.
 */
object ReplacementServers {
    /** The GraphQL stand-in that the app is pointed at: one per sandbox, as the app builds its GraphQL client once. */
    lateinit var backend: GraphqlBackend
        private set

    /** The partner audio stand-in that the app was last pointed at. */
    lateinit var audio: PartnerAudioServer
        private set

    fun startAndPointAppAtThem() {
        if (!::backend.isInitialized) backend = GraphqlBackend.start(0)
        val command = CommandServer.start(0)
        audio = PartnerAudioServer.start(0)
        PrivevoSettings.setStagingEnv(SwitchEnvViewModel.STAGING_CUSTOM)
        PrivevoSettings.setStagingEnvGraphQlUrlCustom(backend.url())
        PrivevoSettings.setStagingEnvCNCUrlCustom(command.commandUrl)
        PrivevoSettings.setStagingEnvMetricsUrlCustom(command.metricsUrl)
        PrivevoSettings.setStagingEnvBeatUrlCustom(audio.baseUrl)
        println("servers: graphql ${backend.url()}, command ${command.commandUrl}, audio ${audio.baseUrl}")
    }
}
