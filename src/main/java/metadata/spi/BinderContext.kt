package metadata.spi

/** The report broker's engine: init() starts turning player segments into reports. */
interface BinderContext {
    fun init()
}
