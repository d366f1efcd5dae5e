import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.status.CaretModelPositionStatusBarItem;
import com.jidesoft.editor.status.EditableStatusBarItem;
import com.jidesoft.editor.status.LineBreakStatusBarItem;
import com.jidesoft.marker.Marker;
import com.jidesoft.marker.MarkerArea;
import com.jidesoft.marker.MarkerSupport;
import com.jidesoft.rss.FeedReader;
import com.jidesoft.shortcut.ShortcutField;

import de.nava.informa.core.ChannelIF;
import de.nava.informa.core.ItemIF;
import de.nava.informa.impl.basic.ChannelBuilder;
import de.nava.informa.impl.basic.ChannelGroup;
import de.nava.informa.parsers.FeedParser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The library's one example: a code editor with its marker stripe and status bar items, the two shortcut
 * fields and a feed reader over the RSS files in example/feeds.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The tree is root with two children: "Local", which gets two parsed feeds, and "Other",
        // which gets the notes feed.
        ChannelGroup root = new ChannelGroup(1, "All feeds");
        ChannelGroup local = new ChannelGroup(2, "Local");
        ChannelGroup other = new ChannelGroup(3, "Other");
        root.addChild(local);
        root.addChild(other);
        // Each path is relative to the working directory and is turned into a file URL for the
        // parser; a missing or bad file throws out of main before any window is shown.
        local.add(FeedParser.parse(new ChannelBuilder(), new File("example/feeds/news.xml").toURI().toURL()));
        local.add(FeedParser.parse(new ChannelBuilder(), new File("example/feeds/sport.xml").toURI().toURL()));
        ChannelIF notes = FeedParser.parse(new ChannelBuilder(), new File("example/feeds/notes.xml").toURI().toURL());
        other.add(notes);
        // the notes were read before, as a caller that stores the read state hands them in
        for (Object item : notes.getItems()) {
            ((ItemIF) item).setUnRead(false);
        }

        // The Swing parts are built on the event dispatch thread; by then the group tree captured
        // here is complete and is not changed again.
        SwingUtilities.invokeLater(() -> {
            StringBuilder text = new StringBuilder();
            for (int i = 1; i <= 60; i++) {
                text.append("line ").append(i).append(i % 20 == 0 ? " TODO" : "").append('\n');
            }
            CodeEditor editor = new CodeEditor(text.toString());
            MarkerSupport markers = new MarkerSupport(editor);
            for (int offset = text.indexOf("TODO"); offset >= 0; offset = text.indexOf("TODO", offset + 1)) {
                markers.getMarkerModel().addMarker(new Marker(offset, offset + 4, "<html><b>TODO</b> at offset " + offset + "</html>"));
            }
            JPanel status = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            CaretModelPositionStatusBarItem caret = new CaretModelPositionStatusBarItem();
            EditableStatusBarItem editable = new EditableStatusBarItem();
            LineBreakStatusBarItem lineBreak = new LineBreakStatusBarItem();
            // Each status item is given the same editor before it is added to the right-aligned
            // status row.
            caret.setCodeEditor(editor);
            editable.setCodeEditor(editor);
            lineBreak.setCodeEditor(editor);
            status.add(caret);
            status.add(editable);
            status.add(lineBreak);
            JPanel editorPanel = new JPanel(new BorderLayout());
            editorPanel.add(new JScrollPane(editor));
            // The marker stripe sits east of the scroll pane and reads the same MarkerSupport that
            // the loop above filled.
            editorPanel.add(new MarkerArea(markers), BorderLayout.EAST);
            editorPanel.add(status, BorderLayout.SOUTH);

            // A 2 by 2 grid with 6 pixel gaps; each row is a label followed by its field, the
            // first for key presses and the second for clicks.
            JPanel shortcuts = new JPanel(new GridLayout(2, 2, 6, 6));
            shortcuts.add(new JLabel("Press keys:"));
            shortcuts.add(new ShortcutField(false));
            shortcuts.add(new JLabel("Click:"));
            shortcuts.add(new ShortcutField(true));
            JPanel shortcutPanel = new JPanel(new BorderLayout());
            // Placed NORTH so the grid keeps its preferred height instead of stretching over the
            // tab.
            shortcutPanel.add(shortcuts, BorderLayout.NORTH);

            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab("Editor", editorPanel);
            tabs.addTab("Shortcuts", shortcutPanel);
            tabs.addTab("Feeds", new FeedReader(root));
            JFrame frame = new JFrame("Components example");
            // Closing this frame ends the program.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(tabs);
            frame.setSize(700, 450);
            frame.setVisible(true);
        });
    }
}
