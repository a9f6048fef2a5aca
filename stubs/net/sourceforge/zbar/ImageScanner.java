// Stand-in for ZBar's native ImageScanner, handed on to ZXing: decodes the image's crop for the enabled symbologies.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ImageScanner {
	/** ZBar's config id that turns a symbology on or off; symbol 0 means all of them. */
	private static final int ENABLE = 0;
	/** ZBar's symbol ids and the ZXing formats that decode them. */
	private static final Map<Integer, BarcodeFormat> FORMATS = new HashMap<Integer, BarcodeFormat>();
	static {
		FORMATS.put(8, BarcodeFormat.EAN_8);
		FORMATS.put(9, BarcodeFormat.UPC_E);
		FORMATS.put(12, BarcodeFormat.UPC_A);
		FORMATS.put(13, BarcodeFormat.EAN_13);
		FORMATS.put(25, BarcodeFormat.ITF);
		FORMATS.put(34, BarcodeFormat.RSS_14);
		FORMATS.put(35, BarcodeFormat.RSS_EXPANDED);
		FORMATS.put(38, BarcodeFormat.CODABAR);
		FORMATS.put(39, BarcodeFormat.CODE_39);
		FORMATS.put(57, BarcodeFormat.PDF_417);
		FORMATS.put(64, BarcodeFormat.QR_CODE);
		FORMATS.put(93, BarcodeFormat.CODE_93);
		FORMATS.put(128, BarcodeFormat.CODE_128);
	}
	private final HashSet<Integer> enabled = new HashSet<Integer>(FORMATS.keySet());
	private final SymbolSet results = new SymbolSet();

	public void setConfig(int symbol, int config, int value) {
		// Every other config id is ignored here, while ZBar's scanner applies settings such as
		// scan density and length limits.
		if (config != ENABLE)
			return;
		for (int id : symbol == 0 ? FORMATS.keySet() : java.util.Collections.singleton(symbol)) {
			if (value != 0)
				enabled.add(id);
			else
				enabled.remove(id);
		}
	}

	/** Returns how many symbols were found: 0 or 1. */
	public int scanImage(Image image) {
		results.clear();
		EnumSet<BarcodeFormat> possible = EnumSet.noneOf(BarcodeFormat.class);
		for (int id : enabled)
			if (FORMATS.containsKey(id))
				possible.add(FORMATS.get(id));
		if (possible.isEmpty())
			return 0;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.RETURN_CODABAR_START_END, Boolean.TRUE);
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
				image.cropLeft, image.cropTop, image.cropWidth, image.cropHeight, false);
		try {
			// Only one symbol per scan is kept here, while ZBar's scanner reports every symbol it
			// finds in the image.
			Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
			for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet())
				if (e.getValue() == r.getBarcodeFormat() && enabled.contains(e.getKey())) {
					results.add(new Symbol(e.getKey(), r.getText()));
					break;
				}
		} catch (NotFoundException e) {
			return 0;
		}
		return results.size();
	}

	public SymbolSet getResults() {
		return results;
	}
}
