package com.jidesoft.rss;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

class ItemTableMouseListener extends MouseAdapter {
    private JTable table = null;
    private JPopupMenu popupMenu;

    public ItemTableMouseListener(FeedReader reader) {
        this.table = reader.getFeedTable();
        this.popupMenu = reader.getItemPopupMenu();
    }

    public void mousePressed(MouseEvent e) {

        if (e.isPopupTrigger()) {
            showPopup(e);
        }
    }

    public void mouseReleased(MouseEvent e) {

        if (e.isPopupTrigger()) {
            showPopup(e);
        }
    }

    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            if (popupMenu == null)
                return;
            Component c = popupMenu.getComponentCount() > 0 ? popupMenu.getComponent(0) : null;
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).doClick();
            }

        }
    }

    private void showPopup(MouseEvent e) {

        int row = table.rowAtPoint(e.getPoint());
        // no row under the pointer when clicking below the last row
        if (row >= 0)
            table.setRowSelectionInterval(row, row);
        popupMenu.show(table, e.getX(), e.getY());
    }
}
