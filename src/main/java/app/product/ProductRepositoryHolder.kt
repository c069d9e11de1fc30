package app.product

import app.comment.CommentRepository

/**
 * Holds a CommentRepository passed in at construction and exposes nothing else.
 */
class ProductRepositoryHolder(private val productRepository: CommentRepository)
