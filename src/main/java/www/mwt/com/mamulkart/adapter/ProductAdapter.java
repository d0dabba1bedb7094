/*
 * Binds a list of Product objects to cart rows, each showing name, description, price and image.
 * Each row swaps between a single add-to-cart button and a plus/minus quantity counter. On bind,
 * the row looks up a saved cart entry by product id through the ServiceLocator's database; a hit
 * copies that quantity into the Product and reports it to the ProductListener. Click handlers
 * change REQUIRED_QTY and UPDATED_PRICE on the same Product objects held in the list, refresh the
 * row's texts, and call updateCart or removeFromCart, so the list and the listener share that
 * mutable state. The constructor also builds the display options and configures the ImageLoader
 * singleton used for row images.
 */
package www.mwt.com.mamulkart.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.listener.ProductListener;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.model.Product;
import www.mwt.com.mamulkart.util.AppUtils;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Products are edited in place by the click handlers, and bindProduct reads each row's entry
     * from here by position.
     */
    List<Product> products;
    ProductListener cartManager;
    /**
     * Supplies the Application for resources and for the image loader configuration, and the
     * database whose cart DAO is queried on every bind.
     */
    ServiceLocator dataProvider;
    DisplayImageOptions imageOptions;

    public ProductAdapter(List<Product> products, ServiceLocator dataProvider, ProductListener cartManager) {
        this.products = products;
        this.cartManager = cartManager;
        this.dataProvider = dataProvider;


        DisplayImageOptions.Builder cacheOptions = new DisplayImageOptions.Builder();
        cacheOptions.showImageOnLoading(R.drawable.loading);
        cacheOptions.showImageForEmptyUri(R.drawable.noimage);
        cacheOptions.showImageOnFail(R.drawable.noimage);
        cacheOptions.cacheInMemory(true);
        cacheOptions.cacheOnDisk(true);
        cacheOptions.considerExifParams(true);
        cacheOptions.bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = cacheOptions.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(dataProvider.getApp());
        configBuilder.defaultDisplayImageOptions(imageOptions);
        // Weak references let the garbage collector drop cached bitmaps, so images may be decoded
        // again from disk when rows scroll back.
        configBuilder.memoryCache(new WeakMemoryCache());
        // Disk cache limit in bytes: 104857600 is 100 × 1024 × 1024, that is 100 MiB.
        configBuilder.discCacheSize(104857600);
        ImageLoaderConfiguration imageLoaderConfig = configBuilder.build();

        // The instance returned by ImageLoader.getInstance() is configured on every construction of this adapter.
        ImageLoader.getInstance().init(imageLoaderConfig);

    }

    /**
     * bindProduct treats a null result as "no saved quantity" and shows the row's Add button.
     */
    private OrderDetails getOrderDetails(String product_id) {
        return dataProvider.getDatabase().cartDao().getCartItemById(product_id);
    }

    /**
     * Writes the quantity and line total into the Product at position, with a count of zero priced
     * as one unit but stored as zero. For example, a price of 40.0 with count 3 gives
     * UPDATED_PRICE 120.0 and REQUIRED_QTY 3, while count 0 gives 40.0 and 0. pricePerUnit is
     * unboxed, so it must not be null.
     */
    private void updateItemQuantity(final Double pricePerUnit, final int count, int position) {
        Product product = products.get(position);
        product.setUPDATED_PRICE(pricePerUnit * (count == 0 ? 1 : count));
        product.setREQUIRED_QTY(count);
        // Stores the same object back, so the list entry and the Product captured by the click
        // handlers remain one instance.
        products.set(position, product);

    }

    private void bindProduct(final ProductViewHolder holder, final int position) {


        try {
            final Product product = products.get(position);

            String productName = product.getPRODUCT_NAME();
            System.out.println("ProductName " + productName + "_" + product.getDISPLAY_PRIORITY());
            holder.name.setText(productName);

            holder.descText.setText(product.getPRODUCT_DESC());

            // Shows the unit price first; when a saved cart entry exists, the branch below
            // replaces it with the line total.
            holder.priceText.setText(AppUtils.formatPrice(product.getPRICE()));


            // Runs a database query on the UI thread for every row bind.
            final OrderDetails details = getOrderDetails(product.getId());
            if (details != null) {
                // Copies the saved quantity into the Product: a saved quantity of 2 at price 30.0
                // sets REQUIRED_QTY to 2 and shows 60.0.
                updateItemQuantity(product.getPRICE(), details.getREQUIRED_QTY(), position);
                holder.quantityText.setText(product.getREQUIRED_QTY() + "");
                holder.priceText.setText(AppUtils.formatPrice(product.getUPDATED_PRICE()));
                holder.addCartLayout.setVisibility(View.VISIBLE);
                holder.addToCartButton.setVisibility(View.GONE);
                // Called on every bind of a carted row, not only on changes, so the listener
                // receives the product each time the row is bound.
                cartManager.updateCart(product);
            } else {
                // The holder may have shown a carted product before.
                holder.quantityText.setText(product.getREQUIRED_QTY() + "");
                holder.addCartLayout.setVisibility(View.GONE);
                holder.addToCartButton.setVisibility(View.VISIBLE);
            }



            // All three handlers capture this bind's product and position. They are replaced on
            // each rebind, so a recycled holder acts only on the product it last showed.
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One more than the Product's current quantity: from 2 at price 50.0 it
                    // becomes 3 and shows 150.0.
                    int count = product.getREQUIRED_QTY() + 1;
                    updateItemQuantity(product.getPRICE(), count, position);
                    holder.priceText.setText(AppUtils.formatPrice(product.getUPDATED_PRICE()));
                    holder.quantityText.setText(product.getREQUIRED_QTY() + "");
                    cartManager.updateCart(product);

                }
            });

            holder.addToCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = 1;
                    // Starts the counter at one, so the line total shown equals the unit price.
                    product.setREQUIRED_QTY(count);
                    updateItemQuantity(product.getPRICE(), product.getREQUIRED_QTY(), position);
                    holder.priceText.setText(AppUtils.formatPrice(product.getUPDATED_PRICE()));
                    holder.quantityText.setText(product.getREQUIRED_QTY() + "");

                    holder.addCartLayout.setVisibility(View.VISIBLE);
                    holder.addToCartButton.setVisibility(View.GONE);

                    cartManager.updateCart(product);
                }
            });

            holder.subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = product.getREQUIRED_QTY() - 1;
                    // When REQUIRED_QTY is already 0, count is -1, neither branch runs and the
                    // click changes nothing.
                    if (count > 0) {
                        updateItemQuantity(product.getPRICE(), count, position);
                        holder.priceText.setText(AppUtils.formatPrice(product.getUPDATED_PRICE()));
                        holder.quantityText.setText(product.getREQUIRED_QTY() + "");
                        cartManager.updateCart(product);

                    }
                    // Quantity dropped to zero: reset to one and take the product out of the cart
                    if (count == 0) {
                        updateItemQuantity(product.getPRICE(), 1, position);
                        holder.priceText.setText(AppUtils.formatPrice(product.getUPDATED_PRICE()));
                        holder.quantityText.setText(product.getREQUIRED_QTY() + "");
                        holder.addCartLayout.setVisibility(View.GONE);
                        holder.addToCartButton.setVisibility(View.VISIBLE);
                        cartManager.removeFromCart(product);

                    }

                }
            });


            // Colors are reapplied from the application's resources on every bind.
            holder.addToCartButton.setBackgroundColor(dataProvider.getApp().getResources().getColor(R.color.colorCart));
            holder.addButton.setBackgroundColor(dataProvider.getApp().getResources().getColor(R.color.colorCart));
            holder.subButton.setBackgroundColor(dataProvider.getApp().getResources().getColor(R.color.colorCart));

            // A null or empty URI and a failed load both show the noimage drawable through
            // imageOptions. The listener callbacks are empty, so loading affects only the
            // ImageView.
            ImageLoader.getInstance().displayImage(product.getPRODUCT_IMG(), holder.image, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {

                }
            });
        } catch (IllegalStateException e) {
            // Any IllegalStateException raised while binding is logged here, and the row keeps
            // whatever state it reached before the throw.
            Log.d("PRODUCT_ADAPTER", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type, 0, exists, and both onCreateViewHolder and onBindViewHolder act only
        // on that value.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder.getItemViewType() == 0) {
            try {
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                bindProduct(viewHolder, position);
            } catch (IllegalStateException e) {
                Log.d("PRODUCT_ADAPTER", e.getMessage());
            }


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            try {
                // Inflated against parent without attaching it, so the row receives the
                // RecyclerView's layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_layout, parent, false);
                ProductViewHolder holder = new ProductViewHolder(view);
                return holder;
            } catch (Exception e) {
                Log.d("PRODUCT_ADAPTER", e.getMessage());
            }
        }
        // Reached for any view type other than 0, or after inflation threw and was logged.
        return null;
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name, priceText, descText, quantityText;
        Button addButton, subButton, addToCartButton;
        LinearLayout addCartLayout;

        /**
         * Looks up the row views once per holder so bindProduct can reuse them when the holder is
         * recycled. Each id must exist in product_item_layout, or the matching field stays null.
         */
        public ProductViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_food_name);
            quantityText = (TextView) view.findViewById(R.id.tv_qty);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            descText = (TextView) view.findViewById(R.id.tv_desc);
            image = (ImageView) view.findViewById(R.id.img_food);
            addButton = (Button) view.findViewById(R.id.btn_add);
            subButton = (Button) view.findViewById(R.id.btn_sub);
            addToCartButton = (Button) view.findViewById(R.id.btn_add_to_cart);
            LinearLayout stockOut = (LinearLayout) view.findViewById(R.id.layout_stockout);
            addCartLayout = (LinearLayout) view.findViewById(R.id.layout_add_cart);
        }
    }

}
