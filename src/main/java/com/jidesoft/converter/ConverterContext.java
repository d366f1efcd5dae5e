package com.jidesoft.converter;

/**
 * The context in which values are converted to and from text. The filters' preferences take one; the
 * plain conversion they do needs nothing of it.
 */
public class ConverterContext {
}
