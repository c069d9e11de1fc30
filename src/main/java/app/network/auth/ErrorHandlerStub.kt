/*
 * Declares a PaginationRangeComposer implementation with no members of its own.
 */
package app.network.auth

import app.api3.PaginationRangeComposer

class ErrorHandlerStub : PaginationRangeComposer
