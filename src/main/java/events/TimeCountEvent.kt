package events

/**
 * Seconds left before another login SMS code may be requested, posted each second by
 * LoginActivity's countdown; 0 when it ends.
 */
class TimeCountEvent(val count: Int)
