package m1

typealias AppUpdateEvent = event.AppUpdateEvent
