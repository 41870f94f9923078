/*
 * Stand-in for the SOAP library's HTTP transport, which no registry here serves (SoapClient names
 * it org.a.b.a_2): it posts the envelope to the endpoint and hands the reply to the envelope.
 */
package org.a.b;

import org.a.a.j;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
	private final String url;

	public a_2(String url) {
		this.url = url;
	}

	/** Sends one call; a reply that is neither a result nor a fault throws. */
	public void a(String soapAction, j envelope) throws Exception {
		byte[] request = envelope.write();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("SOAPAction", soapAction);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		int status = connection.getResponseCode();
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			envelope.read(in);
		} finally {
			connection.disconnect();
		}
	}

	@Override
	public String toString() {
		return url;
	}
}
