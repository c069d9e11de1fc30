/*
 * Names the reasons a report dispatch can be triggered, from playback events to periodic updates.
 */
package app.report.dispatch

enum class DispatchReason {
    PERIODIC_UPDATE,
    PAUSE,
    STOP,
    END,
    SEEK,
    ITEM_SUBMIT_PAUSED,
    ITEM_SUBMIT_ACTIVE,
    ITEM_BEFORE_SUBMIT_PAUSED,
    ITEM_BEFORE_SUBMIT_ACTIVE,
    ERROR,
    SPEED_CHANGE,
    DESTROY,
    BUFFERING
}
