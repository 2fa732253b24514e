/*
 * Builds the difficulty menu: after the application object loads saved progress, one tinted row is
 * inflated per difficulty, showing its localized name and solved count out of 500. Tapping a row
 * opens LevelActivity with the difficulty key and that count as extras, sliding in from the right.
 * The back arrow and the system back key both return to StartActivity with a left slide.
 */
package com.zenranix.vincent.newgames2019;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DifficultyActivity extends Activity {

    private RelativeLayout info_row;
    private LinearLayout layout;
    private ImageButton back;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.difficulties);

        layout = findViewById(R.id.difficulties);
        info_row = findViewById(R.id.info_difficulty);
        back = info_row.findViewById(R.id.back);
        name = info_row.findViewById(R.id.info_name);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainPage();
            }
        });

        // load() must run before solved is read, so the counts shown reflect stored progress.
        name.setText(getResources().getString(R.string.difficulties));
        ((MyApplication) getApplication()).load();
        final int [] solved = ((MyApplication) getApplication()).solved;
        String [] difficulties = MyApplication.difficulties;

        // Exactly four rows are built, so difficulties and solved must each hold at least four
        // entries, with index i in one matching index i in the other.
        for (int i = 0; i < 4; i++) {

            LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.difficulty_row, layout, false);

            Drawable d = getResources().getDrawable(R.drawable.difficulty_button);
            // SRC_ATOP paints the difficulty colour only over the drawable's opaque pixels, so the
            // button keeps its shape and transparency.
            d.setColorFilter(((MyApplication) getApplication()).getColor(difficulties[i]), PorterDuff.Mode.SRC_ATOP);
            row.setBackground(d);

            TextView name = row.findViewById(R.id.row_title);
            TextView solved_text = row.findViewById(R.id.row_solved);
            // Copied into finals so each row's listener keeps this iteration's values.
            final String difficulty = difficulties[i];
            final int n = solved[i];
            switch (difficulty) {
                case "beginner":
                    name.setText(getResources().getString(R.string.beginner));
                    break;
                case "intermediate":
                    name.setText(getResources().getString(R.string.intermediate));
                    break;
                case "advanced":
                    name.setText(getResources().getString(R.string.advanced));
                    break;
                // Any key other than the first three gets the expert label.
                default:
                    name.setText(getResources().getString(R.string.expert));
                    break;
            }
            solved_text.setText(n + " / 500");

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The solved count goes out as the "number" extra: 12 solved beginner puzzles
                    // sends difficulty "beginner" and number 12.
                    startLevel(difficulty, n);
                }
            });

            layout.addView(row);
        }
    }

    public void startLevel(String difficulty, int number) {
        Intent i = new Intent(this, LevelActivity.class);
        i.putExtra("difficulty", difficulty);
        i.putExtra("number", number);
        startActivity(i);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
    }

    public void startMainPage() {
        Intent i = new Intent(this, StartActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Back behaves like the back arrow and opens StartActivity instead of just finishing.
     */
    @Override
    public void onBackPressed() {
        startMainPage();
    }
}
