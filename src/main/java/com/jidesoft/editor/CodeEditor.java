package com.jidesoft.editor;

import com.jidesoft.editor.caret.CaretModel;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;

/**
 * The code editor: a text area with a caret model, a go-to-line prompt and a line break style, which decides
 * the line separator that write(Writer) puts between lines.
 */
public class CodeEditor extends JTextArea {

	public static final int LINE_BREAK_LF = 0;
	public static final int LINE_BREAK_CRLF = 1;
	public static final int LINE_BREAK_CR = 2;

	private static final String[] LINE_SEPARATORS = {"\n", "\r\n", "\r"};

	private final CaretModel _caretModel = new CaretModel(this);
	private int _lineBreakStyle = LINE_BREAK_LF;

	public CodeEditor() {
		super();
	}

	public CodeEditor(String text) {
		super(text);
	}

	public CaretModel getCaretModel() {
		return _caretModel;
	}

	public int getLineBreakStyle() {
		return _lineBreakStyle;
	}

	/**
	 * Sets the line break style, one of the LINE_BREAK_ constants, and fires a "lineBreakStyle" property change.
	 */
	public void setLineBreakStyle(int lineBreakStyle) {
		int old = _lineBreakStyle;
		_lineBreakStyle = lineBreakStyle;
		getDocument().putProperty(DefaultEditorKit.EndOfLineStringProperty, LINE_SEPARATORS[lineBreakStyle]);
		firePropertyChange("lineBreakStyle", old, lineBreakStyle);
	}

	/**
	 * Asks for a one-based line number and moves the caret to the start of that line. Text that is no line
	 * number of this editor changes nothing.
	 */
	public void promptGotoLine() {
		String text = JOptionPane.showInputDialog(this, "Go to line:");
		if (text == null) {
			return;
		}
		try {
			setCaretPosition(getLineStartOffset(Integer.parseInt(text.trim()) - 1));
		}
		catch (NumberFormatException | BadLocationException e) {
			// not a line number
		}
	}
}
