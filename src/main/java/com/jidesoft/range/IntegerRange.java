package com.jidesoft.range;

/**
 * A range of integers from a minimum to a maximum.
 */
public class IntegerRange {
    private final int _min;
    private final int _max;

    public IntegerRange(int min, int max) {
        _min = min;
        _max = max;
    }

    public int getMin() {
        return _min;
    }

    public int getMax() {
        return _max;
    }
}
