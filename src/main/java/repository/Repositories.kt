package repository

/*
 * The catalogue repositories of the API client. The client's graph builds one of each, but no
 * call of the SDK or the app reaches them, so they declare no members.
 */

interface ActorRepository

interface BannerRepository

interface CatalogRepository

interface CommentRepository

interface FavoriteRepository

interface MigrationRepository

interface RatingRepository

interface ReleaseRepository

interface TrackRepository

interface DimensionsProvider
