/*
 * The class ranks event IDs by their position in two fixed ordered lists and turns that position
 * into a level of 2, 1 or 0. Static blocks fill sortMessages and sortLastEvents once when the
 * class loads. The level methods find an ID with indexOf and compare its index with the indexes of
 * marker IDs in the same list. getLastEventLevelFromID searches sortMessages before
 * sortLastEvents, and main passes sortMessages to a SortedList with a numeric comparator and
 * prints what its iterator returns.
 */
package sclass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;


public class SortEpID
{
    /**
     * Order matters here, because an entry's index decides its level. The eight entries before ID
     * 5 are level 2, indexes 8 to 52 (ID 5 up to 315) are level 1, and ID 17 onward is level 0.
     * The list holds 78 distinct IDs, and moving an entry across ID 5 or ID 17 changes its level.
     */
    public static final ArrayList sortMessages = new ArrayList();

    static
    {
        sortMessages.add(new Integer(1));
        sortMessages.add(new Integer(2));
        sortMessages.add(new Integer(3));
        sortMessages.add(new Integer(4));
        sortMessages.add(new Integer(205));
        sortMessages.add(new Integer(209));
        sortMessages.add(new Integer(208));
        sortMessages.add(new Integer(207));
        sortMessages.add(new Integer(5));
        sortMessages.add(new Integer(16));
        sortMessages.add(new Integer(7));
        sortMessages.add(new Integer(8));
        sortMessages.add(new Integer(45));
        sortMessages.add(new Integer(9));
        sortMessages.add(new Integer(10));
        sortMessages.add(new Integer(12));
        sortMessages.add(new Integer(13));
        sortMessages.add(new Integer(11));
        sortMessages.add(new Integer(14));
        sortMessages.add(new Integer(15));
        sortMessages.add(new Integer(33));
        sortMessages.add(new Integer(35));
        sortMessages.add(new Integer(36));
        sortMessages.add(new Integer(44));
        sortMessages.add(new Integer(37));
        sortMessages.add(new Integer(38));
        sortMessages.add(new Integer(39));
        sortMessages.add(new Integer(40));
        sortMessages.add(new Integer(41));
        sortMessages.add(new Integer(42));
        sortMessages.add(new Integer(49));
        sortMessages.add(new Integer(50));
        sortMessages.add(new Integer(51));
        sortMessages.add(new Integer(34));
        sortMessages.add(new Integer(52));
        sortMessages.add(new Integer(53));
        sortMessages.add(new Integer(54));
        sortMessages.add(new Integer(55));
        sortMessages.add(new Integer(57));
        sortMessages.add(new Integer(58));
        sortMessages.add(new Integer(56));
        sortMessages.add(new Integer(43));
        sortMessages.add(new Integer(206));

        sortMessages.add(new Integer(203));
        sortMessages.add(new Integer(204));
        sortMessages.add(new Integer(301));
        sortMessages.add(new Integer(303));
        sortMessages.add(new Integer(305));
        sortMessages.add(new Integer(307));
        sortMessages.add(new Integer(309));
        sortMessages.add(new Integer(311));
        sortMessages.add(new Integer(313));
        sortMessages.add(new Integer(315));
        sortMessages.add(new Integer(17));
        sortMessages.add(new Integer(6));
        sortMessages.add(new Integer(18));
        sortMessages.add(new Integer(19));

        sortMessages.add(new Integer(20));
        sortMessages.add(new Integer(21));
        sortMessages.add(new Integer(22));
        sortMessages.add(new Integer(23));
        sortMessages.add(new Integer(24));
        sortMessages.add(new Integer(25));
        sortMessages.add(new Integer(26));
        sortMessages.add(new Integer(27));
        sortMessages.add(new Integer(28));
        sortMessages.add(new Integer(29));
        sortMessages.add(new Integer(30));
        sortMessages.add(new Integer(31));
        sortMessages.add(new Integer(32));
        sortMessages.add(new Integer(302));
        sortMessages.add(new Integer(304));
        sortMessages.add(new Integer(306));
        sortMessages.add(new Integer(308));
        sortMessages.add(new Integer(310));
        sortMessages.add(new Integer(312));
        sortMessages.add(new Integer(314));
        sortMessages.add(new Integer(316));
    }

    /**
     * This list holds IDs 401 to 425, none of which appear in sortMessages. The 17 entries before
     * 402 rate level 2, 402 alone rates 1, and 401 onward rates 0.
     */
    public static final ArrayList sortLastEvents = new ArrayList();

