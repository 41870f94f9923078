/*
 * Stand-in for the SOAP library's request object, which no registry here serves (SoapClient names
 * it org.a.a.h): the called method and its parameters, in the order they were added.
 */
package org.a.a;

import java.util.ArrayList;
import java.util.List;

public class h {
	final String namespace;
	final String method;
	final List<Object[]> parameters = new ArrayList<Object[]>();

	public h(String namespace, String method) {
		this.namespace = namespace;
		this.method = method;
	}

	/** Adds a parameter; its value is sent as its text. */
	public h b(String name, Object value) {
		parameters.add(new Object[] { name, value });
		return this;
	}
}
