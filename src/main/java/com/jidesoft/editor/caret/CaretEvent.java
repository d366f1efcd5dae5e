package com.jidesoft.editor.caret;

import java.util.EventObject;

/**
 * Tells that the caret of a CaretModel has moved.
 */
public class CaretEvent extends EventObject {
	public CaretEvent(CaretModel source) {
		super(source);
	}
}
