package app.topics.data

/** One topic, in the order TopicsDataSource passes its values. */
data class TopicInfo(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
