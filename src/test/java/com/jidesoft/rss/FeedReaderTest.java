/*
 * Tests the Swing feed reader on two RSS files written to a temporary folder: Alpha with three
 * items in the News group, and Beta with one item in Blogs, under a root group All. The reader is
 * built and shown in a frame on the event thread. The tests mostly reach it through invokeAndWait,
 * with onEdt for actions and read for values. Modal dialogs are opened with invokeLater and then
 * found by title through polling. The tests cover the tree and table contents with unread counts,
 * the tree and table mouse listeners and popups, the move-channel and preference dialogs, and the
 * refresh timer.
 */
package com.jidesoft.rss;

import de.nava.informa.core.ChannelIF;
import de.nava.informa.core.ItemIF;
import de.nava.informa.impl.basic.ChannelBuilder;
import de.nava.informa.impl.basic.ChannelGroup;
import de.nava.informa.parsers.FeedParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import static org.junit.Assert.*;

public class FeedReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ChannelGroup news = new ChannelGroup(2, "News");
    private final ChannelGroup blogs = new ChannelGroup(3, "Blogs");
    private File alphaFile;
    private ChannelIF alpha, beta;
    private FeedReader reader;
    private JFrame frame;

    /**
     * Writes a minimal RSS 2.0 channel. Item i gets publication day i + 1, so the last item is the
     * newest; the single padding zero suits up to nine items.
     */
    private static void write(File file, String title, String... items) throws Exception {
        StringBuilder buf = new StringBuilder("<rss version=\"2.0\"><channel><title>" + title + "</title><link>http://example.com/</link><description>d</description>");
        for (int i = 0; i < items.length; i++) {
            buf.append("<item><title>").append(items[i]).append("</title><link>http://example.com/").append(items[i])
                    .append("</link><pubDate>Mon, 0").append(i + 1).append(" Jan 2024 10:00:00 GMT</pubDate></item>");
        }
        try (FileWriter out = new FileWriter(file)) {
            out.write(buf.append("</channel></rss>").toString());
        }
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Reads a value on the event thread, as the showing components are only read there. */
    private static <T> T read(Callable<T> c) throws Exception {
        // The FutureTask brings the value back to the test thread after invokeAndWait; if the task
        // threw, the exception comes back wrapped in an ExecutionException.
        FutureTask<T> task = new FutureTask<T>(c);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    @Before
    public void setUp() throws Exception {
        alphaFile = tmp.newFile("alpha.xml");
        write(alphaFile, "Alpha", "a1", "a2", "a3");
        File betaFile = tmp.newFile("beta.xml");
        write(betaFile, "Beta", "b1");
        alpha = FeedParser.parse(new ChannelBuilder(), alphaFile.toURI().toURL());
        beta = FeedParser.parse(new ChannelBuilder(), betaFile.toURI().toURL());
        news.add(alpha);
        blogs.add(beta);
        final ChannelGroup root = new ChannelGroup(1, "All");
        root.addChild(news);
        root.addChild(blogs);
        // The reader and the frame are created and shown on the event thread.
        onEdt(() -> {
            reader = new FeedReader(root);
            frame = new JFrame();
            frame.add(reader);
            frame.pack();
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        onEdt(() -> frame.dispose());
    }

    /**
     * Breadth-first search of the tree model for the node whose user object is the given object by
     * identity; null if there is none.
     */
    private DefaultMutableTreeNode node(Object userObject) {
        Enumeration e = ((DefaultMutableTreeNode) reader.getFeedTreeModel().getRoot()).breadthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() == userObject) {
                return node;
            }
        }
        return null;
    }

    private void select(Object userObject) throws Exception {
        onEdt(() -> reader.getFeedTree().setSelectionPath(new TreePath(node(userObject).getPath())));
    }

    /** The node's text, " bold" when it is bold, and " cut" when its row was measured for another text. */
    private String render(Object userObject) throws Exception {
        JTree tree = reader.getFeedTree();
        // Renders the node unselected and expanded at row 0; the label is only called inside read,
        // so the renderer runs on the event thread.
        Callable<JLabel> label = () -> (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node(userObject), false, true, false, 0, false);
        String text = read(() -> {
            JLabel rendered = label.call();
            return rendered.getText() + (rendered.getFont().isBold() ? " bold" : "");
        });
        // the renderer tells a change of the count later on the event thread, and the row is measured again
        boolean measured = read(() -> label.call().getPreferredSize().width == tree.getPathBounds(new TreePath(node(userObject).getPath())).width);
        return text + (measured ? "" : " cut");
    }

    /**
     * Marks every Alpha item read, directly on the channel objects.
     */
    private void readAll() {
        for (Object item : alpha.getItems()) {
            ((ItemIF) item).setUnRead(false);
        }
    }

    private static <T> T listener(Component c, Class<T> type) {
        for (MouseListener l : c.getMouseListeners()) {
            if (type.isInstance(l)) {
                return type.cast(l);
            }
        }
        return null;
    }

    /**
     * A popup-trigger event uses the right button and any other the left; x is fixed at 5.
     */
    private static MouseEvent mouse(Component c, int id, int y, int clicks, boolean popup) {
        return new MouseEvent(c, id, 0, 0, 5, y, clicks, popup, popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
    }

    private static JDialog dialog(String title) throws Exception {
        // Polls the showing windows on the event thread up to 100 times, sleeping 50 ms after each
        // miss, and fails with the title after about five seconds.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            JDialog found = read(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                        return (JDialog) w;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError(title);
    }

    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // When text is given, the match must be a button with that text; without text, the
            // first component of the type is taken.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsChannelsAndTheirNewestItems() throws Exception {
        JTable table = reader.getFeedTable();
        // The root stands for All and has the two groups as its children.
        assertEquals(2, (int) read(() -> reader.getFeedTreeModel().getChildCount(reader.getFeedTreeModel().getRoot())));
        select(alpha);
        // The table lists the selected channel's items newest first, so row 0 holds a3.
        assertEquals("3 a3", read(() -> table.getRowCount() + " " + table.getValueAt(0, 0)));
        // Lowering the cache to 2 drops the oldest item. Alpha and its group then show 2 unread in
        // bold, and Alpha turns plain once all its items are read.
        onEdt(() -> reader.setMaxCacheItems(2));
        assertEquals(2, (int) read(table::getRowCount));
        assertEquals("Alpha (2) bold", render(alpha));
        assertEquals("News (2) bold", render(news));
        readAll();
        assertEquals("Alpha", render(alpha));
    }

    @Test
    public void treeMouseOpensPopupsAndRunsTheChannelsFirstEntry() throws Exception {
        JTree tree = reader.getFeedTree();
        FeedTreeMouseListener l = listener(tree, FeedTreeMouseListener.class);
        select(alpha);
        // A popup trigger shows the channel menu on a press over a channel and the group menu on a
        // release over a group, so both mouse steps are handled.
        onEdt(() -> l.mousePressed(mouse(tree, MouseEvent.MOUSE_PRESSED, 5, 1, true)));
        assertTrue(read(reader.getChannelPopupMenu()::isVisible));
        select(news);
        onEdt(() -> l.mouseReleased(mouse(tree, MouseEvent.MOUSE_RELEASED, 5, 1, true)));
        assertTrue(read(reader.getGroupPopupMenu()::isVisible));
        final List<String> ran = new ArrayList<String>();
        // The inserted action becomes the channel menu's first entry. A double click runs it only
        // when a channel, not a group, is selected, and then exactly once.
        onEdt(() -> reader.getChannelPopupMenu().insert(new AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                ran.add("first");
            }
        }, 0));
        onEdt(() -> l.mouseClicked(mouse(tree, MouseEvent.MOUSE_CLICKED, 5, 2, false)));
        assertTrue(ran.isEmpty());
        select(alpha);
        onEdt(() -> l.mouseClicked(mouse(tree, MouseEvent.MOUSE_CLICKED, 5, 2, false)));
        assertEquals(1, ran.size());
    }

    @Test
    public void itemPopupSelectsTheRowAndMakesItemsUnread() throws Exception {
        select(alpha);
        readAll();
        assertEquals("Alpha", render(alpha));
        JTable table = reader.getFeedTable();
        ItemTableMouseListener l = listener(table, ItemTableMouseListener.class);
        // A right press one pixel below the first row selects row 1 and opens the item menu.
        onEdt(() -> l.mousePressed(mouse(table, MouseEvent.MOUSE_PRESSED, table.getRowHeight() + 1, 1, true)));
        assertEquals(1, (int) read(table::getSelectedRow));
        assertTrue(read(reader.getItemPopupMenu()::isVisible));
        onEdt(() -> table.setRowSelectionInterval(0, 1));
        // A double click with rows 0 and 1 selected marks both items unread again, which the
        // channel and group labels show as 2.
        onEdt(() -> l.mouseClicked(mouse(table, MouseEvent.MOUSE_CLICKED, 1, 2, false)));
        assertEquals("Alpha (2) bold", render(alpha));
        assertEquals("News (2) bold", render(news));
    }

    @Test
    public void moveChannelDialogMovesIntoAnotherGroupOnly() throws Exception {
        select(alpha);
        // Uses invokeLater because the dialog is modal, and invokeAndWait would not return until
        // it closed.
        SwingUtilities.invokeLater(() -> ((JMenuItem) reader.getChannelPopupMenu().getComponent(0)).doClick());
        JDialog dlg = dialog("Move Channel");
        JTree tree = read(() -> find(dlg, JTree.class, null));
        // With no row selected, and again with row 1, OK brings up a warning titled Feed Reader,
        // which is dismissed before the next try; Alpha stays in News.
        for (int row : new int[]{-1, 1}) {
            onEdt(() -> tree.setSelectionRow(row));
            // Uses invokeLater because the warning is modal too; dismissing it returns, so onEdt
            // is enough there.
            SwingUtilities.invokeLater(() -> find(dlg, JButton.class, "OK").doClick());
            JDialog warning = dialog("Feed Reader");
            onEdt(() -> find(warning, JButton.class, "OK").doClick());
        }
        assertTrue(news.getAll().contains(alpha));
        // Row 2 is accepted and the dialog closes; the tree node is then polled until its parent
        // is the Blogs node.
        onEdt(() -> tree.setSelectionRow(2));
        onEdt(() -> find(dlg, JButton.class, "OK").doClick());
        for (int i = 0; i < 100 && !read(() -> node(alpha).getParent() == node(blogs)); i++) {
            Thread.sleep(50);
        }
        assertTrue(read(() -> node(alpha).getParent() == node(blogs)));
        assertTrue(blogs.getAll().contains(alpha));
        assertFalse(news.getAll().contains(alpha));
    }

    @Test
    public void preferenceDialogSavesOnOkOnly() throws Exception {
        final List<Object> fired = new ArrayList<Object>();
        reader.addPropertyChangeListener("preference", e -> fired.add(e.getNewValue()));
        for (String button : new String[]{"OK", "Cancel"}) {
            // Entry 1 of the group menu opens the preference dialog. Each round sets both fields
            // to the length of the button's label: 2 for OK and 6 for Cancel.
            SwingUtilities.invokeLater(() -> ((JMenuItem) reader.getGroupPopupMenu().getComponent(1)).doClick());
            JDialog dlg = dialog("Preferences");
            onEdt(() -> {
                PreferencePanel panel = find(dlg, PreferencePanel.class, null);
                panel.refreshTime.setValue(button.length());
                panel.maxCacheItems.setValue(button.length());
                find(dlg, JButton.class, button).doClick();
            });
        }
        // Only the OK round took effect: the value 2 is stored, applied to the reader and
        // announced by a single preference event.
        assertEquals(2, reader.getFeedPreference().getRefreshTime());
        assertEquals(2, reader.getFeedPreference().getMaxCacheItems());
        assertEquals(2, reader.getMaxCacheItems());
        assertEquals(1, fired.size());
    }

    @Test
    public void refreshTimerReloadsEveryChannelItCanRead() throws Exception {
        final List<Object> statuses = new ArrayList<Object>();
        final List<LogRecord> logged = new ArrayList<LogRecord>();
        reader.addPropertyChangeListener("status", e -> statuses.add(e.getNewValue()));
        FeedReader.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Beta now points at a file that does not exist, while Alpha's file gains a fourth item.
        beta.setLocation(new URL(alphaFile.toURI() + ".missing"));
        write(alphaFile, "Alpha", "a1", "a2", "a3", "a4");
        // A 100 ms delay starts the reloads. The test polls until Alpha has 4 items, then sets a
        // one-minute delay so no further reload runs while it checks.
        onEdt(() -> reader.setRefreshDelay(100));
        for (int i = 0; i < 100 && read(() -> alpha.getItems().size()) < 4; i++) {
            Thread.sleep(50);
        }
        onEdt(() -> reader.setRefreshDelay(TimeConstants.MS_IN_MINUTE));
        assertEquals(4, (int) read(() -> alpha.getItems().size()));
        // The first status announces the reload, and the first log record names Beta, whose file
        // could not be read.
        assertEquals("Reloading all channels...", statuses.get(0));
        assertTrue(logged.get(0).getMessage().contains("Beta"));
    }
}
