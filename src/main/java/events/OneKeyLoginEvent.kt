package events

/**
 * Posted by OneKeyLoginHelper when the one-key auth page succeeds; content is the operator token
 * that LoginActivity exchanges for a login.
 */
class OneKeyLoginEvent(val content: String)
