package comparisons

/**
 * Natural order [Comparator] for [Comparable] objects.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns the shared reverse instance, so reversing twice yields this same object.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator


}
