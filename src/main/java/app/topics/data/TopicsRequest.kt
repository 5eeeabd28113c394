package app.topics.data

/** What TopicsDataSource asks the framework for. */
class TopicsRequest(val adsSdkName: String)
