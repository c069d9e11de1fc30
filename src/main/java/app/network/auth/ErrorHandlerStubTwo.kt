/*
 * Declares a PaginationHandlerFactory implementation with no members of its own.
 */
package app.network.auth

import app.api3.PaginationHandlerFactory

class ErrorHandlerStubTwo : PaginationHandlerFactory
