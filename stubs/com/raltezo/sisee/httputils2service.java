// Stand-in for the B4X HttpUtils2 service: sends each job's request and hands its answer back on the main looper.
package com.raltezo.sisee;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class httputils2service {
	private static OkHttpClientWrapper client;

	static void _submitjob(httpjob job, OkHttpClientWrapper.OkHttpRequest request) {
		if (client == null) {
			client = new OkHttpClientWrapper();
			client.Initialize("hc");
		}
		Handler main = new Handler(Looper.getMainLooper());
		client.ExecuteAsync(request, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				main.post(() -> job.complete(false, String.valueOf(e), null));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try (response) {
					byte[] body = response.body().bytes();
					// A failing status gives "HTTP " and the code as the error message, where
					// HttpUtils2 gives the text of the answer.
					main.post(() -> job.complete(response.isSuccessful(), response.isSuccessful() ? "" : "HTTP " + response.code(), body));
				} catch (IOException e) {
					onFailure(call, e);
				}
			}
		});
	}
}
