/*
 * Wraps a CommentRepository, kept as a private constructor property.
 */
package app.product



import repository.CommentRepository
class ProductRepositoryHolder(private val productRepository: CommentRepository)
