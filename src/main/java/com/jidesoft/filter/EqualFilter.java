package com.jidesoft.filter;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grouper.ObjectGrouper;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.utils.ReflectionUtils;

/**
 * A filter to filter those that are not equal to its value. Its subclasses compare in other ways.
 * <p/>
 * Where an ObjectGrouper class name is set, values are mapped through that grouper first.
 *
 * @see com.jidesoft.filter.Filter
 */
public class EqualFilter<T> extends AbstractFilter<T> implements ObjectGrouperSupport {
    protected T _value;
    private String _objectGrouperName;
    private ObjectGrouper _objectGrouper;

    public EqualFilter() {
    }

    public EqualFilter(T value) {
        _value = value;
    }

    public EqualFilter(String name, T value) {
        setName(name);
        _value = value;
    }

    public T getValue() {
        return _value;
    }

    public String getOperator() {
        return "=";
    }

    public String getObjectGrouperName() {
        return _objectGrouperName;
    }

    /**
     * Sets the class name of the ObjectGrouper, which is created here.
     *
     * @throws IllegalArgumentException if no grouper can be made of that class.
     */
    public void setObjectGrouperName(String name) {
        try {
            _objectGrouper = name == null ? null : (ObjectGrouper) ReflectionUtils.createInstance(name, new Class[0], new Object[0]);
        }
        catch (Exception e) {
            throw new IllegalArgumentException(name, e);
        }
        _objectGrouperName = name;
    }

    public ObjectGrouper getObjectGrouper() {
        return _objectGrouper;
    }

    @Override
    public boolean isValueFiltered(T valueToFilter) {
        Object value = getObjectGrouper() != null ? getObjectGrouper().getValue(valueToFilter) : valueToFilter;
        return !JideSwingUtilities.equals(value, _value, true);
    }

    /**
     * The value as text, or an empty string for no value.
     */
    @Override
    public String getPreference(Class<?> type, ConverterContext converterContext) {
        return _value == null ? "" : _value.toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object[] setPreference(String preference, Class<?> type, ConverterContext converterContext) {
        _value = preference.length() == 0 ? null : (T) toValue(preference, type);
        return new Object[]{_value};
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && JideSwingUtilities.equals(_value, ((EqualFilter) o)._value, true);
    }
}
