/*
 * Displays a titled block of text in a full-screen scroll view with a share option. onCreate reads
 * the "text" and "title" extras and inflates a layout whose Content view is a custom ScrollView.
 * It then hands Content the title view, a seek bar and both strings through init. Content shows
 * the title when it becomes visible, hides it two seconds later through a posted runnable, and
 * hides it again whenever the user scrolls. The options menu wires two share providers to a
 * plain-text intent built from the same title and text.
 */
package com.zenrira.appwizard.features;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.zenrira.appwizard.base.BaseActivity;
import com.zenrira.com.campingireland.R;

public class TextReaderActivity extends BaseActivity {
    private static final String LOG_TAG = "TextReaderActivity";
    Content mContent;
    String mDisplayText = null;
    String mDisplayTitle = null;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Log.i(LOG_TAG, "onCreate");
       	Bundle extras = getIntent().getExtras();
  		// When there are no extras, both strings are set to empty, so init and the share intent
  		// get empty text in that case.
  		if(extras !=null) {
  			mDisplayText = extras.getString("text");
  			mDisplayTitle = extras.getString("title");
  		} 
  		else {
  		     mDisplayText= "";
  		     mDisplayTitle ="";
  		}
  		 	
        // Window features must be requested before setContentView, which would otherwise throw;
        // the overlay lets the action bar float over the text.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        
        setContentView(R.layout.textreader);
        mContent = (Content) findViewById(R.id.content);
        // init must run before the view can reach setNavVisibility, which dereferences the title
        // and seek bar supplied here; it runs straight after the layout is inflated.
        mContent.init((TextView) findViewById(R.id.title),(SeekBar) findViewById(R.id.seekbar),mDisplayText,mDisplayTitle);
        
       
    }
       
    @Override
    public boolean onOptionsItemSelected(MenuItem item){   
        Log.i(LOG_TAG, "onOptionsItemSelected");
        return super.onOptionsItemSelected(item);
    }
    
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
    public boolean onCreateOptionsMenu(Menu menu){
    	Log.i(this.toString(), "onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.textreader_menu,menu);
        // ShareActionProvider exists only from API 14; below that the providers are left
        // unconfigured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        MenuItem actionItem = menu.findItem(R.id.menu_item_share_action_provider_action_bar);;
        ShareActionProvider actionProvider = (ShareActionProvider) actionItem.getActionProvider();
        // Both providers use one history file, so a target picked from either ranks first in both.
        actionProvider.setShareHistoryFileName("share_history.xml");
        actionProvider.setShareIntent(createShareIntent());
       MenuItem overflowItem = menu.findItem(R.id.menu_item_share_action_provider_overflow);;
       ShareActionProvider overflowProvider = (ShareActionProvider) overflowItem.getActionProvider();
       overflowProvider.setShareHistoryFileName("share_history.xml");
       overflowProvider.setShareIntent(createShareIntent());
        }
       return super.onCreateOptionsMenu(menu);
    }
    
    private Intent createShareIntent() {   
    	String title = mDisplayTitle;
    	String story = mDisplayText;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is title, newline, body, newline: title "Walks" and text "Trail map"
        // give "Walks\nTrail map\n".
        shareIntent.putExtra(Intent.EXTRA_TEXT, title +"\n"+ story +"\n");
        return shareIntent;
    }
    
    private Intent createShareIntentShareImage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri uri = Uri.parse("android.resource://your.package.name/2130837567");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }
    
    private Intent createEmailShareIntent() {
    	String emailAddresses = "";
    	String emailSubject = mDisplayTitle;
    	String emailBody = mDisplayText;
    	String[] recipients = new String[]{emailAddresses};
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,emailSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        shareIntent.setType("plain/text");
        return shareIntent;
    }
    
    
        
    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
        
    }
    
	@Override
	protected void onResume() {
		super.onResume();
	}
    /**
     * A ScrollView holding a single TextView built in code. It is inflated from XML through its
     * two-argument constructor and needs init before use.
     */
    public static class Content extends ScrollView
    implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    TextView mText;
    TextView mTitleView;
    SeekBar mSeekView;
    String mDisplayText = null;
    String mDisplayTitle = null;
    
    boolean mNavVisible;
    int mBaseSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    int mLastSystemUiVis;
    /**
     * Posted with a delay so the title hides itself after the reader has had a moment to see it.
     */
    Runnable mNavHider = new Runnable() {
        @Override public void run() {
            setNavVisibility(false);
        }
    };

    
    
    @SuppressLint("NewApi")
	public Content(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(LOG_TAG, "Content");
        mText = new TextView(context);
        // The size is in density-independent pixels, so 16 looks alike across screen densities.
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mText.setClickable(false);
        mText.setOnClickListener(this);
        mText.setAutoLinkMask(Linkify.ALL);
        // setTextIsSelectable exists only from API 11, hence the version check and the NewApi
        // suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	mText.setTextIsSelectable(true);
        }
        // The height wraps its content, so the text can grow taller than the screen and the
        // ScrollView scrolls it.
        addView(mText, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
        
    }
    
    public void init(TextView title, SeekBar seek,String displayText, String displayTitle) {
    	Log.i("Content", "Init");
        mTitleView = title;
        mSeekView = seek;
        mDisplayText = displayText;
        mDisplayTitle = displayTitle;
        
        mText.setText(mDisplayText);
        mTitleView.setText(mDisplayTitle);
        
        setNavVisibility(true);
    }
   
    @Override protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // When we become visible, we show our navigation elements briefly
        // before hiding them.
        setNavVisibility(true);
        // 2000 ms after the window becomes visible, mNavHider runs setNavVisibility(false) and the
        // title goes invisible.
        getHandler().postDelayed(mNavHider, 2000);
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // When the user scrolls, we hide navigation elements.
        setNavVisibility(false);
    }

	@SuppressLint("NewApi")@Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

   @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
    }

    void setBaseSystemUiVisibility(int visibility) {
        mBaseSystemUiVisibility = visibility;
    }
    
    void setNavVisibility(boolean visible) {
        int newVis = mBaseSystemUiVisibility;
        // Hiding ORs FULLSCREEN and LOW_PROFILE onto the base flags; showing keeps the base flags
        // unchanged.
        if (!visible) {
            newVis |= View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        
        // INVISIBLE keeps the title's space in the layout; the seek bar is hidden in both cases.
        mTitleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mSeekView.setVisibility(View.INVISIBLE);
    }
   }

   
    }
