/*
 * Posts a SOAP envelope listing two books to a running service and checks that the reply holds
 * both titles with a count of two.
 */
package org.example;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class BookCatalogIT {
	@Test
	public void answersTheCatalogTransformed() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8080/catalog").openConnection();
		// Output must be enabled before getOutputStream, and HttpURLConnection then sends the
		// request as a POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><catalog>"
					+ "<book><title>Walden</title></book><book><title>Emma</title></book>"
					+ "</catalog></S:Body></S:Envelope>").getBytes("UTF-8"));
		}
		// The delimiter \A matches only at the start of input, so next() reads the whole response
		// body.
		String answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		// The expected titles come back as Emma then Walden, the reverse of the posted order.
		assertTrue(answer, answer.contains("<titles count=\"2\"><title>Emma</title><title>Walden</title></titles>"));
	}
}
