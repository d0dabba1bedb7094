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

import d.d.a.b.c_2;
import d.d.a.b.d_2;

/**
 * Shows one slide per entry of the images array, reading each entry as a string passed to the
 * image loader.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {


    JSONArray images;
    c_2 imageOptions;

    public ImageSliderAdapter(Context context, JSONArray images) {
        this.images = images;
        // All three drawable settings use the same banner image. Unlike the other adapters, this
        // constructor does not call d_2.b().a(...) itself.
        c_2.b_2 cacheOptions = new c_2.b_2();
        cacheOptions.c(R.drawable.banner_loading);
        cacheOptions.a(R.drawable.banner_loading);
        cacheOptions.b(R.drawable.banner_loading);
        cacheOptions.a(true);
        cacheOptions.b(true);
        cacheOptions.c(true);
        cacheOptions.a(Bitmap.Config.RGB_565);
        this.imageOptions = cacheOptions.a();
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder viewHolder, int i) {

        // A JSONException is only printed, and the slide's ImageView keeps whatever it showed
        // before.
        try {

            d_2.b().a(images.getString(i), viewHolder.image, imageOptions, new d.d.a.b.o.c_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflated without a parent, so the layout root's layout_* attributes are not turned into
        // layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_slider, null);
        return new ImageSliderViewHolder(inflate);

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
