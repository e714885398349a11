/*
 * Opens the settings dialog on a tap and fills it from MainActivity state: difficulty from
 * levelIndex, page transformer from selectedMode, background music and item randomizing. Radio
 * buttons carry their mode number as a tag and share the activity's modeClickListener. The check
 * boxes, OK and upgrade buttons get their own listeners, and the show, cancel and dismiss events
 * each go to a separate listener object.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class SettingsDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        MainActivity mainActivity = activity;
        // settingsDialogOpen stops dialogs from stacking: once set here, later taps do nothing
        // until the flag is cleared again.
        if (!mainActivity.settingsDialogOpen) {
            mainActivity.settingsDialogOpen = true;
            LayoutInflater inflater = (LayoutInflater)mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View v = inflater.inflate(R.layout.dialog_setting, null);

            final AlertDialog mAlertDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(mainActivity, R.style.AppTheme)).create();
            // A transparent window background leaves only the inflated layout's artwork visible.
            mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            mAlertDialog.setTitle(null);
            mAlertDialog.setView(v);
            mAlertDialog.setCancelable(true);
            mAlertDialog.setOnShowListener(new SettingsShowListener(activity));
            // show() comes before the findViewById calls below, because an AlertDialog's content
            // views are attached only once it is shown; earlier lookups would return null.
            mAlertDialog.show();

            ImageView iv_Setting_Bg = mAlertDialog.findViewById(R.id.iv_setting_bg);
            if (iv_Setting_Bg != null) {
                // The background is decoded at the activity's thumbnailWidth by thumbnailHeight,
                // not at the full resource size.
                iv_Setting_Bg.setImageBitmap(
                        BitmapUtils.decodeSampledBitmap(mainActivity.getResources(),
                                R.drawable.ic_setting_bg_11, mainActivity.thumbnailWidth, mainActivity.thumbnailHeight));
            }
            mAlertDialog.setOnCancelListener(new SettingsCancelListener(activity));
            mAlertDialog.setOnDismissListener(new SettingsDismissListener(activity));

            Button bt_OkSetting  = mAlertDialog.findViewById(R.id.btn_okSetting);
            bt_OkSetting.setOnClickListener(new SettingsOkClickListener(mainActivity, mAlertDialog));
            Button btUpget = mAlertDialog.findViewById(R.id.btn_upgrade);
            // With an in-app purchase recorded, the upgrade button reads as upgraded and is
            // disabled; its listener is still attached, but a disabled button receives no clicks.
            if (MainActivity.purchasedIaps) {
                btUpget.setText(R.string.upgraded);
                btUpget.setEnabled(false);
            }
            btUpget.setOnClickListener(new UpgradeButtonListener(mainActivity));

            RadioButton rbEasy = mAlertDialog.findViewById(R.id.radio_easy);
            RadioButton rbHard = mAlertDialog.findViewById(R.id.radio_hard);

            // 0 = easy, 1 = hard
            switch (mainActivity.levelIndex) {
                // Any levelIndex other than 1, negatives included, takes the easy branch.
                case 0:
                default:
                    rbEasy.setChecked(true);
                    break;
                case 1:
                    rbHard.setChecked(true);
                    break;
            }
            // The tags let the shared modeClickListener tell the buttons apart: difficulty uses 0
            // and 1, transformers use 10 to 14.
            rbEasy.setTag(0);
            rbHard.setTag(1);

            rbEasy.setOnClickListener(mainActivity.modeClickListener);
            rbHard.setOnClickListener(mainActivity.modeClickListener);

            RadioButton rb1 = mAlertDialog.findViewById(R.id.radio_AccordionTransformer);
            RadioButton rb2 = mAlertDialog.findViewById(R.id.radio_BackgroundToForegroundTransformer);
            RadioButton rb3 = mAlertDialog.findViewById(R.id.radio_CubeOutTransformer);
            RadioButton rb4 = mAlertDialog.findViewById(R.id.radio_DefaultTransformer);
            RadioButton rb5 = mAlertDialog.findViewById(R.id.radio_ZoomOutTranformer);
            // These two choices are hidden but still tagged and wired, so a stored selectedMode of
            // 11 or 14 checks a button the user cannot see.
            rb5.setVisibility(View.GONE);
            rb2.setVisibility(View.GONE);

            rb1.setOnClickListener(mainActivity.modeClickListener);
            rb2.setOnClickListener(mainActivity.modeClickListener);
            rb3.setOnClickListener(mainActivity.modeClickListener);
            rb4.setOnClickListener(mainActivity.modeClickListener);
            rb5.setOnClickListener(mainActivity.modeClickListener);

            // Page transformer modes: 10 accordion, 11 background-to-foreground, 12 cube out, 13 default, 14 zoom out
            rb1.setTag(10);
            rb2.setTag(11);
            rb3.setTag(12);
            rb4.setTag(13);
            rb5.setTag(14);

            switch (mainActivity.selectedMode) {
                case 10:
                    rb1.setChecked(true);
                    break;
                case 11:
                    rb2.setChecked(true);
                    break;
                case 12:
                    rb3.setChecked(true);
                    break;
                case 13:
                    rb4.setChecked(true);
                    break;
                case 14:
                    rb5.setChecked(true);
                    break;
                // Any mode outside 10 to 14 is both shown as 13 and written back to the activity
                // as 13.
                default:
                    rb4.setChecked(true);
                    mainActivity.selectedMode = 13;
                    break;
            }
            CheckBox checkBox = mAlertDialog.findViewById(R.id.cbx_background_music);
            // The box is checked when backgroundMusicMuted is false, so the check state is the
            // inverse of the flag.
            checkBox.setChecked(!mainActivity.backgroundMusicMuted);
            checkBox.setOnClickListener(new MusicToggleListener(mainActivity, checkBox));
            // The variable is reused; the music box keeps the listener it already has.
            checkBox = mAlertDialog.findViewById(R.id.cbx_randomize_item);
            // Unlike the music box, this one mirrors its flag directly and is checked when
            // randomizeItems is true.
            checkBox.setChecked(mainActivity.randomizeItems);
            checkBox.setOnClickListener(new RandomizeToggleListener(mainActivity, checkBox));

            final TextView tvAboutUs = mAlertDialog.findViewById(R.id.tv_about_us);
            // The about text view may be absent from the layout, hence the null check before the
            // credit line is set.
            if (tvAboutUs != null)
                tvAboutUs.setText(String.format("Presented by Acme Playhouse version %s", "4.20.149"));
        }
    }
}
