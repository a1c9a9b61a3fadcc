/*
 * Entry screen of the stickers game: it shows the game layout under a toolbar with an up button,
 * and its play button opens the theme chooser.
 */
package com.test.quotegenerator.activities.stickersgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityGameStickersBinding;

public class StickersGameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGameStickersBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_game_stickers);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed, and the theme chooser reads none.
                startActivity(new Intent(StickersGameActivity.this, StickersGameChooseThemeActivity.class));
            }
        });
    }
}
