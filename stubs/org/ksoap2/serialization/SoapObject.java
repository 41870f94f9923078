/*
 * Stand-in for ksoap2's request object, which no registry here serves: the called method and its
 * parameters, in the order they were added.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers no getName, getNamespace or getProperty, unlike ksoap2's SoapObject, so its fields are
 * readable only within this package.
 */
public class SoapObject {
	final String namespace;
	final String method;
	final List<Object[]> parameters = new ArrayList<Object[]>();

	public SoapObject(String namespace, String method) {
		this.namespace = namespace;
		this.method = method;
	}

	/** Adds a parameter; its value is sent as its text. */
	public SoapObject addProperty(String name, Object value) {
		parameters.add(new Object[] { name, value });
		return this;
	}
}
