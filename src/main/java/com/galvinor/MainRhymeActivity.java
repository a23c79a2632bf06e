/*
 * Shows a home screen grid of eight song tiles and opens the song player for the tapped tile,
 * while loading AdMob and StartApp ads. onCreate sets up the ads, the title font and label, then
 * builds the grid items from drawable icons and hands them to the adapter. A global layout
 * listener sizes the grid columns once the view has a width. The item click listener passes the
 * tile's position to SongPoemActivity. The StartApp ad object is given this activity's resume,
 * pause and back-press events.
 */
package com.galvinor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

public class MainRhymeActivity extends Activity {
	TextView maintext;
	/**
	 * Tiles in display order; a tile's index here is the position sent to the player screen.
	 */
	ArrayList<GridItemActivity> gridArray = new ArrayList<GridItemActivity>();
	GridAdapterActivity adapter;
	GridView gridlsv;
	private int mPhotoSize, mPhotoSpacing;

	private InterstitialAd interstitial;

	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Stays null until a native ad arrives, then holds the first ad received.
	 */
	private NativeAdDetails nativeAd = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreenactivity);
		
		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Once the interstitial finishes loading, the listener shows it at once through
        // displayInterstitial, with no user action needed.
        interstitial.setAdListener(new AdListener() {
          public void onAdLoaded() {displayInterstitial();}
        });
        // nativeAdListener is an instance field initializer, so it is already set when onCreate
        // runs.
        startAppNativeAd.loadAd(nativeAdListener);

		Typeface tf=Typeface.createFromAsset(this.getAssets(),"bubblegumsans.otf");
		maintext=(TextView)findViewById(R.id.maintext);
		maintext.setTypeface(tf);
        
		maintext.setText("LAGU 1");
		
    
		// One icon per tile, paired by order with the labels added below.
		Bitmap b1=BitmapFactory.decodeResource(getResources(), R.drawable.icon1);
		Bitmap b2=BitmapFactory.decodeResource(getResources(), R.drawable.icon2);
		Bitmap b3=BitmapFactory.decodeResource(getResources(), R.drawable.icon3);
		Bitmap b4=BitmapFactory.decodeResource(getResources(), R.drawable.icon4);
		Bitmap b5=BitmapFactory.decodeResource(getResources(), R.drawable.icon5);
		Bitmap b6=BitmapFactory.decodeResource(getResources(), R.drawable.icon6);
		Bitmap b7=BitmapFactory.decodeResource(getResources(), R.drawable.icon7);
		Bitmap b8=BitmapFactory.decodeResource(getResources(), R.drawable.icon8);

		
		// The order of these adds fixes each tile's position, and SongPoemActivity uses that
		// position to index its title, lyric and audio arrays, so the two orders must agree.
		gridArray.add(new GridItemActivity(b1,"amazinggrace"));
		gridArray.add(new GridItemActivity(b2,"gloryhaleluya"));
		gridArray.add(new GridItemActivity(b3,"jpccworshiptuhanpenebusku"));
		gridArray.add(new GridItemActivity(b4,"kepanjangantanganmu"));
		gridArray.add(new GridItemActivity(b5,"kuatdalamkuasamu"));
		gridArray.add(new GridItemActivity(b6,"kubawasyukurkuracheangela"));
		gridArray.add(new GridItemActivity(b7,"kuperlukautuhanchelseaterenzia"));
		gridArray.add(new GridItemActivity(b8,"kutetapcintakutetapsetia"));

		gridlsv=(GridView)findViewById(R.id.gridview);

		adapter=new GridAdapterActivity(this, R.layout.gridphotoitem, gridArray);
		gridlsv.setAdapter(adapter);
		
		
		

		mPhotoSize=getResources().getDimensionPixelSize(R.dimen.photo_size);
		mPhotoSpacing=getResources().getDimensionPixelSize(R.dimen.photo_spacing);
		// The listener runs on every layout pass, and sizing happens only while
		// adapter.getNumColumns() is 0. Before layout the grid width is 0, so numColumns is 0 and
		// the numColumns > 0 test skips the work until a later pass.
		gridlsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
		{

			@Override
			public void onGlobalLayout() 
			{
				if(adapter.getNumColumns()==0)
				{
					// Integer division rounds down. Example: width 1080, size 200 and spacing 10
					// give 1080/210 = 5 columns.
					final int numColumns=gridlsv.getWidth()/(mPhotoSize+mPhotoSpacing);
					if(numColumns>0)
					{
						// Cells are sized square from the column width less spacing. Example:
						// width 1080 with 5 columns gives 1080/5 - 10 = 206 for the item height.
						final int columnWidth=(gridlsv.getWidth()/numColumns)-mPhotoSpacing;
						adapter.setNumColumns(numColumns);
						adapter.setItemHeight(columnWidth);
						
					}
				}
			}

		});
		
		gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> gridview, View view, int pos, long id) {
				Intent intent=new Intent(getApplicationContext(), SongPoemActivity.class);

				// SongPoemActivity reads this same "position" key with getInt.
				intent.putExtra("position", pos);
                                
				startActivity(intent);
				// Called right after startActivity so the custom enter and exit animations apply
				// to this transition.
				overridePendingTransition(R.anim.rightin,R.anim.rightout);
			}
		});
		
		
	}
	
	/**
	 * The isLoaded check means show is called only when an ad is ready.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	    	interstitial.show();
	    }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			// If the list is empty, nativeAd keeps whatever it held before, and the impression
			// below is sent for that earlier ad. Nothing is sent only when no ad has ever been
			// received.
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds(); // get NativeAds list
			// Get the first ad on the nativeAds List
			if (nativeAdsList.size() > 0) {
				nativeAd = nativeAdsList.get(0);
			}
			if (nativeAd != null) {
				nativeAd.sendImpression(MainRhymeActivity.this);
			}
		}

		// Failures are ignored and nativeAd is left unchanged.
		@Override
		public void onFailedToReceiveAd(Ad ad) {

		}
	};	
	
	@Override
	public void onBackPressed() {
		// The transition and StartApp's back handling both run before super.onBackPressed finishes
		// the activity.
		overridePendingTransition(R.anim.rightin,R.anim.rightout);

		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
