package com.jidesoft.filter;

/**
 * A filter that maps values through an ObjectGrouper, known by its name, before it judges them.
 */
public interface ObjectGrouperSupport {
    String getObjectGrouperName();

    void setObjectGrouperName(String name);
}
