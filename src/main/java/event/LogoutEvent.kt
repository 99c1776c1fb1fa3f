package event

/** Posted when the user logs out. */
class LogoutEvent
