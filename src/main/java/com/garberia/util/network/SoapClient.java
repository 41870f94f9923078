package com.garberia.util.network;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * Just a common SoapClient.<br />
 * 
 */
public final class SoapClient {
    /**
     * Call SOAP WEB Service method and get the result.<br />
     * Using setting provided by {@link SoapConfig}.
     * 
     * @param methodName Web service method.
     * @param param the parameters to add to the request.
     * @return the result as a string, or null if there is none or the call failed.
     */
    public static String callWebService(String methodName, Map param) {

        String SOAP_ACTION = SoapConfig.namespace + methodName;
        SoapObject request = new SoapObject(SoapConfig.namespace, methodName);

        // param must not be null. Entries are added in the map's iteration order, and each key is
        // used through toString.
        if (!param.isEmpty()) {
            Set set = param.entrySet();
            for (Iterator it = set.iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                request.addProperty(entry.getKey().toString(), entry.getValue());
            }
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.dotNet = true;
        envelope.bodyOut = request;

        // Header element carrying the credentials as child nodes
        Element header = new Element().createElement(SoapConfig.namespace, SoapConfig.headerName);
        Element username = new Element().createElement(SoapConfig.namespace, SoapConfig.usernameElement);
        Element password = new Element().createElement(SoapConfig.namespace, SoapConfig.passwordElement);
        // Username is added before password, so they appear in that order under the header.
        username.addChild(Node.TEXT, SoapConfig.username);
        header.addChild(Node.ELEMENT, username);
        password.addChild(Node.TEXT, SoapConfig.password);
        header.addChild(Node.ELEMENT, password);
        envelope.headerOut = new Element[] { header };


        envelope.bodyOut = request;

        HttpTransportSE httpTransportSE = new HttpTransportSE(SoapConfig.endpoint);
        Object result;
        // Any failure returns null, the same as a call that produced no result, so callers cannot
        // tell the two apart.
        try {
            Log.e("test", "正在请求webService，请稍等........." + httpTransportSE.toString());
            httpTransportSE.call(SOAP_ACTION, envelope);
            result = envelope.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("test", "Exception::" + e.toString());
            return null;
        }
        if (result != null) {
            return result.toString();
        } else {
            return null;
        }
    }
}
