/*
 * Sets activity_animation_test as the screen's content when the activity is created and does
 * nothing else.
 */
package com.selmetec.youla.activities;

import android.os.Bundle;

import com.selmetec.youla.R;

/**
 * Тестовый класс для анимации
 */
public class AnimationTestActivity extends YActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_test);
    }
}
