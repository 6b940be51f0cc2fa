/*
 * Gives subclass activities a shared indeterminate loading dialog and a keyboard-hiding helper;
 * onStop dismisses the dialog so it never stays up once the screen is stopped.
 */
package app.products

import androidx.appcompat.app.AppCompatActivity
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nightowldevelopers.onetapxpbooster5.R

open class LoadingActivity: AppCompatActivity() {
    /**
     * Built on first access, so calling dismissProgressDialog before any show still creates the
     * dialog.
     */
    val progressDialog by lazy {
        ProgressDialog(this)
    }

    fun hideKeyboard(view: View) {
        val inputWindow = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputWindow.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStop() {
        super.onStop()
        dismissProgressDialog()
    }

    fun dismissProgressDialog() {
        if(progressDialog.isShowing)
            progressDialog.dismiss()
    }


    fun showProgressDialog(){
        this.progressDialog.apply {
            setMessage(getString(R.string.loading))
            isIndeterminate = true
            show()
        }
    }

}
