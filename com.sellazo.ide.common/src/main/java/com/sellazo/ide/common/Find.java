package com.sellazo.ide.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The common Find class.
 */
public class Find {

	/**
	 * Interface to the find callback class. 
	 */
	public interface IFindCallback {
		/** 
		 * Handling the found file.
		 * @param f the found File.
		 * @return should the file search proceed?
		 * false = no, true = yes
		 */
		boolean found(File f);
	}
	
	/**
	 * Finds all files/directories starting from f.
	 * @param f the entry to traverse.
	 * @return a collection (empty if none found).
	 */
	public static Collection<File> find(File f) {
		final Collection<File> list = new ArrayList<File>();
		find(f, new IFindCallback() {
			// Returning true never stops the walk, so every reachable entry gets collected.
			public boolean found(File f) {
				list.add(f);
				return true;
			}
		});
		
		return list;
	}
	
	/**
	 * Walks the directory structure starting from f, passing every
	 * entry to the callback.
	 * @return <code>false</code> if the callback stopped the search.
	 */
	public static boolean find(File f, IFindCallback cb) {
		// Missing entries count as "continue" so that a deleted file does not abort a walk of its
		// parent.
		if(!f.exists()) {
			// nothing to search, continue with other entries
			return true;
		}
		
		// The callback sees a directory before any of its children (pre-order).
		if(!cb.found(f)) {
			// the callback asked to stop the search
			return false;
		}
		
		if(f.isDirectory()) {
			File[] files = f.listFiles();
			// listFiles() returns null if the directory cannot be read
			if (files != null) {
				for (File entry : files) {
					// A stop request from any depth is passed all the way up.
					if(!find(entry, cb)) {
						return false;
					}
				}
			}
		}
		return true;
	} // find

}
