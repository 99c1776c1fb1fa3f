package events

/** Posted when the city web page scrolls horizontally. */
class WebScrollEvent(val horizontal: Boolean)
