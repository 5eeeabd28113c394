package app.topics.data

/** The topics of a TopicsRequest, in the framework's order. */
data class TopicsResponse(val topics: List<TopicInfo>)
