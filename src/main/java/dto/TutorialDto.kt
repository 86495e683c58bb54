package dto

import com.google.gson.annotations.SerializedName

/** Data of GET v2/tutorial/courses. */
data class CoursesDto(@SerializedName("courses") val courses: List<CourseDto>)

data class CourseDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("videos") val videos: List<TutorialVideoDto>
)

data class TutorialVideoDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("isSeen") val isSeen: Boolean
)

/** Data of GET v2/tutorial/video/unseen and POST v2/tutorial/video/{id}/seen: videos not seen yet. */
data class UnseenVideoCountDto(@SerializedName("count") val count: Int)

/** Data of GET v2/tutorial/hint and body of POST v2/tutorial/hint/viewed: hint identifiers. */
data class TutorialHintsDto(@SerializedName("hints") val hints: List<String>)
