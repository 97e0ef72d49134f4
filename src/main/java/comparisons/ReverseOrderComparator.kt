/*
 * Orders Comparable values in reverse by calling b.compareTo(a); reversed() returns
 * NaturalOrderComparator.
 */
package comparisons

/**
 * Reversed [Comparator] for [Comparable] objects.
 */
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator


}
