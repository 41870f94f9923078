/*
 * Renames a file within one folder.
 */
package com.garberia.util.image;

import java.io.File;

/** Renames an avatar inside its folder, to the name the server gave it. */
public final class AvatarFileHelper {
	public static boolean renameFile(String dir, String from, String to) {
		// Returns renameTo's result, which is false when the rename did not happen. Nothing is
		// thrown.
		return new File(dir, from).renameTo(new File(dir, to));
	}
}
