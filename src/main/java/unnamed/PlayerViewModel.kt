package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The video player (extras url, title, courseId, videoId): resolves the video's ref to a playable
 * URL through [urlResolver] and records the video as watched once it has been played through.
 */
class PlayerViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val urlResolver: MediaUrlResolver,
    val sessions: SessionRepository,
) : ViewModel() {

    private val courseId: String? = savedStateHandle["courseId"]
    private val videoId: String? = savedStateHandle["videoId"]

    /** Set once the watched event has been sent for this screen. */
    var completed = false

    /**
     * Records VIDEO_WATCHED for the course's video, once per screen. A video opened without a
     * course or video id records nothing; failures are ignored.
     */
    fun markCompleted() {
        if (completed) return
        val course = courseId ?: return
        val video = videoId ?: return
        completed = true
        viewModelScope.launch {
            runCatching { sessions.recordSession(course, video, EventType.VIDEO_WATCHED) }
        }
    }
}
