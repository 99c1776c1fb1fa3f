package event

/** Posted by [EventManager] when the device is shaken. */
class ShakeEvent
