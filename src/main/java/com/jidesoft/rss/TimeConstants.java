/*
 * Holds the milliseconds in one minute, 60,000, used to turn refresh minutes into timer delays.
 */
package com.jidesoft.rss;

/**
 * Time constants.
 */
class TimeConstants {
    static final int MS_IN_MINUTE = 60 * 1000;
}
