/*
 * Wraps one TopicsRequest as a suspend function; invoking it returns
 * repository.dataSource.getTopics for that request and ignores the scope.
 */
package app.topics.coroutine

import app.topics.data.TopicsRequest
import kotlinx.coroutines.CoroutineScope

class TopicsSuspendLambda(
    val repository: TopicsHolder,
    val request: TopicsRequest
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return repository.dataSource.getTopics(request)
    }
}
