package com.jidesoft.utils;

/**
 * Utilities that work through reflection.
 */
public class ReflectionUtils {
    /**
     * Creates an instance of the named class with the constructor that takes the given types.
     *
     * @param className the class name
     * @param types     the constructor's parameter types
     * @param args      the arguments
     * @return the new instance.
     * @throws Exception if there is no such class or constructor, or the constructor fails.
     */
    public static Object createInstance(String className, Class[] types, Object[] args) throws Exception {
        return Class.forName(className).getConstructor(types).newInstance(args);
    }
}
