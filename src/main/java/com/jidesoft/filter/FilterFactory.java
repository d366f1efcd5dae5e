package com.jidesoft.filter;

import java.util.Locale;

/**
 * Creates filters of one kind from the values a user gives.
 */
public interface FilterFactory {
    Filter createFilter(Object... objects);

    Class[] getExpectedDataTypes();

    String getName();

    String getConditionString(Locale locale);
}
