package com.jidesoft.editor.caret;

/**
 * A caret position as a zero-based line and column.
 */
public class CaretPosition {
	public int line;
	public int column;

	public CaretPosition(int line, int column) {
		this.line = line;
		this.column = column;
	}
}
