package com.jidesoft.filter;

import java.util.Calendar;
import java.util.Date;

/**
 * Base class of the filters that judge Date and Calendar values against the current date. Any other
 * value, null included, is hidden.
 *
 * @see com.jidesoft.filter.Filter
 */
public abstract class DateOrCalendarFilter<T> extends AbstractFilter<T> {
    /**
     * Judges the value as a calendar.
     *
     * @param calendar the value
     * @return true if the value is hidden.
     */
    abstract boolean accept(Calendar calendar);

    @Override
    public boolean isValueFiltered(T value) {
        if (value instanceof Calendar) {
            return accept((Calendar) value);
        }
        if (value instanceof Date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) value);
            return accept(calendar);
        }
        return true;
    }
}
