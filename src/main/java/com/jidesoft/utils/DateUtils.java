/*
 * Answers whether a calendar's instant falls in the current or a neighbouring day, week, month,
 * quarter or year. Each public check passes a period and an offset to isIn. isIn uses periodStart
 * to cut both the given instant and the current time back to the start of their periods, then
 * compares the two start instants. Only the current time's start is moved by the offset. Both
 * starts come from a fresh default Calendar, so the passed calendar's own zone and first weekday
 * play no part.
 */
package com.jidesoft.utils;

import java.util.Calendar;

/**
 * Tells where a date lies against the current date, in the default time zone and locale.
 */
public class DateUtils {
    /**
     * Marks quarters in periodStart's switch; Calendar field constants are not negative, so it
     * cannot clash with the fields used there.
     */
    private static final int QUARTER = -1;

    public static boolean isToday(Calendar calendar) {
        return isIn(calendar, Calendar.DATE, 0);
    }

    public static boolean isTomorrow(Calendar calendar) {
        return isIn(calendar, Calendar.DATE, 1);
    }

    public static boolean isThisWeek(Calendar calendar) {
        return isIn(calendar, Calendar.WEEK_OF_YEAR, 0);
    }

    public static boolean isLastWeek(Calendar calendar) {
        return isIn(calendar, Calendar.WEEK_OF_YEAR, -1);
    }

    public static boolean isThisMonth(Calendar calendar) {
        return isIn(calendar, Calendar.MONTH, 0);
    }

    public static boolean isLastMonth(Calendar calendar) {
        return isIn(calendar, Calendar.MONTH, -1);
    }

    public static boolean isThisQuarter(Calendar calendar) {
        return isIn(calendar, QUARTER, 0);
    }

    public static boolean isLastQuarter(Calendar calendar) {
        return isIn(calendar, QUARTER, -1);
    }

    public static boolean isThisYear(Calendar calendar) {
        return isIn(calendar, Calendar.YEAR, 0);
    }

    public static boolean isLastYear(Calendar calendar) {
        return isIn(calendar, Calendar.YEAR, -1);
    }

    /**
     * Checks if the calendar lies in the period that is the given number of periods away from the current one.
     */
    private static boolean isIn(Calendar calendar, int period, int amount) {
        // Example for isLastMonth: now in March gives March 1 moved back to February 1, and a
        // calendar in February also starts on February 1, so the two values match.
        return periodStart(calendar.getTimeInMillis(), period, 0) == periodStart(System.currentTimeMillis(), period, amount);
    }

    /**
     * Gets the start of the period that holds the time, moved by the given number of periods.
     */
    private static long periodStart(long time, int period, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case Calendar.WEEK_OF_YEAR:
                // Steps back at most six days to the locale's first weekday, then moves by whole
                // weeks.
                while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                    c.add(Calendar.DATE, -1);
                }
                c.add(Calendar.DATE, 7 * amount);
                break;
            case QUARTER:
                c.set(Calendar.DATE, 1);
                // Rounds the month index down to its quarter's first month, so index 7 gives 7 / 3
                // * 3 = 6; the day was set to 1 first so that a day such as 31 cannot roll into
                // the next month when the month changes.
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
                c.add(Calendar.MONTH, 3 * amount);
                break;
            case Calendar.MONTH:
                c.set(Calendar.DATE, 1);
                c.add(Calendar.MONTH, amount);
                break;
            case Calendar.YEAR:
                c.set(Calendar.DAY_OF_YEAR, 1);
                c.add(Calendar.YEAR, amount);
                break;
            default:
                // Days, and any period without its own case, keep the midnight start and move by
                // whole days.
                c.add(Calendar.DATE, amount);
        }
        return c.getTimeInMillis();
    }
}
