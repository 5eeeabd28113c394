/*
 * Tests the topics request path against a Robolectric shadow of TopicsManager whose answer each
 * test sets through companion fields. A request wraps the data source in a TopicsHolder and runs
 * TopicsSuspendLambda as an async block inside runBlocking. The test therefore blocks until the
 * callback delivers a result or an exception.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import org.robolectric.RuntimeEnvironment
import app.topics.coroutine.TopicsHolder
import app.topics.coroutine.TopicsSuspendLambda
import app.topics.data.TopicInfo
import app.topics.data.TopicsDataSource
import app.topics.data.TopicsRequest
import app.topics.data.TopicsResponse
import java.util.concurrent.Executor
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TopicsDataSourceTest.FrameworkTopics::class])
class TopicsDataSourceTest {
    /** The framework's topics service: answers with the topics or the error a test sets. */
    @Implements(TopicsManager::class)
    class FrameworkTopics {
        /**
         * Records the SDK name and answers through the given executor with either the error that
         * was set or a response built from the topics that were set.
         */
        @Implementation
        fun getTopics(request: GetTopicsRequest, executor: Executor, callback: OutcomeReceiver<GetTopicsResponse, Exception>) {
            sdkName = request.adsSdkName
            executor.execute {
                val failure = error
                if (failure != null) callback.onError(failure) else callback.onResult(GetTopicsResponse.Builder(topics).build())
            }
        }

        companion object {
            /**
             * These fields are shared by all tests and are not reset between them, so each test
             * sets error before it requests.
             */
            var sdkName: String? = null
            var error: Exception? = null
            var topics: List<Topic> = emptyList()
        }
    }

    /**
     * Lets the test build a TopicsDataSource around the shadowed manager.
     */
    private class Source(manager: TopicsManager) : TopicsDataSource(manager)

    private fun request(sdk: String): Any = runBlocking {
        val holder = TopicsHolder(Source(TopicsManager.get(RuntimeEnvironment.getApplication())))
        async(block = TopicsSuspendLambda(holder, TopicsRequest(sdk))).await()
    }

    @Test
    fun topicsComeBackInTheFrameworksOrder() {
        FrameworkTopics.error = null
        FrameworkTopics.topics = listOf(Topic(2, 5, 10230), Topic(3, 6, 10042))
        // Topic takes the taxonomy version, the model version and then the topic id, while
        // TopicInfo puts the topic id first; the list order must be kept.
        assertEquals(TopicsResponse(listOf(TopicInfo(10230, 2, 5), TopicInfo(10042, 3, 6))), request("ads.sdk"))
        assertEquals("ads.sdk", FrameworkTopics.sdkName)
    }

    @Test
    fun frameworkErrorIsRethrown() {
        val failure = IllegalStateException("topics off")
        FrameworkTopics.error = failure
        val thrown = runCatching { request("") }.exceptionOrNull()!!
        // Only the class and message are compared, so the exception may be a different instance
        // after passing through the coroutine.
        assertEquals(failure.javaClass, thrown.javaClass)
        assertEquals("topics off", thrown.message)
    }
}
