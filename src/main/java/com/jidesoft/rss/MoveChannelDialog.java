package com.jidesoft.rss;

import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.StandardDialog;
import com.jidesoft.plaf.UIDefaultsLookup;

import de.nava.informa.core.ChannelGroupIF;
import de.nava.informa.impl.basic.ChannelGroup;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

@SuppressWarnings({"ALL"})
class MoveChannelDialog extends StandardDialog {
    FeedReader reader = null;
    JTree tree = null;

    MoveChannelDialog(Dialog owner, FeedReader reader) {
        super(owner, true);
        initialize(reader);
    }

    MoveChannelDialog(Frame owner, FeedReader reader) {
        super(owner);
        initialize(reader);
    }

    private void initialize(FeedReader reader) {
        this.reader = reader;
        setTitle(this.reader.getResourceString("RssFeeds.moveChannelDialogTitle"));
        setDefaultAction(new AbstractAction(UIDefaultsLookup.getString("OptionPane.okButtonText", getLocale())) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {

                Object dst = tree.getLastSelectedPathComponent();
                if (dst == null) {
                    JOptionPane.showMessageDialog(reader, reader.getResourceString("RssFeeds.message.failToMoveChannel.selectGroup"), reader.getResourceString("RssFeeds.title"), JOptionPane.WARNING_MESSAGE);
                    return;
                }
                DefaultMutableTreeNode src = (DefaultMutableTreeNode) reader.getFeedTree().getLastSelectedPathComponent();

                DefaultMutableTreeNode srcParentNode = (DefaultMutableTreeNode) src.getParent();
                ChannelGroupIF oldParent = (ChannelGroupIF) srcParentNode.getUserObject();
                ChannelGroupIF newParent = (ChannelGroupIF) ((DefaultMutableTreeNode) dst).getUserObject();

                if (oldParent.getId() == newParent.getId()) {
                    JOptionPane.showMessageDialog(reader, reader.getResourceString("RssFeeds.message.failToMoveChannel.srcdstGroupSame"), reader.getResourceString("RssFeeds.title"), JOptionPane.WARNING_MESSAGE);
                    return;
                }

                setVisible(false);
                dispose();

                new MoveChannelThread(reader, newParent).start();
            }
        });

        setDefaultCancelAction(new AbstractAction(UIDefaultsLookup.getString("OptionPane.cancelButtonText", getLocale())) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                setVisible(false);
                dispose();
            }
        });
    }


    @Override
    public JComponent createBannerPanel() {
        return null;
    }

    @Override
    public JComponent createContentPanel() {
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout(3, 3));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        JLabel label = new JLabel(reader.getResourceString("RssFeeds.Label.moveChannel.selectGroup"));
        label.setDisplayedMnemonic(reader.getResourceString("RssFeeds.Label.moveChannel.selectGroup.mnemonic").charAt(0));
        contentPanel.add(label, BorderLayout.BEFORE_FIRST_LINE);


        tree = createTree();
        tree.setSelectionRow(0);
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2) {
                    getDefaultAction().actionPerformed(null);
                }
            }
        });

        contentPanel.add(new JScrollPane(tree), BorderLayout.CENTER);
        label.setLabelFor(tree);
        return contentPanel;
    }

    private JTree createTree() {

        DefaultMutableTreeNode root = (DefaultMutableTreeNode) reader.getFeedTreeModel().getRoot();
        ChannelGroupIF rootGroup = (ChannelGroupIF) root.getUserObject();
        ChannelGroupIF rootCopy = new ChannelGroup();
        rootCopy.setId(rootGroup.getId());
        rootCopy.setTitle(rootGroup.getTitle());
        DefaultMutableTreeNode newroot = new DefaultMutableTreeNode(rootCopy);

        // only the groups directly under the root are offered as targets
        Enumeration enu = root.children();
        while (enu.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) enu.nextElement();
            if (n.getUserObject() instanceof ChannelGroupIF)
                newroot.insert(new DefaultMutableTreeNode(n.getUserObject()), newroot.getChildCount());
        }

        JTree tree = new JTree(newroot) {
            public Dimension getPreferredScrollableViewportSize() {
                return new Dimension(300, 200);
            }
        };

        tree.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        tree.setCellRenderer(new GroupTreeCellRenderer());
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setRootVisible(true);
        return tree;
    }

    @Override
    public ButtonPanel createButtonPanel() {
        ButtonPanel buttonPanel = new ButtonPanel();
        JButton okButton = new JButton();
        JButton cancelButton = new JButton();
        buttonPanel.addButton(okButton, ButtonPanel.AFFIRMATIVE_BUTTON);
        buttonPanel.addButton(cancelButton, ButtonPanel.CANCEL_BUTTON);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        okButton.setAction(getDefaultAction());
        cancelButton.setAction(getDefaultCancelAction());
        return buttonPanel;
    }

}
