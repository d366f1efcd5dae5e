package com.jidesoft.filter;

import com.jidesoft.utils.DateUtils;

import java.util.Calendar;

/**
 * A filter to filter those that happened this year.
 *
 * @see com.jidesoft.filter.Filter
 */
public class ThisYearFilter<T> extends DateOrCalendarFilter<T> {
    @Override
    boolean accept(Calendar calendar) {
        boolean result = DateUtils.isThisYear(calendar);
        if (FilterFactoryManager.mode == 0) {
            result = !result;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass();
    }
}
