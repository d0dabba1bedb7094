/*
 * Feeds an auto image slider from a JSON array of image URLs. getCount reports the array length,
 * and onCreateViewHolder inflates one slide layout per holder. onBindViewHolder asks the shared
 * ImageLoader singleton to load the URL at the slide's index into that holder's ImageView. The
 * display options are built once in the constructor and reused for every slide, so all slides
 * share the same placeholder, caching and bitmap format.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.newbiriyanicentre.app.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {


    /**
     * Holds the caller's array itself, not a copy, and each entry is read by position as a string
     * URL.
     */
    JSONArray images;
    DisplayImageOptions imageOptions;

    public ImageSliderAdapter(Context context, JSONArray images) {
        this.images = images;
        // All three drawable settings use the same banner image. Unlike the other adapters, this
        // constructor does not call ImageLoader.getInstance().init(...) itself.
        DisplayImageOptions.Builder cacheOptions = new DisplayImageOptions.Builder();
        cacheOptions.showImageOnLoading(R.drawable.banner_loading);
        cacheOptions.showImageForEmptyUri(R.drawable.banner_loading);
        cacheOptions.showImageOnFail(R.drawable.banner_loading);
        cacheOptions.cacheInMemory(true);
        cacheOptions.cacheOnDisk(true);
        cacheOptions.considerExifParams(true);
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops the alpha channel, which halves
        // bitmap memory for each slide.
        cacheOptions.bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = cacheOptions.build();
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder viewHolder, int position) {

        try {

            // getString throws JSONException when the index has no value. The catch below then
            // only prints the trace, so the holder keeps whatever image it showed before.
            ImageLoader.getInstance().displayImage(images.getString(position), viewHolder.image, imageOptions, new SimpleImageLoadingListener());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflated with no parent, so the layout_ attributes on the slide layout's root are not
        // applied by the inflater.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_slider, null);
        return new ImageSliderViewHolder(itemView);

    }

    @Override
    public int getCount() {
        return images.length();
    }


    class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {

        ImageView image;

        public ImageSliderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);

        }
    }

}
