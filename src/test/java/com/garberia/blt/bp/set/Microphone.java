/*
 * Shadows MediaRecorder so that getMaxAmplitude returns whatever loudness a test last set.
 */
package com.garberia.blt.bp.set;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The microphone under a test: the loudness the recorder reports is the one the test sets. */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
	/**
	 * Static, so every recorder shares it and it lasts across tests until set again.
	 */
	static int amplitude;

	@Implementation
	protected int getMaxAmplitude() {
		return amplitude;
	}
}
