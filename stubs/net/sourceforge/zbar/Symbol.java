// Stand-in for ZBar's native Symbol: one decoded barcode and its ZBar symbol id.
package net.sourceforge.zbar;

import java.nio.charset.StandardCharsets;

public class Symbol {
	private final int type;
	private final String data;

	Symbol(int type, String data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	/**
	 * Re-encodes the decoded text as UTF-8, while ZBar returns the symbol's raw data bytes.
	 */
	public byte[] getDataBytes() {
		return data.getBytes(StandardCharsets.UTF_8);
	}
}
