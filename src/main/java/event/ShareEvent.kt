package event

/** Posted when a share has been made. */
class ShareEvent
