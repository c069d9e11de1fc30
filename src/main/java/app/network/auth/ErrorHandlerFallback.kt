/*
 * Declares a PaginationSimulator implementation with no members of its own.
 */
package app.network.auth

import app.api3.PaginationSimulator

class ErrorHandlerFallback : PaginationSimulator
