package com.jidesoft.dialog;

import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * The row of buttons at the bottom of a dialog, right aligned, the affirmative buttons before the others.
 */
public class ButtonPanel extends JPanel {
    public static final String AFFIRMATIVE_BUTTON = "AFFIRMATIVE";
    public static final String CANCEL_BUTTON = "CANCEL";

    private int _affirmativeCount;

    public ButtonPanel() {
        super(new FlowLayout(FlowLayout.RIGHT));
    }

    /**
     * Adds a button of the given kind, AFFIRMATIVE_BUTTON or CANCEL_BUTTON.
     */
    public void addButton(AbstractButton button, String type) {
        add(button, AFFIRMATIVE_BUTTON.equals(type) ? _affirmativeCount++ : -1);
    }
}
