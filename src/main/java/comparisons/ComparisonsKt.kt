package comparisons

/**
 * Compares two values using a list of selector functions with descending priority.
 * Sequentially compares the values as returned by the selector functions for each value
 * until non-equal values are found and returns the result of this comparison.
 * Returns `0` if all the selected values are equal.
 */

public fun <T> compareValuesBy(a: T, b: T, vararg selectors: ((T) -> Comparable<*>?)): Int {
    // Throws IllegalArgumentException when no selector is given, so a call with none fails instead
    // of returning 0.
    require(selectors.size > 0)
    return compareBySelectors(a, b, selectors)
}


/**
 * Selectors are tried in array order; later selectors are never invoked once an earlier one
 * decides.
 */
private fun <T> compareBySelectors(a: T, b: T, selectors: Array<out Function1<T, Comparable<*>?>>): Int {
    for (fn in selectors) {
        // Unchecked casts: if a selector returns values of unrelated types for a and b, compareTo
        // may throw ClassCastException.
        val v1 = fn(a) as Comparable<Any>?
        val v2 = fn(b) as Comparable<Any>?
        val diff = compareNullable(v1, v2)
        if (diff != 0) return diff
    }
    return 0
}

/**
 * Compares two optional [Comparable] values such that `null` values are always considered less
 * than any non-null value.
 */
public fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
    @Suppress("UNCHECKED_CAST")
    return when {
        // Identity check also covers both values being null, giving 0.
        a === b -> 0
        // Null sorts before any non-null value.
        a == null -> -1
        b == null -> +1
        else -> a.compareTo(b)
    }
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    // One shared instance serves every T; generic types are erased, so the cast is not checked at
    // runtime.
    return NaturalOrderComparator as Comparator<T>
}
