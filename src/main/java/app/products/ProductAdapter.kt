/*
 * Shows each SkuDetails as a button labelled with its title and passes taps to onProductClicked.
 * The listener is attached once per holder at creation and reads the holder's adapter position
 * when tapped, so a recycled holder reports the item it currently shows.
 */
package app.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.nightowldevelopers.onetapxpbooster5.R

class ProductAdapter(private val list: List<SkuDetails>, private val onProductClicked: (SkuDetails)-> Unit): RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    class ProductViewHolder(val textView: Button): RecyclerView.ViewHolder(textView)

    /**
     * The product_button layout's root must be a Button, otherwise the cast here throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.product_button, parent, false)
                    as Button
        ).also {
            it.textView.setOnClickListener(ProductClickListener(this, it))
        }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.textView.setText(list[position].title)

    override fun getItemCount() = list.size

    class ProductClickListener(private val adapter: ProductAdapter, private val holder: ProductViewHolder): View.OnClickListener {
        override fun onClick(v: View) = adapter.onProductClicked(adapter.list[holder.adapterPosition])
    }

}
