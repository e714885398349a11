/*
 * Shows a short toast naming English as the language. It changes no setting and uses the activity
 * only as toast context.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.Toast;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LanguageToastClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public LanguageToastClickListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.mainActivity, "English language", Toast.LENGTH_SHORT).show();
    }
}
