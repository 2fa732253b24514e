/*
 * Holds app-wide state that outlives the activities: the number of solved levels per difficulty,
 * kept in a private file, whether the user has rated, kept in a second file, the time the last ad
 * was shown, and per-difficulty colours. It also parses level files from assets into Level
 * objects. Counts are read at startup and again by OptionsActivity. Each change through solved or
 * reset writes all four counts back at once.
 */
package com.zenranix.vincent.newgames2019;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * The array order fixes the index of each difficulty in solved.
     */
    public static final String[] difficulties = new String[] { "beginner", "intermediate", "advanced", "expert" };

    public static final int max_level = 500;
    private HashMap<String, Integer[]> color_difficulties;
    private int[] colors = {
            Color.parseColor( "#03A9F4" ),
            Color.parseColor( "#4CAF50" ),
            Color.parseColor( "#FFC107" ),
            Color.parseColor( "#FF5722" )
    };
    /**
     * Set to the current time when the application starts, so the first ad can only come three
     * minutes after launch.
     */
    private long time;
    /**
     * Per difficulty, this is the count of solved levels and also the zero-based index of the
     * first unsolved one.
     */
    public int[] solved = new int[4];

    public void onCreate()
    {
        super.onCreate();
        load();
        time = Calendar.getInstance().getTime().getTime();
        color_difficulties = new HashMap<String,Integer[]>();
        color_difficulties.put( "beginner", new Integer[]{ Color.parseColor( "#0288D1" ), Color.parseColor( "#B3E5FC" ) } );
        color_difficulties.put( "intermediate", new Integer[]{ Color.parseColor( "#388E3C" ), Color.parseColor( "#C8E6C9" ) } );
        color_difficulties.put( "advanced", new Integer[]{ Color.parseColor( "#FFA000" ), Color.parseColor( "#FFE79A" ) } );
        color_difficulties.put( "expert", new Integer[]{ Color.parseColor( "#E64A19" ), Color.parseColor( "#FFCCBC" ) } );
    }

    public void setTime(long time){
        this.time = time;
    }
    public long getTime(){
        return time;
    }
    public void save()
    {
        // The file holds one line per difficulty, in the order of difficulties, which is the
        // format load reads back.
        String filename = "data.txt";

        try
        {
            FileOutputStream outputStream = openFileOutput( filename, Context.MODE_PRIVATE );
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);

            for( int n : solved )
                outputStreamWriter.write( n+"\n" );


            outputStreamWriter.close();
            outputStream.close();
        }
        catch( Exception e ) {}
    }

    public int getColor( String s )
    {
        // Entry 0 is the main colour; getLightColor returns entry 1. An unknown name has no entry
        // in the map.
        return color_difficulties.get(s)[0];
    }
    public int getLightColor( String s )
    {
        return color_difficulties.get(s)[1];
    }

    /**
     * Expects four integer lines. If the file does not exist yet, or a line is missing or not a
     * number, the exception is caught and the counts from there on stay as they are.
     */
    public void load()
    {
        try( FileInputStream fis = getApplicationContext().openFileInput( "data.txt" );
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader bufferedReader = new BufferedReader(isr) )
        {
            for( int i = 0; i < 4; i++ )
                solved[i] = Integer.parseInt( bufferedReader.readLine() );
        }
        catch( IOException | NumberFormatException e ) {}
    }


    public Level loadLevel( String difficulty, int number ) throws IOException
    {
        // The first line holds the grid size, followed by one line per cell in row-major order.
        // Each line has four single digits at character positions 0, 2, 4 and 6.
        String file_name = "levels/" + difficulty + "/" + number + ".txt";
        InputStream file = getAssets().open( file_name );
        BufferedReader reader = new BufferedReader( new InputStreamReader( file, "UTF-8" ) );
        int size = Integer.parseInt( reader.readLine() );
        int[][][] field = new int[size][size][4];
        for( int i = 0; i < size*size; i++ )
        {
            String line = reader.readLine();

            for( int j = 0; j < 4; j++ )
                field[i/size][i%size][j] = Integer.parseInt( ""+line.charAt( j*2 ) );
        }
        reader.close();
        return new Level( field );
    }


    /**
     * rated.txt holds 1 when the user has rated; a missing or unreadable file means not rated.
     */
    public boolean rated() {
        try( FileInputStream fis = getApplicationContext().openFileInput( "rated.txt" );
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader bufferedReader = new BufferedReader(isr) )
        {
            String line = bufferedReader.readLine();
            if (Integer.parseInt(line) == 1) return true;
            else return false;
        }
        catch( IOException | NumberFormatException e ) {}
        return false;
    }
    public void setRated(boolean rated){
        String filename = "rated.txt";
        try
        {
            FileOutputStream outputStream = openFileOutput( filename, Context.MODE_PRIVATE );
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            if (rated) outputStreamWriter.write( 1+"\n" );
            else outputStreamWriter.write( 0+"\n" );
            outputStreamWriter.close();
            outputStream.close();
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    public void solved( String difficulty )
    {
        // Finds the difficulty's index by a linear search; the name must be one of the four in
        // difficulties.
        int i = 0;
        while( i < difficulties.length && !difficulties[i].equals( difficulty ) ) i++;
        solved[i]++;
        save();
    }

    public int getSolved( String difficulty)
    {
        int i = 0;
        while( i < difficulties.length && !difficulties[i].equals( difficulty ) ) i++;
        return solved[i];
    }

    public int[] getColors()
    {
        return colors;
    }

    public void reset()
    {
        // A fresh zeroed array, saved right away, so a later load also reads zeros.
        solved = new int[4];
        save();
    }

    public int getSolved()
    {
        // Sum of all four counts. LevelActivity compares it against 4, 5, 20 and multiples of 50
        // and tests whether it is odd.
        int temp = 0;
        for( int i : solved )
            temp += i;
        return temp;
    }

}
