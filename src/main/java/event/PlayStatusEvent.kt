package event

/**
 * Read-aloud status posted by TtsHelper: status 1 on start or resume, 2 on stop or pause, with the
 * news index and list size. isPlaying is set while a voice test sample (not a news item) plays.
 */
class PlayStatusEvent @JvmOverloads constructor(
    val status: Int,
    val index: Int,
    val size: Int,
    val isPlaying: Boolean = false
)
