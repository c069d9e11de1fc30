package metadata.spi

/** What starts the report broker's engine. */
interface MappingResult {
    fun start()
}
