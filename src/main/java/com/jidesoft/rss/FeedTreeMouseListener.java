package com.jidesoft.rss;

import de.nava.informa.core.ChannelIF;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

class FeedTreeMouseListener extends MouseAdapter {
	private FeedReader reader = null;

	public FeedTreeMouseListener(FeedReader reader) {
		this.reader = reader;
	}

	@Override
	public void mousePressed(MouseEvent e) {

		if (e.isPopupTrigger()) {
			showPopup(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {

		if (e.isPopupTrigger()) {
			showPopup(e);
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) reader
					.getFeedTree().getLastSelectedPathComponent();
			JPopupMenu channelPopupMenu = null;
			if (node != null && node.getUserObject() instanceof ChannelIF) {
				channelPopupMenu = reader.getChannelPopupMenu();
			}
			if (channelPopupMenu == null)
				return;
			Component component = channelPopupMenu.getComponentCount() > 0 ? channelPopupMenu
					.getComponent(0)
					: null;
			if (component instanceof AbstractButton) {
				((AbstractButton) component).doClick();
			}

		}
	}

	private void showPopup(MouseEvent e) {
		if (reader.getFeedTree().getLastSelectedPathComponent() == null)
			return;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) reader
				.getFeedTree().getLastSelectedPathComponent();
		JPopupMenu channelPopupMenu = null;
		if (node.getUserObject() instanceof ChannelIF) {
			channelPopupMenu = reader.getChannelPopupMenu();
		} else {
			channelPopupMenu = reader.getGroupPopupMenu();

		}

		channelPopupMenu.show(reader.getFeedTree(), e.getX(), e.getY());

	}
}
