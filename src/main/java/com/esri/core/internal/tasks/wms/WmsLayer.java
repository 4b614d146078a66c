/*
 * Builds one WMS layer description from streamed XML events: the caller feeds startElement,
 * characters and endElement in document order. The layer keeps its own stack of open tags plus a
 * text buffer. startElement reads attribute-only elements, such as bounding boxes and the legend
 * link, at once. Text elements are gathered in the buffer and handled by endElement after their
 * tag is popped. Most text values are stored only when the stack is empty after the pop, meaning
 * the element was the outermost one this layer received; child layers are attached through
 * addChildLayer.
 */
package com.esri.core.internal.tasks.wms;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.internal.tasks.ogc.AttributeReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;

public class WmsLayer {
	String name = null;
	String title = null;
	Envelope envelope = null;
	SpatialReference srs = null;
	String legendUrl = null;

	String abstractText = null;
	private List<String> srsNames = new ArrayList<String>();

	/**
	 * NaN means no MinScaleDenominator or MaxScaleDenominator has been stored for this layer.
	 */
	double minScaleDenominator = Double.NaN;
	double maxScaleDenominator = Double.NaN;

	/**
	 * boundingBoxes and childLayers stay null until their first add, so their getters can return
	 * null. latLonBox and geoBox stay null unless their element is seen.
	 */
	protected List<CrsBox> boundingBoxes = null;
	protected CrsBox latLonBox = null;
	protected CrsBox geoBox = null;

	protected List<WmsLayer> childLayers;

	/**
	 * Names of elements opened and not yet closed. Its depth decides whether a Name, Title or
	 * similar text belongs to this layer, and whether an OnlineResource is a legend link.
	 */
	private Stack<String> tagStack = new Stack<String>();
	/**
	 * Text of the innermost open element. A new builder is made on every start and set to null on
	 * every end, so text a parent holds after a child closes is dropped.
	 */
	private StringBuilder textBuffer = null;

	void addChildLayer(WmsLayer lyr) {
		if (childLayers == null) {
			childLayers = new ArrayList<WmsLayer>();
		}

		childLayers.add(lyr);
	}

	void setMaxScaleDenominator(double val) {
		this.maxScaleDenominator = val;
	}

	void setMinScaleDenominator(double val) {
		this.minScaleDenominator = val;
	}

	/**
	 * The spatial reference names listed for the layer (CRS or SRS elements)
	 */
	public List<String> getSrsNames() {
		// Returns the same list that addSrsName appends to, so changes made through it reach this
		// layer.
		return (srsNames);
	}

	/**
	 * Sets the layer's name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the layer's name.
	 */
	public String getName() {
		return (name);
	}

	/**
	 * Gets the layer's title.
	 */

	public String getTitle() {
		return (title);
	}

	public String getLegendUrl() {
		return (legendUrl);
	}

	void setEnvelope(Envelope env) {
		this.envelope = env;
	}

	public Envelope getEnvelope() {
		return (this.envelope);
	}

	void setSrs(SpatialReference sr) {
		this.srs = sr;
	}

	public SpatialReference getSrs() {
		return (this.srs);
	}

	/**
	 * Sets the layer's title.
	 */

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLegendUrl(String legendUrl) {
		this.legendUrl = legendUrl;
	}

	void addSrsName(String srsName) {
		srsNames.add(srsName);
	}

	void addBoundingBox(CrsBox box) {
		if (boundingBoxes == null) {
			boundingBoxes = new ArrayList<CrsBox>();
		}

		boundingBoxes.add(box);
	}

	void setAbstract(String block) {
		this.abstractText = block;
	}

	void setGeoBox(CrsBox box) {
		this.geoBox = box;
	}

	void setLatLonBox(CrsBox box) {
		this.latLonBox = box;
	}

	public List<CrsBox> getBoundingBoxes() {
		return (boundingBoxes);
	}

	public CrsBox getLatLonBox() {
		return (latLonBox);
	}

	public CrsBox getGeoBox() {
		return (geoBox);
	}

