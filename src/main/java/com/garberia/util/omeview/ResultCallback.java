/*
 * A single-method hook that hands a result message string to its implementer.
 */
package com.garberia.util.omeview;

public interface ResultCallback {
	
	public void onResult(String message);
}
