/*
 * Runs one puzzle level on a grid of tappable blocks, each drawn from four coloured corner images,
 * and moves between levels of one difficulty. The level is loaded through MyApplication from the
 * difficulty and zero-based number passed in the intent; addBlocks builds the views, and a tap
 * calls Level.rotated and rotate. After each rotation rotate checks Level.solved; a first-time
 * solve updates the shared counts and may trigger the ad, the rating prompt or a return to the
 * difficulty screen. The busy flag is shared by taps, rotate and reset so that no new move starts
 * while an animation or its delayed check is still pending.
 */
package com.zenranix.vincent.newgames2019;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Calendar;

public class LevelActivity extends Activity {
    /**
     * Indexed [row][column] as filled by addBlocks; it is rebuilt only when addBlocks runs, so it
     * must match the current level's size.
     */
    private FrameLayout[][] layouts;
    private RelativeLayout info_row;
    private RelativeLayout field;
    private Level level;
    private String difficulty;
    /**
     * Zero-based level number; the asset file loaded is number+1.
     */
    private int number;
    private TextView diff, name;
    private Button yes, no;
    private ImageView dimmer;
    private TextView question;
    private ImageButton back, next,reset, previous;
    private LinearLayout layout;
    /**
     * True while a rotation or reset animation and its delayed follow-up are pending; taps and
     * reset are ignored while it is set.
     */
    private Boolean busy = false;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.level);
        mInterstitialAd = new InterstitialAd(this);
        field = findViewById(R.id.field);
        layout = findViewById(R.id.level);
        info_row = findViewById(R.id.info_level);
        reset = findViewById(R.id.reset);
        dimmer = findViewById(R.id.dimmer_level);
        question = findViewById(R.id.rate_question);
        yes = findViewById(R.id.yes_level);
        no = findViewById(R.id.no_level);
        name = info_row.findViewById(R.id.level_name);
        diff = info_row.findViewById(R.id.difficulty_level);
        back = info_row.findViewById(R.id.back);
        next = info_row.findViewById(R.id.next);
        previous = info_row.findViewById(R.id.previous);
        Intent intent = getIntent();
        // No fallback difficulty is supplied, so the caller must pass one of
        // MyApplication.difficulties.
        difficulty = intent.getStringExtra( "difficulty");
        number = intent.getIntExtra( "number", 0);
        try {
            level = ((MyApplication) getApplication()).loadLevel(difficulty, number+1);
        } catch (IOException e) {
            e.printStackTrace();
            // A level that cannot be read closes the activity before any view refers to the
            // missing level.
            finish();
            return;
        }
        reset.setColorFilter(((MyApplication) getApplication()).getColor(difficulty), PorterDuff.Mode.SRC_ATOP);
        next.setColorFilter(((MyApplication) getApplication()).getColor(difficulty), PorterDuff.Mode.SRC_ATOP);
        back.setColorFilter(((MyApplication) getApplication()).getColor(difficulty), PorterDuff.Mode.SRC_ATOP);
        previous.setColorFilter(((MyApplication) getApplication()).getColor(difficulty), PorterDuff.Mode.SRC_ATOP);
        diff.setTextColor(((MyApplication) getApplication()).getColor(difficulty));
        name.setTextColor(((MyApplication) getApplication()).getColor(difficulty));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDifficulty();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextLevel();
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousLevel();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        layouts = new FrameLayout[level.getSize()][level.getSize()];
        // MyApplication's solved count for a difficulty is also the index of its first unsolved
        // level, so Next is hidden on that level and the player cannot skip ahead.
        if (number == ((MyApplication)getApplication()).getSolved(difficulty) ) next.setVisibility(View.GONE);
        if ( number == 0) previous.setVisibility(View.GONE);
        // Back stays hidden until more than four levels are solved in total, which matches
        // onBackPressed ignoring the back key in that case.
        if (((MyApplication)getApplication()).getSolved() <= 4)back.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yes.setVisibility(View.GONE);
                question.setVisibility(View.GONE);
                dimmer.setVisibility(View.GONE);
                no.setVisibility(View.GONE);
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenranix.vincent.newgames2019"));
                startActivity(myIntent);
                ((MyApplication)getApplication()).setRated(true);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yes.setVisibility(View.GONE);
                question.setVisibility(View.GONE);
                dimmer.setVisibility(View.GONE);
                no.setVisibility(View.GONE);
            }
        });
        dimmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yes.setVisibility(View.GONE);
                question.setVisibility(View.GONE);
                dimmer.setVisibility(View.GONE);
                no.setVisibility(View.GONE);
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextLevel();
            }
        });
        // The whole-screen tap-to-advance stays off until rotate has handled a solve.
        layout.setClickable(false);
        addBlocks();
        setTexts();
    }

    private void addBlocks()
    {
        field.removeAllViews();
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        final float scale = this.getResources().getDisplayMetrics().density;
        // The gap between blocks is 60 dp converted to pixels and shared over size+1 gaps. With
        // density 2 and size 4 it becomes 120 / 5 = 24 px. On a 1080 px wide screen each block is
        // then (1080 - 5*24) / 4 = 240 px.
        int distance = (int) (60 * scale + 0.5f);
        distance = distance / (level.getSize()+1);
        final int old_width = (size.x - (level.getSize() + 1) * distance) / level.getSize();
        // Height for size+1 gaps and size blocks, which in the example is 5*24 + 4*240 = 1080 px,
        // a square field.
        field.setMinimumHeight(distance*(level.getSize()+1)+old_width*level.getSize());
        for( int i = 0; i < level.getSize(); i++ )
            for( int j = 0; j < level.getSize(); j++ )
            {
                final FrameLayout block = new FrameLayout( field.getContext() );
                block.setLayoutParams( new FrameLayout.LayoutParams( old_width, old_width ) );
                // i runs along x (column) and j along y (row), which is why the field is read as
                // [j][i].
                block.setX( (old_width + distance) * i + distance );
                block.setY( (old_width + distance) * j + distance );
                for( int p = 0; p < 4; p++ )
                {
                    ImageView corner = new ImageView( getApplication().getApplicationContext() );
                    Drawable draw;
                    // Corner values 0, 1 and 2 pick blue, green and yellow, and any other value
                    // picks red.
                    switch( level.getField()[j][i][p] )
                    {
                        case 0: draw = getResources().getDrawable( R.mipmap.corner_blue ); break;
                        case 1: draw = getResources().getDrawable( R.mipmap.corner_green ); break;
                        case 2: draw = getResources().getDrawable( R.mipmap.corner_yellow ); break;
                        default: draw = getResources().getDrawable( R.mipmap.corner_red ); break;
                    }
                    corner.setImageDrawable( draw );
                    corner.setMinimumWidth( old_width );
                    corner.setMinimumHeight( old_width );
                    corner.setMaxWidth( old_width );
                    corner.setMaxHeight( old_width );
                    // Turns corner p to 180, 270, 360 and 450 degrees so that the four images
                    // cover the four corners of the block.
                    corner.setRotation( 180 + 90 * p );
                    block.addView( corner );
                }
                final int row = j;
                final int col = i;
                block.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {
                        if( !busy ) {
                            // Once the level is solved, a tap on any block advances instead of
                            // rotating.
                            if( level.solved() ) nextLevel();
                            else {
                                level.rotated( row, col );
                                rotate( block );
                            }
                        }
                    }
                } );
                // Stored by row and column, matching the indices passed to level.rotated.
                layouts[j][i] = block;
                field.addView( block );
            }


    }
    public void setTexts()
    {
        name.setText("#"+(number+1));
        switch (difficulty)
        {
            case "beginner":
                // The first five beginner levels (numbers 0 to 4) are labelled as the tutorial.
                if( number<=4)
                    diff.setText(getResources().getString(R.string.tutorial));
                else
                    diff.setText(getResources().getString(R.string.beginner));
                break;
            case "intermediate":
                diff.setText(getResources().getString(R.string.intermediate));
                break;
            case "advanced":
                diff.setText(getResources().getString(R.string.advanced));
                break;
            default: diff.setText(getResources().getString(R.string.expert));
        }
    }


    public void nextLevel()
    {
        // Clears the state left by a solved level: busy, disabled reset and the whole-screen
        // tap-to-advance.
        busy = false;
        reset.setClickable(true);
        layout.setClickable(false);
        number++;
        try
        {
            level = ((MyApplication) getApplication()).loadLevel(difficulty, number+1);
        }
        catch( IOException e ) {
            e.printStackTrace();
            // Restores the number so that the current board stays consistent if the next file
            // cannot be read.
            number--;
            return;
        }
        addBlocks();
        setTexts();
        previous.setVisibility(View.VISIBLE);
        // Next is hidden again when the new level is the first unsolved one.
        if (number == ((MyApplication)getApplication()).getSolved(difficulty) ) next.setVisibility(View.GONE);
    }
    public void previousLevel()
    {
        busy = false;
        reset.setClickable(true);
        layout.setClickable(false);
        number--;
        try
        {
            level = ((MyApplication) getApplication()).loadLevel(difficulty, number+1);
        }
        catch( IOException e ) {
            e.printStackTrace();
        }
        addBlocks();
        setTexts();
        next.setVisibility(View.VISIBLE);
        if ( number==0 ) previous.setVisibility(View.GONE);
    }


    public void rotate( final FrameLayout l )
    {
        // The solve check below waits 302 ms, just longer than this 300 ms turn, so the block has
        // finished turning first.
        l.animate().rotationBy( 90 ).setDuration( 300 ).start();
        busy = true;
        final Handler h = new Handler();
        h.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                if( level.solved() )
                {
                    // The solve is counted only when this is the first unsolved level, so
                    // replaying an earlier level does not raise the counts.
                    if (number ==  ( (MyApplication) getApplication() ).getSolved(difficulty) )
                    {
                        ((MyApplication) getApplication()).solved( difficulty );
                        // A total of exactly five marks the end of the tutorial, and the player is
                        // sent to the difficulty screen after the grow animation.
                        if (((MyApplication)getApplication()).getSolved() == 5) h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startDifficulty();
                            }
                        },700);
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                advertisment();
                            }
                        },500);
                    }
                    grow();
                    // The 700 ms delay matches the grow animation before the level is opened up
                    // for advancing.
                    h.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            // Next is not shown on the last level, because max_level is 500 and
                            // number is zero-based.
                            if( number < MyApplication.max_level - 1) next.setVisibility(View.VISIBLE);
                            layout.setClickable(true);
                            rate();
                            reset.setClickable(false);
                            busy = false;

                        }
                    },700);
                }
                else busy = false;
            }
        }, 302);
    }
    // Scales the blocks up so they close the gaps once the level is solved
    public void grow()
    {
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        final float scale = this.getResources().getDisplayMetrics().density;
        int distance = (int) (60 * scale + 0.5f);
        int new_distance = -1;
        distance = distance / (level.getSize()+1);
        int old_width = (size.x - (level.getSize() + 1) * distance) / level.getSize();
        // new_distance is -1, so each block grows to (width + size + 1 - distance) / size. In the
        // 1080 px, size 4 example this is (1080 + 5 - 24) / 4 = 265.25 px. The factor against 240
        // px is about 1.105, and scaling each block about its centre that far covers the 24 px
        // gaps.
        float new_width = ( 0.0f + size.x - (level.getSize() + 1) * new_distance - distance) / level.getSize();
        float factor = new_width/old_width;
        for( int i = 0; i < level.getSize(); i++ )
            for( int j = 0; j < level.getSize(); j++ )
                layouts[i][j].animate().scaleX( factor ).scaleY( factor ).setDuration( 700 ).start();
    }

    public void rate()
    {
        // The prompt always appears at a total of 20, and at every multiple of 50 only while the
        // user has not rated. Because it reads the current total, replaying a solved level while
        // the total sits at such a value shows it again.
        if (((MyApplication)getApplication()).getSolved() == 20 || (((MyApplication)getApplication()).getSolved()%50 == 0 && !((MyApplication)getApplication()).rated()))
        {
            question.setVisibility(View.VISIBLE);
            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.VISIBLE);
            dimmer.setVisibility(View.VISIBLE);
            question.setText(getResources().getString(R.string.message1)+" "+((MyApplication)getApplication()).getSolved()+" "+getResources().getString(R.string.message2));
        }
    }
    public void startDifficulty()
    {
        Intent i = new Intent(this, DifficultyActivity.class );
        startActivity(i);
        overridePendingTransition( R.anim.left_slide_in, R.anim.left_slide_out);
    }

    public void reset()
    {
        if( !busy )
        {
            busy = true;
            level.reset();
            for( int i = 0; i < level.getSize(); i++ )
                for( int j = 0; j < level.getSize(); j++ )
                    layouts[i][j].animate().rotationBy( -layouts[i][j].getRotation() % 360 ).setDuration( 300 ).start();
            Handler h = new Handler();
            h.postDelayed( new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            },302);
        }
    }

    private void advertisment()
    {
        int solved = ((MyApplication)getApplication()).getSolved();
        // Milliseconds since the time stored in MyApplication, which is set when the application
        // starts and again each time an ad is shown.
        long time = Calendar.getInstance().getTime().getTime() - ((MyApplication)getApplication()).getTime();
        System.out.println(time);
        // An ad is considered only when the total solved is odd and more than 180000 ms (three
        // minutes) have passed.
        if( solved%2 == 1 && time > 3*3*1000*20 )
        {System.out.println(time);
            if(mInterstitialAd.isLoaded())
            {System.out.println(time);
                mInterstitialAd.show();
                ((MyApplication)getApplication()).setTime(Calendar.getInstance().getTime().getTime());
            }
            else
            {
                // When no ad is ready, a load is requested instead, so that a later qualifying
                // solve can show it.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }
    public void onBackPressed()
    {
    // During the tutorial (four or fewer solved in total) the back key does nothing.
    if (((MyApplication)getApplication()).getSolved() > 4) startDifficulty();
    }
}
