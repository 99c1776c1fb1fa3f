package events

/** Asks the home pager to go back one page. */
class PreviousTabEvent