	public void startElement(String qName, Attributes a) {
		// Pushes before handling the element, so parseLegendUrl sees OnlineResource already on the
		// stack when it checks the depth.
		tagStack.push(qName);
		textBuffer = new StringBuilder();

		if ("EX_GeographicBoundingBox".equals(qName)) {
			// The envelope starts empty. The four bound handlers fill it as their child elements
			// close, so this element must open before them.
			this.geoBox = new CrsBox();
			this.geoBox.setEnvelope(new Envelope());
		} else if ("LatLonBoundingBox".equals(qName)) {
			parseLatLonBox(a);
		} else if ("BoundingBox".equals(qName)) {
			parseBoundingBox(a);
		} else if ("OnlineResource".equals(qName)) {
			parseLegendUrl(a);
		}
	}

	public void endElement(String qName) {
		// The popped tag picks the handler, and the stack depth left after the pop is what the
		// handlers test.
		String topTag = tagStack.pop();

		if (topTag.equals("Name")) {
			// Only Name is trimmed; the other texts are passed on with their surrounding
			// whitespace.
			handleName(textBuffer.toString().trim());
		} else if (topTag.equals("Title")) {
			handleTitle(textBuffer.toString());
		} else if (topTag.equals("Abstract")) {
			handleAbstract(textBuffer.toString());
		} else if (topTag.equals("westBoundLongitude")) {
			handleWestLongitude(textBuffer.toString());
		} else if (topTag.equals("eastBoundLongitude")) {
			handleEastLongitude(textBuffer.toString());
		} else if (topTag.equals("southBoundLatitude")) {
			handleSouthLatitude(textBuffer.toString());
		} else if (topTag.equals("northBoundLatitude")) {
			handleNorthLatitude(textBuffer.toString());
		} else if (topTag.equals("CRS")) {
			handleCrs(textBuffer.toString());
		} else if (topTag.equals("SRS")) {
			handleSrs(textBuffer.toString());
		} else if (topTag.equals("MinScaleDenominator")) {
			handleMinScale(textBuffer.toString());
		} else if (topTag.equals("MaxScaleDenominator")) {
			handleMaxScale(textBuffer.toString());
		}

		textBuffer = null;

	}

	public void characters(char[] ch, int start, int length) {
		String st = new String(ch, start, length);

		// Text that arrives while no element is open, or after the innermost element has closed,
		// is ignored.
		if (tagStack.isEmpty() || textBuffer == null) {
			return;
		}

		textBuffer.append(st);
	}

	// Reads the CRS and extent of a <BoundingBox> element; a blank
	// SRS or CRS attribute skips the box.
	private void parseBoundingBox(Attributes a) {
		// When both SRS and CRS are present, CRS is set second and wins. A missing coordinate
		// attribute leaves that side of the envelope unset. A non-numeric one throws
		// NumberFormatException from parseDouble.
		String[] attribs = AttributeReader.getValues(a, "SRS", "CRS", "minx", "miny",
				"maxx", "maxy");
		CrsBox box = new CrsBox();

		if (attribs[0] != null) {
			if (attribs[0].trim().equals("")) {
				return;
			}

			box.setCrs(attribs[0]);
		}

		if (attribs[1] != null) {
			if (attribs[1].trim().equals("")) {
				return;
			}

			box.setCrs(attribs[1]);
		}

		Envelope envelope = new Envelope();

		if (attribs[2] != null) {
			envelope.setXMin(Double.parseDouble(attribs[2]));
		}

		if (attribs[3] != null) {
			envelope.setYMin(Double.parseDouble(attribs[3]));
		}

		if (attribs[4] != null) {
			envelope.setXMax(Double.parseDouble(attribs[4]));
		}

		if (attribs[5] != null) {
			envelope.setYMax(Double.parseDouble(attribs[5]));
		}

		box.setEnvelope(envelope);
		// Boxes are appended, so one layer can hold several, for example one per CRS.
		this.addBoundingBox(box);
	}

