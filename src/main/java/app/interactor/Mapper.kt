package app.interactor

/** The report player broker's interactor: execute() sets reporting going. */
fun interface Mapper {
    fun execute()
}
