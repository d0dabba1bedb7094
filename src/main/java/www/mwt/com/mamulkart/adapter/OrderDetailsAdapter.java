/*
 * Shows the items of one order, each with its name, line total, quantity times unit price, an
 * out-of-stock banner and a product image. Images come through Universal Image Loader, set up the
 * same way as in CategoryAdapter. The loading callbacks drive a progress bar in each row: it
 * resets and appears when a load starts, follows the byte progress, and hides on success or
 * failure. The rows are display-only and nothing here changes the list.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.util.AppUtils;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder> {

    List<OrderDetails> items;
    DisplayImageOptions imageOptions;


    /**
     * Builds the same options and loader configuration as CategoryAdapter. Because init only takes
     * effect on the singleton's first call, whichever adapter is created first sets the
     * configuration.
     */
    public OrderDetailsAdapter(List<OrderDetails> items, Context context) {
        this.items = items;

        // image display options and global image loader configuration
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.loading);
        optionsBuilder.showImageForEmptyUri(R.drawable.noimage);
        optionsBuilder.showImageOnFail(R.drawable.noimage);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        imageOptions = optionsBuilder.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.defaultDisplayImageOptions(imageOptions);
        configBuilder.memoryCache(new WeakMemoryCache());
        // 104,857,600 bytes, i.e. 100 MiB of disk cache.
        configBuilder.discCacheSize(100 * 1024 * 1024);
        ImageLoaderConfiguration imageLoaderConfig = configBuilder.build();

        ImageLoader.getInstance().init(imageLoaderConfig);
    }

    @Override
    public OrderDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.order_details_item_layout, parent, false);
        return new OrderDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderDetailsViewHolder holder, final int position) {

        OrderDetails orderDetails = items.get(position);

        holder.nameView.setText(orderDetails.getPRODUCT_NAME());
        // A status of 1 shows the stock-out banner, and any other value hides it. INVISIBLE keeps
        // its space in the layout, so rows stay the same height.
        holder.stockoutLayout.setVisibility(orderDetails.getSTATUS() == 1 ?
                View.VISIBLE : View.INVISIBLE);
        // The line total goes through formatPrice, while the unit price in the quantity text below
        // is concatenated unformatted.
        holder.priceView.setText(AppUtils.formatPrice(orderDetails.getTOTAL_PRICE()));
        holder.qtyView.setText("QTY: " + orderDetails.getREQUIRED_QTY() + " * " + orderDetails.getPRODUCT_PRICE());

        //loading image
        ImageLoader.getInstance()
                .displayImage(orderDetails.getPRODUCT_IMAGE(),
                        holder.imageView,
                        imageOptions,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                // The bar is reset to 0 at the start because a recycled holder may
                                // still show the last row's progress.
                                holder.progressBar.setProgress(0);
                                holder.progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                // On both success and failure the bar is removed with GONE, so the
                                // image takes its place.
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason reason) {
                                holder.progressBar.setVisibility(View.GONE);

                            }
                        },
                        new ImageLoadingProgressListener() {
                            @Override
                            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                // Float maths keeps the fraction, so 30 of 120 bytes gives 25,
                                // where integer division would give 0 until the end.
                                holder.progressBar.setProgress(Math.round(100.0f * current / total));
                            }
                        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OrderDetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, qtyView, priceView;
        public LinearLayout stockoutLayout;
        public ImageView imageView;
        /**
         * Package-private but reached from the adapter's callbacks through the captured holder.
         */
        ProgressBar progressBar;

        public OrderDetailsViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_food_name);
            qtyView = itemView.findViewById(R.id.tv_qty);
            priceView = itemView.findViewById(R.id.tv_price);
            imageView = itemView.findViewById(R.id.img_food);
            stockoutLayout = itemView.findViewById(R.id.layout_stockout);
            progressBar = itemView.findViewById(R.id.progress);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