    static
    {
        sortLastEvents.add(new Integer(418));
        sortLastEvents.add(new Integer(419));
        sortLastEvents.add(new Integer(420));
        sortLastEvents.add(new Integer(421));
        sortLastEvents.add(new Integer(422));
        sortLastEvents.add(new Integer(423));
        sortLastEvents.add(new Integer(424));
        sortLastEvents.add(new Integer(425));
        sortLastEvents.add(new Integer(417));
        sortLastEvents.add(new Integer(409));
        sortLastEvents.add(new Integer(410));
        sortLastEvents.add(new Integer(411));
        sortLastEvents.add(new Integer(412));
        sortLastEvents.add(new Integer(413));
        sortLastEvents.add(new Integer(414));
        sortLastEvents.add(new Integer(415));
        sortLastEvents.add(new Integer(416));
        sortLastEvents.add(new Integer(402));
        sortLastEvents.add(new Integer(401));
        sortLastEvents.add(new Integer(403));
        sortLastEvents.add(new Integer(404));
        sortLastEvents.add(new Integer(405));
        sortLastEvents.add(new Integer(406));
        sortLastEvents.add(new Integer(407));
        sortLastEvents.add(new Integer(408));
    }

    /**
     * For example, 205 sits at index 4 and returns 2, 45 at index 12 returns 1, and 6 at index 54
     * returns 0. An unknown ID gives index -1 and so level 0.
     */
    public static int getEventLevelFromID(int epId)
    {
        int index = sortMessages.indexOf(new Integer(epId));

        return getEventLevelFromIndex(index);
    }

    public static int getEventLevelFromIndex(int index)
    {
        // indexOf returns -1 for a missing ID, and that case must be caught here, since -1 would
        // otherwise pass the next test and count as level 2.
        if (index == -1)
        {
            return 0;
        }
        // The thresholds are looked up on every call rather than stored. If ID 5 were taken out of
        // the list, its indexOf would be -1, this comparison could never hold, and the level-2
        // tier would disappear; removing ID 17 would do the same to the next tier.
        if (index < sortMessages.indexOf(new Integer(5)))
        {
            return 2;
        }
        if (index < sortMessages.indexOf(new Integer(17)))
        {
            return 1;
        }
        return 0;
    }

    /**
     * The method returns -1 for any index outside 0 to getEventSize() - 1, so callers can walk the
     * list by index without a bounds error.
     */
    public static int getEpIDFromIndex(int index)
    {
        if (index >= 0 && index < sortMessages.size())
        {
            return ((Integer)sortMessages.get(index)).intValue();
        }
        return -1;
    }

    public static int getEventSize()
    {
        return sortMessages.size();
    }

    /**
     * The two lists share no ID, so the search order matters only if an ID is later added to both,
     * in which case sortMessages would win.
     */
    public static int getLastEventLevelFromID(int id)
    {
        int index = sortMessages.indexOf(new Integer(id));
        if (index == -1)
        {
            index = sortLastEvents.indexOf(new Integer(id));
            return getLastEventLevelFromIndex(index);
        }
        return getEventLevelFromIndex(index);
    }

    private static int getLastEventLevelFromIndex(int index)
    {
        if (index == -1)
        {
            return 0;
        }
        // For example, 420 is at index 2, below 402's index of 17, giving 2. 402 at index 17 is
        // below 401's index of 18, giving 1. 405 at index 21 gives 0.
        if (index < sortLastEvents.indexOf(new Integer(402)))
        {
            return 2;
        }
        if (index < sortLastEvents.indexOf(new Integer(401)))
        {
            return 1;
        }
        return 0;
    }

    public static void main(String[] args)
    {
        SortedList sortedList = new SortedList();

        // The comparator orders elements numerically through Integer.compareTo. Its casts need
        // every element to be an Integer, as all entries of sortMessages are.
        sortedList.setComparator(new Comparator()
            {
                public boolean equals(Object obj)
                {
                    return false;
                }

                public int compare(Object o1, Object o2)
                {
                  return ((Integer)o1).compareTo((Integer)o2);
                }
            });

        sortedList.addAll(SortEpID.sortMessages);
        sortedList.sort();

        Iterator ir = sortedList.iterator();

        while(ir.hasNext())
        {
            Integer sortedResult = (Integer)ir.next();
            System.out.println("Event Id=" + sortedResult);
        }
    }
}
