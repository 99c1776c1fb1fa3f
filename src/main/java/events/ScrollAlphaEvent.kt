package events

/** Scroll position of the home page as a header alpha (0 = transparent). */
class ScrollAlphaEvent(var alpha: Int)
