package app.api3

/*
 * The pagination helpers that the API client's graph hands to its paginated repositories; no call
 * reaches them, so they declare no members.
 */

interface PaginationHandlerFactory

interface PaginationRangeComposer

interface PaginationSimulator
