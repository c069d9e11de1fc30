package app.analytics

/**
 * Listening reports, once AnalyticsBootstrap.initialize has started them.
 */
interface AnalyticsTracker
