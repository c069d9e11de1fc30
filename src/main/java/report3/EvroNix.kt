package report3

/** The report player broker, once ReportPlayerBroker.init has started it. */
interface EvroNix
