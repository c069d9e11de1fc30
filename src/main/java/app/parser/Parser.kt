package app.parser

/**
 * The client's response parser slot; nothing in the SDK provides or reads one.
 */
interface Parser
