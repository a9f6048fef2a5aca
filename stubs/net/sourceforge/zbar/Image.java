// Stand-in for ZBar's native Image: a Y800 (grey, one byte a pixel) frame and the part of it to scan.
package net.sourceforge.zbar;

public class Image {
	final int width, height;
	byte[] data;
	int cropLeft, cropTop, cropWidth, cropHeight;

	public Image(int width, int height, String format) {
		if (!"Y800".equals(format))
			throw new IllegalArgumentException("unsupported format " + format);
		this.width = width;
		this.height = height;
		setCrop(0, 0, width, height);
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setCrop(int left, int top, int width, int height) {
		cropLeft = left;
		cropTop = top;
		cropWidth = width;
		cropHeight = height;
	}
}
