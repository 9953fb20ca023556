/*
 * Tests g_2 sending a batch of files through w, with retry state t built on d_2. A failed send
 * stores System.nanoTime in retry.a and raises the count in retry.b. A send inside the back-off
 * window returns false without calling the sender. A successful send resets both the stamp and the
 * count to 0, while keeping the same delay and policy objects.
 */
package d.c.a.c

import i.a.a.a.p.c.o.d_2 as Retries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class RetrySenderTest {
    @Test
    fun sendsOnlyOutsideTheBackOffWindowAndResetsOnSuccess() {
        val outcomes = ArrayDeque(listOf(false, true))
        var sends = 0
        val sender = object : w() {
            override fun a(files: List<File>): Boolean { sends++; return outcomes.removeFirst() }
        }
        // With zero retries there is no wait; after one failure the wait is 60000 ms.
        val backoff = Retries.Delay { retries -> if (retries == 0) 0L else 60_000L }
        val policy = object : Retries.Policy {}
        val retry = t(Retries(backoff, policy))
        val send = g_2(sender, retry)
        val files = listOf(File("batch"))

        val before = System.nanoTime()
        assertFalse(send.a(files)) // sent and failed: the time is stamped, the count bumped
        assertEquals(1, sends)
        assertTrue(retry.a >= before)
        assertEquals(1, retry.b.a)
        assertSame(backoff, retry.b.b)
        assertSame(policy, retry.b.c)

        assertFalse(send.a(files)) // inside the 60 s back-off: not sent
        assertEquals(1, sends)
        assertEquals(1, retry.b.a)

        // This moves the stamp back 61 s, in nanoseconds, one second beyond the 60 s delay.
        retry.a -= 61_000_000_000L // the back-off has passed
        assertTrue(send.a(files))
        assertEquals(2, sends)
        // After a success the stamp is 0 and the count is 0, which restores the zero-wait first
        // case.
        assertEquals(0L, retry.a)
        assertEquals(0, retry.b.a)
        assertSame(backoff, retry.b.b)
    }
}
