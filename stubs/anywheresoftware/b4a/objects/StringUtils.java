// Stand-in for the B4A StringUtils library.
package anywheresoftware.b4a.objects;

import java.util.Base64;

public class StringUtils {
	public byte[] DecodeBase64(String data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
