/*
 * Checks that BaseConfirmDialog reports the right answer for each button and closes, and that
 * LoadingDialog shows the text it is given.
 */
package com.zallevio.core.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zallevio.core.R
import com.zallevio.core.base.TestActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @Test
    fun confirmDialogAnswersAndDismissesLoadingDialogShowsText() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // safeClickListener drops clicks in the first second of the (test) clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val answers = mutableListOf<Boolean>()
        // A new dialog for each button: tvOk reports true and tvCancle reports false, and either
        // click closes the dialog.
        for (button in listOf(R.id.tvOk, R.id.tvCancle)) {
            val dialog = BaseConfirmDialog(activity, "Delete?") { answers += it }
            dialog.show()
            assertEquals("Delete?", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            dialog.findViewById<View>(button)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf(true, false), answers)

        val loading = LoadingDialog(activity)
        // The text is set before show() and is still shown once the dialog's layout is up.
        loading.updateLoadingText("Saving")
        loading.show()
        assertTrue(loading.isShowing)
        assertEquals("Saving", loading.findViewById<TextView>(R.id.tvLoadingText)!!.text.toString())
    }
}
