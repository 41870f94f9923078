/*
 * Stand-in for the maker's web service, which can't be had here: a small SOAP 1.1 server on this
 * machine (the JDK's HTTP server) for the four methods the app calls. It keeps each member's
 * family list and the uploaded photos in memory, answers in the JSON the app reads, and serves the
 * photos back under /avatars/<name>. Accounts are the ones standin.SignIn gave out.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request goes through handle. A GET returns the stored photo named by its path, or a 404
 * with no body. Any other method goes to answer, which parses a SOAP envelope and requires
 * Username and Password children in the first element under the SOAP Header. It makes the body
 * call's child elements into named parameters. dispatch checks the member and client key against
 * SignIn, then works on that member's family list, taking ids from one counter shared by all
 * members. The JSON result goes, escaped for XML, inside a method Result element, and any
 * exception becomes a 500 SOAP fault.
 */
public final class WebServiceServer {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	/** Error codes the app knows: a bad parameter, an unknown member or key, no such family. */
	private static final int BAD_PARAMETER = 25, UNKNOWN_MEMBER = 10001, NO_SUCH_FAMILY = 19;
	private final HttpServer http;
	private final Map<Integer, List<JSONObject>> families = new HashMap<>();
	private final Map<String, byte[]> photos = new HashMap<>();
	private int lastId;

	private WebServiceServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static WebServiceServer start(int port) throws IOException {
		return new WebServiceServer(port);
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				String name = exchange.getRequestURI().getPath().replaceFirst("^/avatars/", "");
				synchronized (this) {
					body = photos.get(name);
				}
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				body = answer(exchange).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + e.getMessage()
					+ "</faultstring></soap:Fault>").getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String envelope(String content) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + content
				+ "</soap:Body></soap:Envelope>";
	}

	private static String text(Element parent, String name) {
		for (int i = 0; i < parent.getChildCount(); i++)
			if (parent.getElement(i) != null && name.equals(parent.getElement(i).getName()))
				return parent.getElement(i).getChildCount() == 0 ? "" : parent.getElement(i).getText(0);
		return null;
	}

	private String answer(HttpExchange exchange) throws Exception {
		KXmlParser parser = new KXmlParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(exchange.getRequestBody(), "UTF-8");
		Document document = new Document();
		document.parse(parser);
		Element root = document.getRootElement();
		Element header = root.getElement(ENV, "Header").getElement(0);
		if (text(header, "Username") == null || text(header, "Password") == null)
			throw new IOException("No credentials in the SOAP header");
		Element call = root.getElement(ENV, "Body").getElement(0);
		Map<String, String> params = new HashMap<>();
		for (int i = 0; i < call.getChildCount(); i++)
			if (call.getElement(i) != null)
				params.put(call.getElement(i).getName(), text(call, call.getElement(i).getName()));
		String method = call.getName();
		String json = dispatch(method, params).toString().replace("&", "&amp;").replace("<", "&lt;");
		return envelope("<" + method + "Response xmlns=\"" + call.getNamespace() + "\"><" + method + "Result>" + json + "</"
				+ method + "Result></" + method + "Response>");
	}

	private static JSONObject error(int code, String message) throws JSONException {
		return new JSONObject().put("ret", 1).put("err_code", code).put("msg", message);
	}

	private synchronized JSONObject dispatch(String method, Map<String, String> params) throws JSONException {
		int memberId;
		try {
			memberId = Integer.parseInt(params.get("memberId"));
		} catch (NumberFormatException e) {
			return error(BAD_PARAMETER, "memberId is not a number");
		}
		if (!SignIn.isSignedIn(memberId, params.get("clientKey")))
			return error(UNKNOWN_MEMBER, "unknown member or client key");
		List<JSONObject> list = families.computeIfAbsent(memberId, id -> new ArrayList<>());
		switch (method) {
		case "GetFamiliesByMemberId":
			return new JSONObject().put("err_code", 0).put("data", new JSONObject().put("families", new JSONArray(list)));
		case "AddFamily":
		case "SetFamily": {
			JSONObject info;
			int familyId;
			try {
				info = new JSONObject(params.get("infoJson"));
				familyId = Integer.parseInt(params.get("familyId"));
				info.getString("name");
			} catch (JSONException | RuntimeException e) {
				return error(BAD_PARAMETER, "bad family data");
			}
			JSONObject family = new JSONObject().put("name", info.getString("name")).put("avatar", info.isNull("avatar") ? "" : info.getString("avatar"))
					.put("gender", info.optInt("gender")).put("birthday", info.optString("birthday", ""))
					.put("weight", info.optDouble("weight", 0)).put("height", info.optInt("height"));
			if (method.equals("AddFamily")) {
				list.add(family.put("id", ++lastId));
				return new JSONObject().put("ret", 0).put("data", new JSONObject().put("family_id", lastId));
			}
			for (int i = 0; i < list.size(); i++)
				if (list.get(i).getInt("id") == familyId) {
					list.set(i, family.put("id", familyId));
					return new JSONObject().put("ret", 0);
				}
			return error(NO_SUCH_FAMILY, "no such family");
		}
		case "UploadPhoto": {
			byte[] photo;
			try {
				photo = Base64.getMimeDecoder().decode(params.get("photoStream"));
			} catch (RuntimeException e) {
				return error(BAD_PARAMETER, "bad photo");
			}
			String name = "avatar_" + memberId + "_" + (photos.size() + 1) + ".jpg";
			photos.put(name, photo);
			return new JSONObject().put("ret", 0).put("data", new JSONObject().put("name", name));
		}
		default:
			return error(BAD_PARAMETER, "unknown method " + method);
		}
	}
}
