package comparisons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparisonsTest {
    private data class Seat(val game: String?, val price: Int)

    @Test
    fun compareValuesByFallsThroughSelectorsAndSortsNullsFirst() {
        val byGameThenPrice = Comparator<Seat> { a, b -> compareValuesBy(a, b, { it.game }, { it.price }) }
        val seats = listOf(Seat("b", 1), Seat("a", 9), Seat(null, 5), Seat("a", 2))
        assertEquals(
            listOf(Seat(null, 5), Seat("a", 2), Seat("a", 9), Seat("b", 1)),
            seats.sortedWith(byGameThenPrice),
        )
        assertEquals(0, compareValuesBy(Seat("a", 1), Seat("a", 1), { it.game }, { it.price }))
    }

    @Test(expected = IllegalArgumentException::class)
    fun compareValuesByNeedsASelector() {
        compareValuesBy(Seat("a", 1), Seat("b", 2))
    }

    @Test
    fun naturalOrderAndItsReverse() {
        val natural = naturalOrder<Int>()
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).sortedWith(natural))
        assertEquals(listOf(3, 2, 1), listOf(3, 1, 2).sortedWith(natural.reversed()))
        assertSame(natural, natural.reversed().reversed())
        assertTrue(compareNullable(null, 1 as Comparable<Any>) < 0)
    }
}
