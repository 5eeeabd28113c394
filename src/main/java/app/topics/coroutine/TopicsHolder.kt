package app.topics.coroutine

import app.topics.data.TopicsRepository

/** Holds the source that TopicsSuspendLambda asks for topics. */
class TopicsHolder(val dataSource: TopicsRepository)
