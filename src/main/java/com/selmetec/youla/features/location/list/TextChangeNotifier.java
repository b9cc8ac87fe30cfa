/*
 * Keeps a list of text listeners and a separately stored text value; storing and notifying are
 * separate steps, so setText never reaches listeners and notifyListeners(String) never changes
 * what getText returns.
 */
package com.selmetec.youla.features.location.list;

import java.util.ArrayList;
import java.util.List;

public class TextChangeNotifier {

    private final List<TextChangeListener> listeners = new ArrayList<>();
    private String text;

    public interface TextChangeListener {
        void onTextChange(String text);
        void forceChange();
    }

    public void addListener(TextChangeListener listener){
        listeners.add(listener);
    }

    public String getText() {
        return text;
    }

    public void notifyListeners(String text){
        for (TextChangeListener listener : listeners){
            if (listener != null) listener.onTextChange(text);
        }
    }

    public void removeListener(TextChangeListener listener) {
        listeners.remove(listener);
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Asks each non-null listener to refresh without passing text; null entries, which addListener
     * accepts, are skipped here just as in the other notify method.
     */
    public void notifyListeners(){
        for (TextChangeListener listener : listeners){
            if (listener != null) listener.forceChange();
        }
    }
}
