/*
 * Checks a file name's ending against a list of extensions, ignoring case.
 */
package com.garberia.util.image;

import java.io.File;
import java.util.Locale;

/** Whether a file's name ends in one of the given extensions. */
public final class FileTypeChecker {
	public static boolean hasExtension(String[] extensions, File file) {
		// The name is lowercased with Locale.US, so "PHOTO.JPG" matches "jpg". Extensions must be
		// given lowercase and without the dot.
		String name = file.getName().toLowerCase(Locale.US);
		for (String extension : extensions)
			if (name.endsWith("." + extension))
				return true;
		return false;
	}
}
