/*
 * A character style whose updateDrawState leaves the paint unchanged, so applying it alters
 * nothing drawn.
 */
package com.selmetec.youla.activities.location;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class ChooseLocationActivity$YCharacterStyle extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint tp) {
    }    
}
