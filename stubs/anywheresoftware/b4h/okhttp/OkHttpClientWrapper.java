// Stand-in for the B4A OkHttp library: a request built by the app, sent through the served OkHttp.
package anywheresoftware.b4h.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpClientWrapper {
	private OkHttpClient client;

	public void Initialize(String eventName) {
		// The event name is ignored: answers go to the Callback given to ExecuteAsync, not to
		// events named after it as in the B4A library.
		client = new OkHttpClient();
	}

	/** Sends the request; the callback runs on OkHttp's own thread. */
	public void ExecuteAsync(OkHttpRequest request, Callback callback) {
		OkHttpClient c = client.newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
		c.newCall(request.build()).enqueue(callback);
	}

	public static class OkHttpRequest {
		private String url;
		private byte[] data;
		private String contentType = "application/octet-stream";
		private int timeout = 30000;

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			this.data = data;
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}

		Request build() {
			return new Request.Builder().url(url).post(RequestBody.create(data, MediaType.get(contentType))).build();
		}
	}

	/** The app names this type in an event sub's signature only. */
	public static class OkHttpResponse {
	}
}
