/*
 * Full-screen pager over a list of image paths passed in the launching intent, with previous,
 * next, favourite, share, save and set-as-wallpaper controls plus a native ad. onCreate wires up
 * the pager and hands this activity to small listener classes, which read its package-visible
 * fields. Share, save and wallpaper each set the action field and start an ImageLoadTask. That
 * task loads the current page's image as a full-size bitmap in the background and, when it
 * finishes, dispatches on action to shareBitmap, saveBitmap or setAsWallpaper. updateFavouriteIcon
 * keeps the favourite icon in step with the current page.
 */
package com.ralnorix.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import com.ralnorix.day.images.R;
import com.ralnorix.wallpaper.data.FavouriteStore;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ViewImageActivity extends AppCompatActivity {

    /**
     * Frame from the layout that populateAd adds the delivered native ad view to.
     */
    FrameLayout adContainer;
    ViewPager pager;
    ImagePagerAdapter pagerAdapter;
    /**
     * Favourite store keyed by image path; updateFavouriteIcon queries it and
     * FavouriteClickListener changes it.
     */
    FavouriteStore favourites;
    /**
     * Paths from the intent's listdata extra; the adapter holds this same list, and
     * NextClickListener reads its size.
     */
    ArrayList<String> imageList;
    private ImageView prevButton, nextButton, shareButton, saveButton;
    /**
     * Package-visible so that FavouriteClickListener can swap its drawable.
     */
    ImageView favouriteButton;
    private TextView setWallpaperView;

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling; the toolbar's up arrow is
        // routed here as well.
        finish();
    }

    /**
     * Pending operation for the next ImageLoadTask to finish: share, save or wall. It is empty
     * until a button sets it, and any other value makes onPostExecute do nothing.
     */
    String action = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gifviewfragment);
        pager = findViewById(R.id.pager);
        prevButton = findViewById(R.id.iconpre);
        nextButton = findViewById(R.id.iconnext);
        shareButton = findViewById(R.id.imgshare);
        saveButton = findViewById(R.id.imgsave);
        favouriteButton = findViewById(R.id.favourite);
        setWallpaperView = findViewById(R.id.setWallpaper);
        adContainer = findViewById(R.id.fl_adplaceholder);
        favourites = new FavouriteStore(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected handles.
        actionBar.setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        // Expects a listdata extra (image paths) and a pos extra (start index); bundle is
        // dereferenced, so the launching intent must carry extras.
        imageList = getIntent().getStringArrayListExtra("listdata");

        int startPosition = bundle.getInt("pos");

        // The adapter keeps imageList itself, so the adapter and the activity see the same paths
        // in the same order.
        pagerAdapter = new ImagePagerAdapter(getApplicationContext(), imageList);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(startPosition);
        // This is attached after the initial setCurrentItem, so the opening page's icon is set here.
        pager.addOnPageChangeListener(new PageChangeListener(this));
        updateFavouriteIcon();

        prevButton.setOnClickListener(new PreviousClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        setWallpaperView.setOnClickListener(new WallpaperClickListener(this));
        favouriteButton.setOnClickListener(new FavouriteClickListener(this));
        // Requested last, after every view exists; populateAd runs later, when an ad arrives.
        loadNativeAd();
    }

    /**
     * Pager adapter that inflates one pageitem view per position and loads that path into it with
     * Glide. Views are added to the container on instantiate and removed on destroy, and the view
     * itself serves as the page key.
     */
    class ImagePagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        /**
         * This starting list is replaced by the one passed to the constructor.
         */
        ArrayList<String> items = new ArrayList<>();

        public ImagePagerAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.pageitem, container, false);
            ImageView imageView = view.findViewById(R.id.imgcategory);
            // Glide is bound to the application context here, so these page loads are not tied to
            // this activity's lifecycle.
            Glide.with(getApplicationContext()).load(items.get(position)).into(imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the inflated view as the page key.
            return view == object;
        }

        /**
         * Position must lie in 0 to getCount()-1; it is called with pager.getCurrentItem() by
         * every action and by the favourite code.
         */
        public String getPath(int position) {
            return items.get(position);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; it goes through onBackPressed, so up and
        // back both just finish the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Background loader that returns a fixed string; the real result is the bitmap field, which
     * BitmapLoadListener fills during the blocking Glide request and onPostExecute then reads on
     * the main thread.
     */
    class ImageLoadTask extends AsyncTask<String, Void, String>{
        /**
         * Stays null if the load failed or was interrupted, which makes onPostExecute skip every
         * action.
         */
        Bitmap bitmap;

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background load starts.
            Toast.makeText(getApplicationContext(), "Please Wait..", Toast.LENGTH_LONG).show();
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                // Loads the image at its original size; the listener keeps the decoded bitmap
                Glide.with(ViewImageActivity.this)
                        .asBitmap()
                        .load(urls[0])
                        .listener(new BitmapLoadListener(this))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (InterruptedException e) {
                // An interruption or a failed load is only logged; bitmap stays null, so no action
                // follows.
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            // onPostExecute does not use this value; it checks the bitmap field instead.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Dispatches on action as it stands when the task finishes, not as it was when the
            // task started.
            if(bitmap != null){
                if(action.equals("share")){
                    shareBitmap(bitmap);
                }else if(action.equals("save")){
                    saveBitmap(bitmap);
                }else if(action.equals("wall")){
                    setAsWallpaper(bitmap);
                }
            }
        }
    }

    /**
     * Replaces the system wallpaper with the bitmap through WallpaperManager; an IOException is
     * only logged and no toast is shown.
     */
    private void setAsWallpaper(Bitmap bitmap) {
        WallpaperManager wallpaperManager= WallpaperManager.getInstance(this);
        try {
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(getApplicationContext(), "Wallpaper set Successfully", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the bitmap into "Friendship Day" under external storage, named with a millisecond
     * timestamp, then sends it with ACTION_SEND through a chooser. A failed write sends nothing.
     */
    private void shareBitmap(Bitmap bitmap){
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + "Friendship Day");
        myDir.mkdirs();
        String fname = "Friendship Day" + System.currentTimeMillis()+".png";
        File file = new File (myDir, fname);
        // Deleting and then recreating the file clears any leftover file with the same name before
        // the stream writes to it.
        if (file.exists()) file.delete ();
        try {
            if (!file.exists())
                file.createNewFile();

            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the compressor ignores the quality argument of 10.
            bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The authority is the package name plus .fileprovider, which has to match a FileProvider
        // declared in the manifest that covers this folder; the read-permission flag below lets
        // the chosen app open the URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share image using"));
    }
    /**
     * Inflates the native ad layout and registers each asset view with the UnifiedNativeAdView. It
     * fills the headline and call to action, then shows or hides the icon, rating and advertiser
     * depending on whether the ad supplies them. Finally it binds the ad and adds the view to
     * adContainer.
     */
    private void populateAd(UnifiedNativeAd nativeAd){
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View adView = inflater.inflate(R.layout.unifiednativeads, null, false);

        UnifiedNativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
        TextView placeholderText = nativeAdView.findViewById(R.id.txtplaceholder);
        // The placeholder text is hidden once a real ad is available.
        placeholderText.setVisibility(View.GONE);

        // Asset views are registered before setNativeAd so that the ads library can track clicks
        // and impressions on them.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));

        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView)nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button)nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((Button)nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);

        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon is removed from the layout (GONE), while a missing rating or advertiser
        // keeps its space (INVISIBLE).
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        }else {
            ((ImageView)nativeAdView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binding comes after every asset is filled, as the native ad API expects.
        nativeAdView.setNativeAd(nativeAd);

        adContainer.addView(adView);
    }
    /**
     * Requests a native ad from the unit id stored in string resources, with video starting muted.
     * A delivered ad goes to populateAd, and failures go to NativeAdListener, which ignores them.
     */
    private void loadNativeAd(){
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id));
        adLoaderBuilder.forUnifiedNativeAd(nativeAd -> populateAd(nativeAd));
        adLoaderBuilder.withNativeAdOptions(adOptions);
        adLoaderBuilder.withAdListener(new NativeAdListener(this));
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Writes the bitmap as a PNG into the same Friendship Day folder under external storage that
     * shareBitmap uses. It then broadcasts a media scan for the file so galleries can list it, and
     * shows a success toast. Any exception is logged, and the user sees no message.
     */
    private void saveBitmap(Bitmap bitmap){
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + "Friendship Day");
        myDir.mkdirs();
        String fname = "Friendship Day" + System.currentTimeMillis()+".png";
        File file = new File (myDir, fname);
        if (file.exists ()) file.delete ();
        try {
            if (!file.exists())
                file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
            out.close();
            // The scan is requested only after the stream is closed, so the scanner reads the
            // complete file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            Toast.makeText(getApplicationContext(), "Image saved successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the favorite drawable if the current page's path is in the store, otherwise
     * unfavourite; it is called from onCreate and on every page selection.
     */
    final void updateFavouriteIcon(){
        String path = pagerAdapter.getPath(pager.getCurrentItem());
        if(favourites.isFavourite(path)){
            favouriteButton.setImageResource(R.drawable.favorite);
        }else{
            favouriteButton.setImageResource(R.drawable.unfavourite);
        }
    }
}
