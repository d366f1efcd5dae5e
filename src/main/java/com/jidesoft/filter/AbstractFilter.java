package com.jidesoft.filter;

import com.jidesoft.converter.ConverterContext;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Base class of filters: holds the name and the factory, and has no preference of its own.
 *
 * @see com.jidesoft.filter.Filter
 */
public abstract class AbstractFilter<T> implements Filter<T> {
    private String _name;
    private FilterFactory _filterFactory;
    private String _filterFactoryName;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public FilterFactory getFilterFactory() {
        return _filterFactory;
    }

    public void setFilterFactory(FilterFactory filterFactory) {
        _filterFactory = filterFactory;
    }

    public String getFilterFactoryName() {
        return _filterFactoryName;
    }

    public void setFilterFactoryName(String filterFactoryName) {
        _filterFactoryName = filterFactoryName;
    }

    /**
     * A filter is at least as strict as an equal one.
     */
    public boolean stricterThan(Filter filter) {
        return equals(filter);
    }

    public String getPreference(Class<?> type, ConverterContext converterContext) {
        return "";
    }

    public Object[] setPreference(String preference, Class<?> type, ConverterContext converterContext) {
        return null;
    }

    /**
     * Gets the condition text of a filter factory from the package's resource bundle, under the key
     * "resourceKey.name".
     */
    public static String getConditionString(Locale locale, String resourceKey, String name) {
        return ResourceBundle.getBundle("com.jidesoft.filter.filter", locale).getString(resourceKey + "." + name);
    }

    /**
     * Turns the text of a preference back into a value of the type, through its static valueOf(String) or a
     * constructor that takes a String.
     *
     * @throws IllegalArgumentException if the text is no value of the type.
     */
    static Object toValue(String text, Class<?> type) {
        if (type == null || type == String.class || type == Object.class) {
            return text;
        }
        try {
            try {
                Method valueOf = type.getMethod("valueOf", String.class);
                return valueOf.invoke(null, text);
            }
            catch (NoSuchMethodException e) {
                return type.getConstructor(String.class).newInstance(text);
            }
        }
        catch (Exception e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
