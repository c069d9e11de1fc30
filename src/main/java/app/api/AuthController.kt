package app.api

/**
 * The client's authorization flow; it exists only when an auth configuration is given.
 */
interface AuthController
