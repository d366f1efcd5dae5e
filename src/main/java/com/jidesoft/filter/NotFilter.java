/*
 * Shows what the inner filter hides and hides what it shows. Two NotFilters are equal when their
 * inner filters are equal.
 */
package com.jidesoft.filter;

/**
 * A filter that hides what the filter inside it shows.
 *
 * @see com.jidesoft.filter.Filter
 */
public class NotFilter<T> extends AbstractFilter<T> {
    private Filter<T> _filter;

    public NotFilter(Filter<T> filter) {
        _filter = filter;
    }

    public Filter<T> getFilter() {
        return _filter;
    }

    public void setFilter(Filter<T> filter) {
        _filter = filter;
    }

    @Override
    public boolean isValueFiltered(T value) {
        // For a NotFilter around InFilter {1, 2}: 1 and 2 are shown and 3 is hidden.
        return !_filter.isValueFiltered(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotFilter && _filter.equals(((NotFilter) o)._filter);
    }
}
