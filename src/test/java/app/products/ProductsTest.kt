/*
 * Robolectric tests drive a LoadingActivity and check that its progress dialog closes on stop,
 * that hideKeyboard hides shown soft input, and that ProductAdapter hands the tapped SkuDetails to
 * its callback. JUnit builds a new instance per test, so each test gets a fresh activity.
 */
package app.products

import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.recyclerview.widget.*
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    /**
     * setup() runs create, start and resume, so the activity is visible before any test touches
     * it.
     */
    val controller = Robolectric.buildActivity(LoadingActivity::class.java).setup()
    val activity = controller.get()

    @Test fun loadingDialogShowsUntilStop() {
        activity.showProgressDialog()
        val dialog = activity.progressDialog
        assertTrue(dialog.isShowing && dialog.isIndeterminate)
        assertEquals("Loading…", shadowOf(dialog).message)
        controller.stop()
        assertFalse(dialog.isShowing)
    }

    @Test fun hideKeyboardHidesIt() {
        val view = activity.window.decorView
        val input = activity.getSystemService(InputMethodManager::class.java)!!
        input.showSoftInput(view, 0)
        activity.hideKeyboard(view)
        assertFalse(shadowOf(input).isSoftInputVisible)
    }

    @Test fun tappedProductIsHandedOn() {
        val products = listOf("a", "b").map { SkuDetails("""{"productId":"$it","type":"inapp","title":"$it"}""") }
        var tapped: SkuDetails? = null
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = ProductAdapter(products) { tapped = it }
        // Laying the list out at 100 by 1000 pixels makes the adapter bind its views, so both
        // product rows exist as children before getChildAt reads them.
        list.layout(0, 0, 100, 1000)
        val button = list.getChildAt(1) as Button
        assertEquals("b", button.text)
        button.performClick()
        assertSame(products[1], tapped)
    }
}
