/*
 * Hides every value that equals none of its values. Its preference is the values as text, joined
 * by tabs, and setPreference reads them back through toValue.
 */
package com.jidesoft.filter;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.swing.JideSwingUtilities;

/**
 * A filter to filter those that are not one of its values.
 *
 * @see com.jidesoft.filter.Filter
 */
public class InFilter<T> extends AbstractFilter<T> {
    private Object[] _values;

    public InFilter() {
        // With no values, the loop never matches, so every value is hidden.
        this(new Object[0]);
    }

    public InFilter(Object[] values) {
        _values = values;
    }

    @Override
    public boolean isValueFiltered(T value) {
        for (Object o : _values) {
            // The first match is enough to show the value.
            if (JideSwingUtilities.equals(value, o, true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The values as text, separated by tabs.
     */
    @Override
    public String getPreference(Class<?> type, ConverterContext converterContext) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < _values.length; i++) {
            if (i > 0) {
                buf.append('\t');
            }
            // Each value is appended as text; values 1 and 2 give "1\t2".
            buf.append(_values[i]);
        }
        return buf.toString();
    }

    @Override
    public Object[] setPreference(String preference, Class<?> type, ConverterContext converterContext) {
        // "1\t2" with type Integer gives {1, 2}. An empty preference splits into one empty string,
        // which for a type like Integer makes toValue throw IllegalArgumentException.
        String[] texts = preference.split("\t");
        _values = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            _values[i] = toValue(texts[i], type);
        }
        // Returns the held array itself, not a copy.
        return _values;
    }

    @Override
    public boolean equals(Object o) {
        // Because of instanceof, an instance of any InFilter subclass can be equal to this one.
        return o instanceof InFilter && JideSwingUtilities.equals(_values, ((InFilter) o)._values, true);
    }
}
