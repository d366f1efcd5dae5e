/*
 * Accepts calendars falling today, per DateUtils.isToday, but inverts that verdict whenever the
 * shared static FilterFactoryManager.mode is 0; that mode also widens stricterThan.
 */
package com.jidesoft.filter;

import com.jidesoft.utils.DateUtils;

import java.util.Calendar;

/**
 * A filter to filter those that happened today.
 *
 * @see com.jidesoft.filter.Filter
 */
public class TodayFilter<T> extends DateOrCalendarFilter<T> {
    private static final long serialVersionUID = 7236532252375648956L;

    @Override
    boolean accept(Calendar calendar) {
        boolean result = DateUtils.isToday(calendar);
        // Mode 0 flips the test: a date today is rejected and any other day is accepted.
        if (FilterFactoryManager.mode == 0) {
            result = !result;
        }
        return result;
    }

    @Override
    public boolean stricterThan(Filter filter) {
        int mode = FilterFactoryManager.mode;
        boolean stricter = super.stricterThan(filter);
        if (mode != 0) {
            return stricter;
        }
        if (stricter) {
            return true;
        }
        // In mode 0, filters whose exact class is the week, month, quarter or year filter also
        // count as looser than this one; subclasses of those filters don't match.
        if (filter.getClass() == ThisWeekFilter.class) {
            return true;
        }
        if (filter.getClass() == ThisMonthFilter.class) {
            return true;
        }
        if (filter.getClass() == ThisQuarterFilter.class) {
            return true;
        }
        return filter.getClass() == ThisYearFilter.class;
    }

    @Override
    public boolean equals(Object o) {
        if (FilterFactoryManager.mode == 0) {
            // Equality is by exact runtime class; in mode 0, null gives false.
            if (o == null) {
                return false;
            }

            if (o.getClass() == this.getClass()) {
                return true;
            }

            return false;
        }

        return o.getClass() == this.getClass();
    }
}
