/*
 * Stand-in for ksoap2's envelope base, which no registry here serves: the SOAP version and the
 * header and body to send.
 */
package org.ksoap2;

import org.kxml2.kdom.Element;

/**
 * Has no constructor that takes a version and keeps no version field, unlike ksoap2's
 * SoapEnvelope(int).
 */
public class SoapEnvelope {
	public static final int VER11 = 110;
	/** The request. */
	public Object bodyOut;
	/** The header elements. */
	public Element[] headerOut;
}
