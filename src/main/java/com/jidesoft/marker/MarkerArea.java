package com.jidesoft.marker;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The component beside a marked text that holds its MarkerStripe.
 */
public class MarkerArea extends JPanel {
    private MarkerSupport _markerSupport;
    private final MarkerStripe _markerStripe;
    private boolean _clickToSelect = true;

    public MarkerArea(MarkerSupport markerSupport) {
        super(new BorderLayout());
        _markerSupport = markerSupport;
        _markerStripe = new MarkerStripe(this);
        _markerStripe.setPreferredSize(new Dimension(12, 0));
        add(_markerStripe);
    }

    public MarkerSupport getMarkerSupport() {
        return _markerSupport;
    }

    public void setMarkerSupport(MarkerSupport markerSupport) {
        _markerSupport = markerSupport;
        _markerStripe.setMarkerSupport(markerSupport);
        _markerStripe.repaint();
    }

    /**
     * Whether clicking a marker's stripe selects the marker as well as scrolling to it. Default is true.
     */
    public boolean isClickToSelect() {
        return _clickToSelect;
    }

    public void setClickToSelect(boolean clickToSelect) {
        _clickToSelect = clickToSelect;
    }
}
