/*
 * Exposes a save method for LevelData and a load method that reports through a DataCallback of
 * LevelData.
 */
package com.telnezo.jp.accessors;

import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.LevelData;

public class FileLevelListAccessor {
	
		public void saveLevelList(LevelData levelData){
		}
		
		public void getLevelData(DataCallback<LevelData> callback){
		}
}
