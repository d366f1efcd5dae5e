package com.jidesoft.grouper;

/**
 * Maps a value to the group it belongs to, such as a date to its year.
 */
public interface ObjectGrouper {
    /**
     * Gets the group value of the value.
     *
     * @param value the value
     * @return the value of its group.
     */
    Object getValue(Object value);
}
