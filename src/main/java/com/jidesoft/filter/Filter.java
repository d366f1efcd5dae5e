package com.jidesoft.filter;

import com.jidesoft.converter.ConverterContext;

/**
 * A filter decides which values are hidden.
 *
 * @param <T> the type of the values it filters
 */
public interface Filter<T> {
    /**
     * Checks if the value is filtered.
     *
     * @param value the value to check
     * @return true if the value is hidden by this filter.
     */
    boolean isValueFiltered(T value);

    /**
     * Checks if this filter hides at least every value the given filter hides.
     *
     * @param filter the other filter
     * @return true if this filter is stricter than the other one.
     */
    boolean stricterThan(Filter filter);

    String getName();

    void setName(String name);

    FilterFactory getFilterFactory();

    void setFilterFactory(FilterFactory filterFactory);

    String getFilterFactoryName();

    void setFilterFactoryName(String filterFactoryName);

    /**
     * Gets the filter's own settings as a string, read back by {@link #setPreference(String, Class, ConverterContext)}.
     *
     * @param type             the type of the values
     * @param converterContext the converter context
     * @return the preference string.
     */
    String getPreference(Class<?> type, ConverterContext converterContext);

    /**
     * Restores the settings written by {@link #getPreference(Class, ConverterContext)}.
     *
     * @param preference       the preference string
     * @param type             the type of the values
     * @param converterContext the converter context
     * @return the values restored, as a filter factory expects them.
     */
    Object[] setPreference(String preference, Class<?> type, ConverterContext converterContext);
}
