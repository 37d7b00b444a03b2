package sclass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A list that sort() puts in the order of its comparator.
 */
public class SortedList extends ArrayList
{
    /**
     * Null until setComparator is called, and then sort() needs elements that are Comparable.
     */
    private Comparator comparator;

    public void setComparator(Comparator comparator)
    {
        this.comparator = comparator;
    }

    /** Sorts with the comparator; without one, in the elements' natural order. */
    public void sort()
    {
        Collections.sort(this, comparator);
    }
}
