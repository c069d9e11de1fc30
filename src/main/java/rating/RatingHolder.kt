/*
 * Holds a private RatingRepository that is passed in at construction.
 */
package rating



import repository.RatingRepository
class RatingHolder(private val ratingRepository: RatingRepository)
