/*
 * Supplies the report player broker's parts: one configuration is the source of the player engine,
 * report receivers and item metadata source; the engine is wrapped in a report dispatcher serving
 * as the progress flow source, and the three are joined in a binder context that a broker starter
 * wraps.
 */
package app.mapping2

import app.evronix.EvroNixConfiguration
import app.interactor.Mapper
import app.player.PlayerEngine
import app.sync.listen.ProgressListener
import app.sync.progress.ProgressFlowSource
import metadata.spi.BinderContext
import metadata.spi.ItemMetadataSource
import metadata.spi.MappingResult
import player.report.DefaultPlayerReportDispatcher
import report.broker.BrokerStarter
import report.broker.DefaultEvroNix

/*
 * The modules of the report player broker's component, as its generated providers call them.
 */

class CacheModule(private val configuration: EvroNixConfiguration) {
    fun provideEvroNixConfiguration(): EvroNixConfiguration = configuration
}

class ClientModule {
    fun providePlayerEngine(configuration: EvroNixConfiguration): PlayerEngine = configuration.playerEngine

    /**
     * Each call wraps the engine in a new dispatcher.
     */
    fun provideProgressFlowSource(engine: PlayerEngine): ProgressFlowSource = DefaultPlayerReportDispatcher(engine)
}

class MappingModule {
    fun provideItemMetadataSource(configuration: EvroNixConfiguration): ItemMetadataSource =
        configuration.reportMetadataProvider

    fun provideReportReceivers(configuration: EvroNixConfiguration): List<ProgressListener> =
        configuration.reportReceivers

    fun createBinderContext(
        progressFlowSource: ProgressFlowSource,
        reportReceivers: List<ProgressListener>,
        itemMetadataSource: ItemMetadataSource,
    ): BinderContext = DefaultEvroNix(progressFlowSource, reportReceivers, itemMetadataSource)
}

class StoreFactory {
    fun createMappingResult(context: BinderContext): MappingResult = BrokerStarter(context)
}

class ServiceModule {
    /**
     * Nothing starts when the mapper is made; each execute() calls start() on the result it
     * captured.
     */
    fun provideMapper(result: MappingResult): Mapper = Mapper { result.start() }
}
