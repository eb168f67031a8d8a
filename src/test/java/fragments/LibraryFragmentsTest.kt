/*
 * Plain JVM tests for small library pieces, with no Robolectric runner. They cover a sorted int
 * array search, a combined context of two elements, a runner that turns a suspending data source
 * call into a future, and equality of a work id and state key. Named gives each element a key of
 * its own so that lookups by key can be checked.
 */
package fragments

import androidx.work.WorkInfo
import app.coroutine.ApiRequestRunner
import app.query.IdStateKey
import app.util.SortedArrays
import coroutine.context.CombinedContext
import coroutine.context.ContextElement
import coroutine.context.ContextKey
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import app.coroutine.DataSource
import app.coroutine.ApiRequest

class LibraryFragmentsTest {
    /**
     * Each instance makes a new anonymous key object, so no two Named elements share a key;
     * toString gives the name the context prints.
     */
    private class Named(private val name: String) : ContextElement {
        override val key: ContextKey = object : ContextKey {}
        override fun toString() = name
    }

    @Test
    fun binarySearchGivesIndexOrInsertionComplement() {
        val array = intArrayOf(1, 3, 7)
        // 5 is not among the first 3 elements of [1, 3, 7]; it would go at index 2, so the result
        // is -(2) - 1 = -3.
        assertEquals(-3, SortedArrays.binarySearchInts(array, 3, 5))
        assertEquals(1, SortedArrays.binarySearchInts(array, 3, 3))
    }

    @Test
    fun combinedContextFindsPrintsDropsAndCompares() {
        val a = Named("A")
        val b = Named("B")
        // Built with b first, yet the checks show lookups find both, dropping b's key leaves a
        // alone, and it equals, with the same hash, the context built the other way round.
        val context = CombinedContext(b, a)
        assertSame(a, context[a.key])
        assertSame(b, context[b.key])
        assertEquals("[A, B]", context.toString())
        assertSame(a, context.minusKey(b.key))
        assertEquals(CombinedContext(a, b), context)
        assertEquals(CombinedContext(a, b).hashCode(), context.hashCode())
    }

    @Test
    fun searchCompletesWithTheDataSourceResult() {
        val runner = ApiRequestRunner(object : DataSource {
            override suspend fun search(request: ApiRequest): Any? = "result"
        })
        // get waits at most 10 seconds, so a future that never completes fails the test instead of
        // hanging it.
        assertEquals("result", runner.search(object : ApiRequest {}).get(10, TimeUnit.SECONDS))
    }

    @Test
    fun idStateKeysWithTheSameIdAndStateAreEqual() {
        fun key(id: String, state: WorkInfo.State) = IdStateKey().apply { workSpecId = id; this.state = state }
        assertEquals(key("w", WorkInfo.State.RUNNING), key("w", WorkInfo.State.RUNNING))
        assertEquals(key("w", WorkInfo.State.RUNNING).hashCode(), key("w", WorkInfo.State.RUNNING).hashCode())
        assertNotEquals(key("w", WorkInfo.State.RUNNING), key("w", WorkInfo.State.BLOCKED))
    }
}