	private void parseLatLonBox(Attributes a) {
		// Reads the same four coordinates as BoundingBox but without a CRS. A later
		// LatLonBoundingBox replaces an earlier one instead of adding to it.
		String[] attribs = AttributeReader.getValues(a, "minx", "miny", "maxx", "maxy");
		CrsBox box = new CrsBox();

		Envelope envelope = new Envelope();

		if (attribs[0] != null) {
			envelope.setXMin(Double.parseDouble(attribs[0]));
		}

		if (attribs[1] != null) {
			envelope.setYMin(Double.parseDouble(attribs[1]));
		}

		if (attribs[2] != null) {
			envelope.setXMax(Double.parseDouble(attribs[2]));
		}

		if (attribs[3] != null) {
			envelope.setYMax(Double.parseDouble(attribs[3]));
		}

		box.setEnvelope(envelope);
		this.setLatLonBox(box);
	}

	private void parseLegendUrl(Attributes a) {
		// Needs exactly three open tags with LegendURL in the middle, so the OnlineResource sits
		// directly inside a LegendURL that is one level below the outermost tag. Any other
		// OnlineResource is skipped, and a later match overwrites the stored URL.
		if (!((tagStack.size() == 3) && tagStack.get(1).equals("LegendURL"))) {
			return;
		}

		legendUrl = a.getValue("xlink:href");
	}

	private void handleCrs(String crsName) {
		if ((crsName != null) && (crsName.length() > 0)) {
			// An empty stack after the pop means this CRS element was outermost; one nested deeper
			// is not added to srsNames.
			if (tagStack.size() == 0) {
				this.addSrsName(crsName);
			}
		}
	}

	private void handleSrs(String srsName) {
		if ((srsName != null) && (srsName.length() > 0)) {
			if (tagStack.size() == 0) { // should be top of <Layer>
				this.addSrsName(srsName);
			}
		}
	}

	private void handleMinScale(String blockText) {
		if ((blockText != null) && (blockText.length() > 0)) {
			// Double.parseDouble throws NumberFormatException on text that is not a number, and
			// nothing here catches it.
			if (tagStack.isEmpty()) { // should be under <Layer>
				this.setMinScaleDenominator(Double.parseDouble(blockText));
			}
		}
	}

	private void handleMaxScale(String blockText) {
		if ((blockText != null) && (blockText.length() > 0)) {
			if (tagStack.size() == 0) { // should be under <Layer>
				this.setMaxScaleDenominator(Double.parseDouble(blockText));
			}
		}
	}

	private void handleName(String layerName) {
		if ((layerName != null) && (layerName.length() > 0)) {
			if (tagStack.size() == 0) { // should be under <Layer>
				this.setName(layerName);
			}
		}
	}

	private void handleTitle(String titleText) {
		if ((titleText != null) && (titleText.length() > 0)) {
			if (tagStack.size() == 0) { // should be under <Layer>
				this.setTitle(titleText);
			}
		}
	}

	private void handleAbstract(String abstractText) {
		if ((abstractText != null) && (abstractText.length() > 0)) {
			if (tagStack.size() == 0) { // should be under <Layer>
				this.setAbstract(abstractText);
			}
		}
	}

	void handleWestLongitude(String degString) {
		if ((degString != null) && (degString.length() > 0)) {
			// geoBox is set only when EX_GeographicBoundingBox opens. These four handlers do not
			// check the stack depth, so they write into whichever geoBox was created last.
			geoBox.getEnvelope().setXMin(Double.parseDouble(degString));
		}
	}

	void handleEastLongitude(String degString) {
		if ((degString != null) && (degString.length() > 0)) {
			geoBox.getEnvelope().setXMax(Double.parseDouble(degString));
		}
	}

	void handleSouthLatitude(String degString) {
		if ((degString != null) && (degString.length() > 0)) {
			geoBox.getEnvelope().setYMin(Double.parseDouble(degString));
		}
	}

	void handleNorthLatitude(String degString) {
		if ((degString != null) && (degString.length() > 0)) {
			geoBox.getEnvelope().setYMax(Double.parseDouble(degString));
		}
	}

	/**
	 * Returns the list of child layer objects, or <code>null</code>.
	 */
	public List<WmsLayer> getChildLayers() {
		return (this.childLayers);
	}
}
