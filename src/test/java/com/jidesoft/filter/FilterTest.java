/*
 * Tests filters on single values, where isValueFiltered returns true for a value the filter hides.
 * Comparison filters are checked by value and through an object grouper. Date filters are checked
 * against the current date, and the "not.in" factory comes from the default FilterFactoryManager.
 * The last test turns filters into preference strings and back with FilterUtils. It expects equal
 * filters with the same names, and null for strings that cannot be used.
 */
package com.jidesoft.filter;

import com.jidesoft.grouper.ObjectGrouper;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.*;

public class FilterTest {
    /**
     * Groups a value by the length of its string form, so a filter set to use it compares lengths
     * instead of the values.
     */
    public static class LengthGrouper implements ObjectGrouper {
        public Object getValue(Object value) {
            return value.toString().length();
        }
    }

    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    @Test
    public void comparisonFiltersHideValuesOnTheWrongSide() {
        GreaterOrEqualFilter<Object> ge = new GreaterOrEqualFilter<Object>(5);
        // Numbers of other types are compared by value, as 4.9 and 5L are against the Integer 5;
        // null is hidden by a lower bound but kept by an upper bound.
        assertTrue(ge.isValueFiltered(4.9));
        assertFalse(ge.isValueFiltered(5L));
        assertTrue(ge.isValueFiltered(null));
        assertTrue(new GreaterThanFilter<Object>(5).isValueFiltered(5.0));
        assertFalse(new GreaterThanFilter<Object>("b").isValueFiltered("c"));
        LessOrEqualFilter<Object> le = new LessOrEqualFilter<Object>("m");
        assertFalse(le.isValueFiltered("a"));
        assertTrue(le.isValueFiltered("z"));
        assertFalse(le.isValueFiltered(null));

        GreaterThanFilter<Object> longer = new GreaterThanFilter<Object>(3);
        longer.setObjectGrouperName(LengthGrouper.class.getName());
        // "abc" has length 3, which is not greater than 3, so it is hidden; "abcd", with length 4,
        // is kept.
        assertTrue(longer.isValueFiltered("abc"));
        assertFalse(longer.isValueFiltered("abcd"));
    }

    @Test
    public void comparisonFiltersStricterThanAndEquals() {
        // A lower bound of 6 is stricter than 5, but a GreaterOrEqualFilter is not stricter than a
        // GreaterThanFilter even with the higher bound; equality needs the same class and value.
        assertTrue(new GreaterOrEqualFilter<Object>(6).stricterThan(new GreaterOrEqualFilter<Object>(5)));
        assertFalse(new GreaterOrEqualFilter<Object>(4).stricterThan(new GreaterOrEqualFilter<Object>(5)));
        assertFalse(new GreaterOrEqualFilter<Object>(6).stricterThan(new GreaterThanFilter<Object>(5)));
        assertTrue(new LessOrEqualFilter<Object>("a").stricterThan(new LessOrEqualFilter<Object>("b")));
        assertEquals(new GreaterThanFilter<Object>(5), new GreaterThanFilter<Object>(5));
        assertNotEquals(new GreaterThanFilter<Object>(5), new GreaterOrEqualFilter<Object>(5));
        assertNotEquals(new GreaterThanFilter<Object>(5), null);
    }

    @Test
    public void dateFiltersJudgeAgainstToday() {
        assertFalse(new TodayFilter<Object>().isValueFiltered(new Date()));
        assertTrue(new TodayFilter<Object>().isValueFiltered(daysFromNow(1)));
        // A value that is neither a Date nor a Calendar is hidden.
        assertTrue(new TodayFilter<Object>().isValueFiltered("today"));
        assertFalse(new TomorrowFilter<Object>().isValueFiltered(daysFromNow(1)));
        assertFalse(new LastWeekFilter<Object>().isValueFiltered(daysFromNow(-7)));
        assertTrue(new LastWeekFilter<Object>().isValueFiltered(new Date()));
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertFalse(new LastMonthFilter<Object>().isValueFiltered(lastMonth));
        // Three months back in all always lands in the previous quarter: from a day in May it
        // reaches February, whose quarter starts in January, three months before April.
        lastMonth.add(Calendar.MONTH, -2);
        assertFalse(new LastQuarterFilter<Object>().isValueFiltered(lastMonth));
        assertTrue(new LastYearFilter<Object>().isValueFiltered(new Date()));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertFalse(new LastYearFilter<Object>().isValueFiltered(lastYear));

        // Today counts as stricter than the wider periods and than itself, but not than Tomorrow.
        TodayFilter<Object> today = new TodayFilter<Object>();
        assertTrue(today.stricterThan(new ThisWeekFilter<Object>()));
        assertTrue(today.stricterThan(new ThisYearFilter<Object>()));
        assertTrue(today.stricterThan(new TodayFilter<Object>()));
        assertFalse(today.stricterThan(new TomorrowFilter<Object>()));
    }

    @Test
    public void notInFactoryHidesTheListedValues() {
        // The factory wraps an InFilter over the listed values in a NotFilter; an unknown factory
        // name gives null.
        Filter filter = FilterFactoryManager.getDefaultInstance().createFilter("not.in", String.class, "a", "b");
        assertTrue(filter instanceof NotFilter);
        assertTrue(((NotFilter) filter).getFilter() instanceof InFilter);
        assertTrue(filter.isValueFiltered("a"));
        assertFalse(filter.isValueFiltered("c"));
        assertEquals("not in", filter.getFilterFactory().getConditionString(Locale.ENGLISH));
        assertNull(FilterFactoryManager.getDefaultInstance().createFilter("no.such", String.class, "a"));
    }

    /**
     * Writes the filter as a preference string for the type, reads it back, and expects an equal
     * filter under the same name.
     */
    private static Filter roundTrip(Filter filter, Class<?> type) {
        Filter restored = FilterUtils.setFilterPreference(FilterUtils.getFilterPreference(filter, type, null), type, null);
        assertEquals(filter, restored);
        assertEquals(filter.getName(), restored.getName());
        return restored;
    }

    @Test
    public void preferencesRestoreEqualFilters() {
        assertFalse(roundTrip(new GreaterThanFilter<Integer>(5), Integer.class).isValueFiltered(6));
        roundTrip(new GreaterThanFilter<Integer>("big", 5), Integer.class);
        roundTrip(new EqualFilter<Integer>(), Integer.class);
        // The restored NotFilter around TodayFilter hides the current date.
        Filter not = roundTrip(new NotFilter<Object>(new TodayFilter<Object>()), Date.class);
        assertTrue(not.isValueFiltered(new Date()));

        Filter notIn = FilterFactoryManager.getDefaultInstance().createFilter("not.in", Integer.class, 1, 2);
        notIn.setName("small");
        Filter restored = roundTrip(notIn, Integer.class);
        assertTrue(restored.isValueFiltered(2));
        assertFalse(restored.isValueFiltered(3));
        // The restored filter keeps both its listed values and the factory that made it.
        assertEquals("not.in", restored.getFilterFactory().getName());

        // Strings that name a class that does not exist, or hold a value that cannot be parsed as
        // the type, restore to null.
        assertNull(FilterUtils.setFilterPreference(";\t\t;\t\tcom.example.NoSuchFilter\t\t5", Integer.class, null));
        assertNull(FilterUtils.setFilterPreference(";\t\t;\t\t" + GreaterThanFilter.class.getName() + "\t\tfive", Integer.class, null));
    }
}
