/*
 * Passes a text string to every registered listener in the order they were added. Null entries are
 * skipped, a listener added twice is called twice, and removal drops only the first matching
 * entry.
 */
package com.selmetec.youla.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple onTextChanged event listener. This event cannot be cancelled by design
 */
public class TextChangeNotifier {
	private List<TextChangeListener> textChangeListeners = new ArrayList<>();
	
	public void addListener(TextChangeListener listener) {
		textChangeListeners.add(listener);
	}
	
	public void removeListener(TextChangeListener listener) {
		textChangeListeners.remove(listener);
	}
	
	public void notifyListeners(String text) {
		// A listener that adds or removes listeners during this loop makes the ArrayList iterator
		// throw.
		for (TextChangeListener listener : textChangeListeners) {
			if (null != listener) {
				listener.onTextChange(text);
			}
		}
	}
	
	public interface TextChangeListener {
		void onTextChange(String text);
	}
}
