package com.jidesoft.dialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * A dialog of a banner, a content and a button panel, which the subclass creates. Enter runs the default
 * action and Escape the default cancel action.
 */
public abstract class StandardDialog extends JDialog {
    private Action _defaultAction;
    private Action _defaultCancelAction;
    private boolean _initialized;

    public StandardDialog(Frame owner) {
        super(owner, true);
    }

    public StandardDialog(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    /**
     * @return the banner panel, or null for none.
     */
    public abstract JComponent createBannerPanel();

    public abstract JComponent createContentPanel();

    public abstract ButtonPanel createButtonPanel();

    public Action getDefaultAction() {
        return _defaultAction;
    }

    public void setDefaultAction(Action defaultAction) {
        _defaultAction = defaultAction;
    }

    public Action getDefaultCancelAction() {
        return _defaultCancelAction;
    }

    public void setDefaultCancelAction(Action defaultCancelAction) {
        _defaultCancelAction = defaultCancelAction;
    }

    /**
     * Creates the panels the first time it is called, since the subclasses set their fields after the
     * constructor.
     */
    @Override
    public void pack() {
        if (!_initialized) {
            _initialized = true;
            JComponent banner = createBannerPanel();
            if (banner != null) {
                add(banner, BorderLayout.NORTH);
            }
            add(createContentPanel(), BorderLayout.CENTER);
            add(createButtonPanel(), BorderLayout.SOUTH);
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "defaultAction");
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "defaultCancelAction");
            getRootPane().getActionMap().put("defaultAction", _defaultAction);
            getRootPane().getActionMap().put("defaultCancelAction", _defaultCancelAction);
        }
        super.pack();
    }
}
