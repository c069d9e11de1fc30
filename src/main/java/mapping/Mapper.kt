package mapping

/**
 * A conversion from one model to another, called like a function: mapper(input).
 */
typealias Mapper<I, O> = (I) -> O

/**
 * Builds a mapper from a body that reads the input as this.
 */
fun <I, O> build(body: I.() -> O): Mapper<I, O> = { it.body() }
