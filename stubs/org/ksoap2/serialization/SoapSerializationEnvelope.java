/*
 * Stand-in for ksoap2's envelope, which no registry here serves: it writes a SOAP 1.1 request from
 * its header and body and reads the reply's result.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	/** Parameters are written in the method's namespace, as a .NET service expects. */
	public boolean dotNet;
	private Object response;

	/** Only SOAP 1.1 is written, whatever the version. */
	public SoapSerializationEnvelope(int version) {
	}

	/** The result of the call: the text inside the method's response element. */
	public Object getResponse() throws IOException {
		// A fault is thrown here as a plain IOException that carries the faultstring, unlike
		// ksoap2, which throws a SoapFault (a subclass of IOException).
		if (response instanceof IOException)
			throw (IOException) response;
		// The result is a String, or null when the response element is empty, unlike ksoap2, which
		// returns a SoapPrimitive or SoapObject.
		return response;
	}

	public byte[] write() throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		KXmlSerializer out = new KXmlSerializer();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.setOutput(bytes, "UTF-8");
		out.startDocument("UTF-8", null);
		out.setPrefix("soap", ENV);
		out.startTag(ENV, "Envelope");
		out.startTag(ENV, "Header");
		for (int i = 0; headerOut != null && i < headerOut.length; i++)
			headerOut[i].write(out);
		out.endTag(ENV, "Header");
		out.startTag(ENV, "Body");
		out.setPrefix("", request.namespace);
		out.startTag(request.namespace, request.method);
		String parameterNamespace = dotNet ? request.namespace : "";
		for (Object[] parameter : request.parameters) {
			out.startTag(parameterNamespace, (String) parameter[0]);
			if (parameter[1] != null)
				out.text(parameter[1].toString());
			out.endTag(parameterNamespace, (String) parameter[0]);
		}
		out.endTag(request.namespace, request.method);
		out.endTag(ENV, "Body");
		out.endTag(ENV, "Envelope");
		out.endDocument();
		return bytes.toByteArray();
	}

	/** Reads a reply: the result, or the fault's text as an IOException. */
	public void read(InputStream in) throws Exception {
		KXmlParser parser = new KXmlParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		Document document = new Document();
		document.parse(parser);
		Element body = document.getRootElement().getElement(ENV, "Body");
		Element answer = firstElement(body);
		if ("Fault".equals(answer.getName())) {
			response = new IOException(text(answer.getElement(null, "faultstring")));
			return;
		}
		Element result = firstElement(answer);
		response = result == null ? null : text(result);
	}

	private static Element firstElement(Element parent) {
		for (int i = 0; i < parent.getChildCount(); i++)
			if (parent.getType(i) == Node.ELEMENT)
				return parent.getElement(i);
		return null;
	}

	private static String text(Element element) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < element.getChildCount(); i++)
			if (element.isText(i))
				text.append(element.getText(i));
		return text.toString();
	}
}
