/*
 * Fetches topics from the platform TopicsManager by suspending: it turns the library request into
 * a GetTopicsRequest, waits for the manager's callback, and copies each returned topic's id,
 * taxonomy version and model version into a TopicsResponse.
 */
package app.topics.data

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import executor.TaskExecutor
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsDataSource(val mTopicsManager: TopicsManager) : TopicsRepository() {

    override suspend fun getTopics(topicsRequest: TopicsRequest): TopicsResponse {
        return fetchTopics(topicsRequest)
    }

    private suspend fun fetchTopics(topicRequest: TopicsRequest): TopicsResponse {
        val req: GetTopicsRequest = buildRequest(topicRequest)
        // This suspends until the outcome receiver resumes cont, and a new TaskExecutor is
        // created for every call.
        val receiver: GetTopicsResponse = suspendCancellableCoroutine { cont ->
            mTopicsManager.getTopics(
                req,
                TaskExecutor(8),
                cont.asOutcomeReceiver()
            )
        }
        // An error from the manager resumes the coroutine with an exception, so this point is not
        // reached; an empty response gives an empty list, and order follows the response.
        val r = ArrayList<TopicInfo>()
        for (topic in receiver.getTopics()) {
            val info = TopicInfo(
                topic.getTopicId(),
                topic.getTaxonomyVersion(),
                topic.getModelVersion()
            )
            r.add(
                info
            )
        }
        return TopicsResponse(r)
    }

    /**
     * Open so a subclass can set more builder fields; the base version sets only the SDK name.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
        return builder.build()
    }
}
