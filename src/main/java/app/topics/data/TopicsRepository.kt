package app.topics.data

/** Gives the topics the ads framework chose for this app (TopicsDataSource asks the framework). */
abstract class TopicsRepository {
    abstract suspend fun getTopics(topicsRequest: TopicsRequest): TopicsResponse
}
