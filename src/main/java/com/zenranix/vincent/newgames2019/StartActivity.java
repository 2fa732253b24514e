/*
 * Start screen that opens LevelActivity at beginner level 0 when MyApplication reports zero or
 * fewer solved, and otherwise offers buttons to difficulty selection and options.
 */
package com.zenranix.vincent.newgames2019;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class StartActivity extends Activity {

    private Button difficulties, options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        difficulties = findViewById(R.id.button_difficulties);
        options = findViewById(R.id.button_options);

        // This check runs on every creation of this activity, so while nothing is solved the level
        // opens on top of this screen each time.
        if(((MyApplication) getApplication()).getSolved() <= 0){
            Intent i = new Intent(this, LevelActivity.class);
            i.putExtra("difficulty", "beginner");
            i.putExtra("number", 0);
            startActivity(i);
        }

        difficulties.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDifficulties();
            }
        });

        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOptions();
            }
        });
    }

    private void startDifficulties(){
        Intent i = new Intent(this, DifficultyActivity.class);
        startActivity(i);
        // This is called right after startActivity so the slide animation replaces the default
        // transition.
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    private void startOptions(){
        Intent i = new Intent(this, OptionsActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    /**
     * Because super is not called, back presses never finish this screen.
     */
    @Override
    public void onBackPressed () {
        //disabling the back button
    }
}
