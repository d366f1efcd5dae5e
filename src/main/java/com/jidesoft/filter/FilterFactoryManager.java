package com.jidesoft.filter;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the filter factories by the type of value they filter and by name. The default instance has the
 * "not.in" factory for any type.
 */
public class FilterFactoryManager {
    /**
     * Read by every filter; zero is the mode they all work in.
     */
    static int mode;

    private static FilterFactoryManager _defaultInstance;

    private final Map<Class<?>, Map<String, FilterFactory>> _factories = new HashMap<Class<?>, Map<String, FilterFactory>>();

    public static synchronized FilterFactoryManager getDefaultInstance() {
        if (_defaultInstance == null) {
            _defaultInstance = new FilterFactoryManager();
            _defaultInstance.registerDefaultFilterFactories();
        }
        return _defaultInstance;
    }

    private void registerDefaultFilterFactories() {
        registerFilterFactory(Object.class, new NotInFilterFactory(Object.class, "Filter"));
    }

    private void registerFilterFactory(Class<?> type, FilterFactory factory) {
        Map<String, FilterFactory> factories = _factories.get(type);
        if (factories == null) {
            factories = new HashMap<String, FilterFactory>();
            _factories.put(type, factories);
        }
        factories.put(factory.getName(), factory);
    }

    /**
     * Gets the factory of that name registered for the type or the nearest of its superclasses, Object
     * last.
     *
     * @return the factory, or null if there is none.
     */
    private FilterFactory getFilterFactory(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Map<String, FilterFactory> factories = _factories.get(c);
            if (factories != null && factories.containsKey(name)) {
                return factories.get(name);
            }
        }
        Map<String, FilterFactory> factories = _factories.get(Object.class);
        return factories == null ? null : factories.get(name);
    }

    /**
     * Creates a filter with the named factory and records the factory on it.
     *
     * @return the filter, or null if no such factory is registered for the type.
     */
    public Filter createFilter(String name, Class<?> type, Object... objects) {
        FilterFactory factory = getFilterFactory(type, name);
        if (factory == null) {
            return null;
        }
        Filter filter = factory.createFilter(objects);
        filter.setFilterFactory(factory);
        return filter;
    }

    /**
     * Creates the "not.in" filters: a NotFilter around an InFilter of the values given.
     */
    class NotInFilterFactory implements FilterFactory {
        final Class _type;
        final String _resourceKey;

        NotInFilterFactory(Class type, String resourceKey) {
            _type = type;
            _resourceKey = resourceKey;
        }

        public Filter createFilter(Object... objects) {
            if (objects[0] instanceof Object[]) {
                return new NotFilter(new InFilter((Object[]) objects[0]));
            }

            return new NotFilter(new InFilter(objects));
        }

        public Class[] getExpectedDataTypes() {
            return new Class[]{Array.newInstance(_type, 0).getClass()};
        }

        public String getName() {
            return "not.in";
        }

        public String getConditionString(Locale locale) {
            return AbstractFilter.getConditionString(locale, _resourceKey, getName());
        }
    }
}
