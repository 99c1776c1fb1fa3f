package culture

/**
 * Posted by OneKeyLoginHelper when the one-key auth page succeeds; content is the operator token
 * that LoginActivity exchanges for a login.
 */
class CultureTabsFragment(val content: String)
