package com.jidesoft.marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The markers of a text.
 */
public class MarkerModel {
    private final List<Marker> _markers = new ArrayList<Marker>();

    public void addMarker(Marker marker) {
        _markers.add(marker);
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(_markers);
    }

    /**
     * Gets the markers that share an offset with the range from start up to end. A marker with no length
     * counts as holding its start offset.
     *
     * @param start the first offset of the range
     * @param end   the offset after the range
     * @return the markers, in the order they were added.
     */
    public List<Marker> getMarkersAt(int start, int end) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Marker marker : _markers) {
            if (marker.getStartOffset() < end && Math.max(marker.getEndOffset(), marker.getStartOffset() + 1) > start) {
                markers.add(marker);
            }
        }
        return markers;
    }
}
