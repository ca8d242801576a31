/*
 * Fills a fitted grid with one icon-and-name cell per social site and turns a tap on a cell into a
 * visit in WebSurfer. Three parallel sequences are indexed by the cell position: icons, names, and
 * the switch in the click listener that picks the page title and URL. A tap writes the title and
 * URL to the Paper book under "page" and "url" and then starts WebSurfer, which reads both keys in
 * its onCreate. The writes must therefore come before startActivity.
 */
package com.live.sociallite;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.ceryle.fitgridview.FitGridAdapter;
import io.paperdb.Paper;

class GridAdapter extends FitGridAdapter    {


    /**
     * icons and names each hold 18 entries, in the same order as switch cases 0 to 17. Adding a
     * site means extending all three at the same index.
     */
    private int icons[] = {R.drawable.facebook, R.drawable.twitter, R.drawable.instagram, R.drawable.linkedin,
            R.drawable.google, R.drawable.pin, R.drawable.quora, R.drawable.snapchat,
    R.drawable.youtube,R.drawable.pinterest, R.drawable.behance, R.drawable.dribbble,
            R.drawable.vine, R.drawable.gmail, R.drawable.spotify, R.drawable.tumblr,
            R.drawable.flickr, R.drawable.myspace};

    private String[] names = {"Facebook", "Twitter", "Instagram", "Linkedin", "Google+", "Path",
            "Quora", "Snapchat","Youtube", "Pin Interest", "Behance", "Dribble", "Vine", "Gmail",
    "Spotify", "Tumblr", "Flickr", "MySpace"} ;

    /**
     * These are fields, not locals, so all cells share them. A position with no case leaves them
     * at the previous tap's values, or null before the first tap.
     */
    String title;
    String siteUrl;
    private Context context;

    GridAdapter(Context context) {

        super(context, R.layout.grid_item);
        // Paper must be initialized with a context before Paper.book() is used in the click
        // handler.
        Paper.init(context);
        this.context=context;



    }

    @Override
    public void onBindView(final int position, View view) {



        ((ImageView) view.findViewById(R.id.grid_item_iv)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.social_name)).setText(names[position]);
        // position is final so the anonymous listener can capture it, and each bound view gets a
        // listener for its own position.
        view.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {


                // The try covers the switch, both writes and startActivity. Any exception among
                // them is caught and dropped, so the tap then has no visible effect.
                try{
                switch(position){

                    case 0:
                        title="Facebook";
                        siteUrl="https://www.facebook.com/";
                        break;
                    case 1:
                        title="Twitter";
                        siteUrl="https://twitter.com/";
                        break;
                    case 2:
                        title="Instagram";
                        siteUrl="https://www.instagram.com/";
                        break;
                    case 3:
                        title="Linkedin";
                        siteUrl="https://www.linkedin.com/";
                        break;
                    case 4:
                        title="Google+";
                        siteUrl="https://plus.google.com/";
                        break;
                    case 5:
                        title="Path";
                        siteUrl="https://path.com/";
                        break;
                    case 6:
                        title="Quora";
                        siteUrl="https://www.quora.com/";
                        break;
                    case 7:
                        title="Snapchat";
                        siteUrl="https://accounts.snapchat.com/accounts/login?continue=https%3A%2F%2Faccounts.snapchat.com%2Faccounts%2Fwelcome";
                        break;
                    case 8:
                        title="Youtube";
                        siteUrl="https://www.youtube.com/";
                        break;
                    case 9:
                        // The title stored here is "PinInterest", while the cell label in names is
                        // "Pin Interest". WebSurfer's title always comes from this switch, not
                        // from names.
                        title="PinInterest";
                        siteUrl="https://in.pinterest.com/";
                        break;
                    case 10:
                        title="Behance";
                        siteUrl="https://www.behance.net/";
                        break;
                    case 11:
                        title="Dribble";
                        siteUrl="https://dribbble.com/";
                        break;
                    case 12:
                        title="Vine";
                        siteUrl="https://vine.co/";
                        break;
                    case 13:
                        title="Gmail";
                        siteUrl="https://www.gmail.com/";
                        break;
                    case 14:
                        title="Spotify";
                        siteUrl="https://www.spotify.com/";
                        break;
                    case 15:
                        title="Tumblr";
                        siteUrl="https://www.tumblr.com/";
                        break;
                    case 16:
                        title="Flickr";
                        siteUrl="https://www.flickr.com/";
                        break;
                    case 17:
                        title="MySpace";
                        siteUrl="https://myspace.com/";
                        break;
                }

                    Paper.book().write("page", title);
                    Paper.book().write("url", siteUrl);
                    // context is the one given to the constructor, which is the SocialActivity.
                    // Starting an activity from it therefore needs no new-task flag.
                    context.startActivity(new Intent(context, WebSurfer.class));


            }
            catch(Exception ex){

            }
            }
        });




    }




}
