/*
 * Shows the options screen, with sharing, an about panel, a developer page link and a reset of all
 * progress behind a confirmation panel. The about and confirmation panels share one dimmer view;
 * tapping the dimmer closes both. The reset is carried out only by the confirmation's yes button,
 * which calls MyApplication.reset to zero and save the solved counts. The back button and the back
 * key both go to the start screen.
 */
package com.zenranix.vincent.newgames2019;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OptionsActivity extends Activity {
    private Button about_button, share,reset,no,more;
    private RelativeLayout about,info;
    private RelativeLayout control;
    private ImageButton back;
    private ImageView dimmer;
    private TextView name;
    private Button yes;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.options );
        ( (MyApplication) getApplication() ).load();
        reset = findViewById( R.id.reset_all );
        share = findViewById( R.id.share_button );
        about_button = findViewById( R.id.about_button );
        more = findViewById(R.id.more_button);
        dimmer = findViewById( R.id.dimmer );
        about = findViewById( R.id.about );
        control = findViewById( R.id.control );
        yes = findViewById( R.id.yes );
        no = findViewById(R.id.no);
        info = findViewById( R.id.info_options );
        back = info.findViewById( R.id.back );
        name = info.findViewById( R.id.info_name );
        name.setText(getResources().getString(R.string.options));
        share.setOnClickListener( new View.OnClickListener() {

        @Override
            public void onClick(View v) {
                share();
            }
        });
        about_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view )
            {
                showAbout();
            }
        });
        dimmer.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        no.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideControl();
            }
        });
        reset.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                showControl();
                // The yes listener is attached only once the confirmation panel is shown, so
                // progress is reset only after the user opens reset and then confirms.
                yes.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        ( (MyApplication) getApplication() ).reset();
                        hideControl();
                    }
                } );
            }
        } );
        back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStart();
            }
        });

        more.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more();
            }
        });
    }
    public void onBackPressed()
    {
        startStart();
    }
    public void share(){
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Shared as plain text through the system chooser, so the user picks the receiving app.
        String shareBody = "https://play.google.com/store/apps/details?id=com.zenranix.newgames2019";
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }



    public void hide()
    {
        // Closes whichever panel is open, because both use the same dimmer.
        hideAbout();
        hideControl();
    }

    public void hideAbout()
    {
        about.setVisibility(View.GONE);
        dimmer.setVisibility(View.GONE);
    }
    public void showAbout()
    {
        about.setVisibility(View.VISIBLE);
        dimmer.setVisibility(View.VISIBLE);
    }
    public void hideControl()
    {
        dimmer.setVisibility(View.GONE);
        control.setVisibility(View.GONE);
    }
    public void startStart()
    {
        Intent i = new Intent(this, StartActivity.class );
        startActivity(i);
        overridePendingTransition( R.anim.left_slide_in, R.anim.left_slide_out);
    }
    public void showControl()
    {
        dimmer.setVisibility(View.VISIBLE);
        control.setVisibility(View.VISIBLE);
    }
    public void more()
    {
        try {
            // The store's own scheme is tried first; when no app can handle it,
            // ActivityNotFoundException leads to the web address instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Studio")));
        }
        catch ( ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        }
    }


}
