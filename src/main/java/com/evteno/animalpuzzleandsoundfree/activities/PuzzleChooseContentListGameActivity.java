/*
 * Shows a horizontal list of puzzle pictures for one piece layout, marks the ones already finished
 * as unlocked, and guards some actions with an addition question in a dialog. onCreate reads the
 * row, column and piece type extras and turns them into a preferences key. It loads the saved list
 * of finished level ids under that key and builds the adapter from new LevelInfo objects made from
 * MainActivity.themeItems. onResume reloads that list, unlocks newly finished items, scrolls to
 * the current item, and switches the adapter to premium if a purchase happened in the meantime.
 * showParentGateDialog wires three answer buttons to listeners that share a one-element answer
 * holder, while generateQuestion limits how many questions are asked before the dialog closes.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BitmapUtils;
import app.util.BubbleHelper;

import app.adapters.PuzzleChooseAdapter;
import app.model.LevelInfo;
import app.puzzle.ui.PuzzleGateCancelListener;
import app.puzzle.ui.PuzzleGateShowListener;
import app.puzzle.ui.ContentChoiceClickListener;
import app.puzzle.ui.PuzzleGateCloseListener;
import app.puzzle.ui.PuzzleChooseClickListener;
import app.puzzle.ui.PuzzleChooseCloseListener;
import app.puzzle.ui.PuzzleChooserDismissListener;
import app.puzzle.ui.PuzzleContentClickListener;
import app.puzzle.ui.PuzzleStartAnimationListener;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Receives item clicks from PuzzleChooseAdapter; onCreate registers this activity through
 * adapter.listener.
 */
public class PuzzleChooseContentListGameActivity extends AppCompatActivity  implements PuzzleChooseAdapter.PuzzleItemClickListener {

    // biến
    public ArrayList<LevelInfo> items;

    public int imageHeight;

    public int imageWidth;

    /**
     * Read once when the activity object is built; onCreate uses it to pick 128 or 256 as the
     * requested background size, and the adapter also receives it.
     */
    public boolean useSmallImages = MainActivity.lowMemoryDevice; // Nếu máy yếu, dùng ảnh nhỏ

    /**
     * Passed to the adapter as its last argument; onCreate lowers it to 4 when pieceType is 3.
     */
    public int spanCount = 19;

    // adapter
    public PuzzleChooseAdapter adapter;

    public int screenHeight = MainActivity.screenHeight;

    static {
        float density = MainActivity.screenDensity;
    }

    /**
     * Static, so the display-size fallback in onCreate changes it for every instance, not just
     * this one.
     */
    public static int screenWidth = MainActivity.screenWidth;

    public ArrayList<Integer> historyIds;

    /**
     * Preference key chosen from the piece count and type; onCreate and onResume both read the
     * history list stored under it.
     */
    public String historyKey = ""; // key lưu lịch sử


    public boolean isLoading = false;

    public Animation buttonClickAnimation;

    public LinearLayoutManager layoutManager;
    public int columnCount = 1;

    public int currentLevel = 0; // màn đã chọn
    /**
     * Index in items of the most recently finished level, or 0; used as the scroll target and as
     * the row to animate.
     */
    public int currentPosition = 0; //vị trí hiện tại
    public int startIndex = 0;

    public ImageView backgroundImage;

    public boolean isReady; //sẵn sàng hay chưa

    /**
     * Counts questions asked by generateQuestion; it is an instance field, so the count carries on
     * from one dialog to the next until generateQuestion resets it.
     */
    public int refreshCount = 0;

    public int pieceType = 0; // loại bộ

    public int rowCount = 1; //số hàng

    public RecyclerView recyclerView;


    /**
     * Holds the purchase state from construction; onResume compares it with the live value to
     * notice a purchase made while this screen existed.
     */
    public final boolean showAllItems = MainActivity.purchasedIaps; // hiển thị toàn bộ

    public ImageButton closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent(); // Lấy dữ liệu từ Activity trước
        // Missing extras fall back to level 0, a 1 by 1 grid and piece type 0.
        currentLevel = intent.getIntExtra("current_level_game", 0);
        rowCount = intent.getIntExtra("rows", 1);
        columnCount = intent.getIntExtra("columns", 1);
        pieceType = intent.getIntExtra("piece_type", 0);
        setContentView(R.layout.activity_puzzle_choose_content_list_game);

        // lịch sử theo loại bộ
        int pieceCount = rowCount * columnCount; // tính số mảnh
        int type = pieceType;
        // Fallback key used when the piece count matches no case below, for example a 7-piece
        // grid.
        historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_2_pieces); // mặc định 2 mảnh

        // The key depends mostly on rows times columns; for example, 3 rows by 4 columns gives 12
        // and the 12-piece jigsaw key. Only counts 2, 3 and 4 also look at the piece type.
        switch(pieceCount) {
            case 16: historyKey = getString(R.string.share_preference_history_items_slide_puzzle_challenged_16_pieces); break;
            case 15: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_15_pieces_no_bump); break;
            case 25: historyKey = getString(R.string.share_preference_history_items_slide_puzzle_challenged_25_pieces); break;
            case 24: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_24_pieces_no_bump); break;
            case 30: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_30_pieces); break;
            case 20: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_20_pieces); break;
            case 12: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_12_pieces); break;
            case 48: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_48_pieces); break;
            case 9:  historyKey = getString(R.string.share_preference_history_items_slide_puzzle_challenged_9_pieces); break;
            case 6:  historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_6_pieces); break;
            case 8:  historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_8_pieces_no_bump); break;
            case 99: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_99_pieces); break;
            case 72: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_72_pieces); break;
            case 40: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_40_pieces_no_bump); break;
            case 54: historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_54_pieces_no_bump); break;
            case 5:  historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_5_pieces_no_bump); break;
            // For 4 pieces, types 0, 1 and 2 pick the jigsaw, no-bump jigsaw and part-puzzle keys;
            // any other type, such as 3, picks the slide-puzzle key.
            case 4:
                if (type == 0) historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_4_pieces);
                else if (type == 1) historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_4_pieces_no_bump);
                else if (type == 2) historyKey = getString(R.string.share_preference_history_items_puzzle_part_puzzle_challenged_4_pieces);
                else historyKey = getString(R.string.share_preference_history_items_slide_puzzle_challenged_4_pieces);
                break;
            // Type 0 gets the 3-piece jigsaw key, every other type gets the no-bump one.
            case 3:
                historyKey = (type == 0) ? getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_3_pieces) : getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_3_pieces_no_bump);
                break;
            // For 2 pieces the part-puzzle key is the default, and only type 1 switches to the
            // no-bump jigsaw key.
            case 2:
                historyKey = getString(R.string.share_preference_history_items_puzzle_part_puzzle_challenged_2_pieces);
                if (type == 1) historyKey = getString(R.string.share_preference_history_items_jigsaw_puzzle_challenged_2_pieces_no_bump);
                break;
        }
        // xong xử lý loại bộ
        historyIds = MainActivity.loadIntList(this, historyKey); // đọc lịch sử
        if (pieceType == 3) {
            spanCount = 4;
        }


        // If MainActivity has not stored a positive size, the display is measured here so the
        // adapter and the scroll offset get a real width.
        if ((MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0)) {
            DisplayMetrics displayMetrics = BubbleHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
        }

        imageWidth = useSmallImages ? 128 : 256;
        imageHeight = useSmallImages ? 128 : 256;

        recyclerView = findViewById(R.id.recyclerView);


        // nền
        backgroundImage = findViewById(R.id.img_background);
        // The wallpaper is decoded at the requested 128 or 256 size instead of being loaded at
        // full resolution.
        backgroundImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, imageWidth, imageHeight));

        // close lissten
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new PuzzleChooseCloseListener(this));
        // animation
        buttonClickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_clicked);
        buttonClickAnimation.setAnimationListener(new PuzzleStartAnimationListener(this));
        items = new ArrayList<>();
        for (LevelInfo item : MainActivity.themeItems) {
            if (item != null) {
                    // Each non-null theme item becomes a new LevelInfo built from it; only that
                    // new object's unlocked flag is set, when its id appears anywhere in the
                    // history list, and null entries are skipped.
                    LevelInfo itemCopy = new LevelInfo(item);
                    if (historyIds != null && historyIds.size() > 0) {
                        for (int i = 0; i < historyIds.size(); i++) {
                            if (historyIds.get(i) == itemCopy.levelId) {
                                itemCopy.unlocked = true;
                                break;
                            }
                        }
                    }
                    items.add(itemCopy);
            }
        }
        // The adapter receives the piece count, for example 12 for 3 by 4, plus startIndex, which
        // is still 0 at this point.
        adapter = new PuzzleChooseAdapter(items, this, screenWidth, useSmallImages, (rowCount * columnCount), startIndex, pieceType, MainActivity.purchasedIaps,9, spanCount);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);


        // The last id in the history is treated as the most recent finish, and its index in items
        // becomes currentPosition; if no item has that id, the position stays 0.
        if (historyIds != null && historyIds.size() > 0) {
            for (LevelInfo item : items) {
                if (item.levelId == historyIds.get(historyIds.size() - 1)) {
                    currentPosition = items.indexOf(item);
                    if (currentPosition >= items.size() || currentPosition < 0) {
                        currentPosition = 0;
                    }

                    break;
                }
            }
        }

    }
    public static void showParentGateDialog(PuzzleChooseContentListGameActivity activity, Context context) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_parent_gate_calculator, null);
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.DialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle(null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setOnShowListener(new PuzzleGateShowListener(activity));
        dialog.show();
        dialog.setOnCancelListener(new PuzzleGateCancelListener(activity));
        dialog.setOnDismissListener(new PuzzleChooserDismissListener(activity));
        // Dialog.findViewById only finds the inflated views once the dialog has been created,
        // which show() does, so these lookups have to stay after show().
        Button closeBtn = dialog.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new PuzzleGateCloseListener(activity, dialog));


        // One-element array used as a shared mutable holder: all three button listeners get the
        // same array, so the answer written into it after they are attached is visible to each of
        // them.
        final int[] correctAnswer = {0};
        Button btn1 = dialog.findViewById(R.id.btn_1);
        Button btn2 = dialog.findViewById(R.id.btn_2);
        Button btn3 = dialog.findViewById(R.id.btn_3);
        TextView operationText = dialog.findViewById(R.id.tv_calculator_operation_plus);

        btn1.setOnClickListener(new PuzzleContentClickListener(activity,correctAnswer,dialog, btn1, btn2, btn3,operationText));
        btn2.setOnClickListener(new ContentChoiceClickListener(activity,correctAnswer, dialog, btn1, btn2, btn3,operationText));
        btn3.setOnClickListener(new PuzzleChooseClickListener(activity,correctAnswer, dialog, btn1, btn2, btn3,operationText));
// phép tính
        correctAnswer[0] = activity.generateQuestion(dialog, btn1, btn2, btn3,operationText);

    }

    /**
     * Post-increment compares the old count. Calls with old values 0, 1 and 2 write a question,
     * while the fourth call, with old value 3, resets the count to 0, dismisses the dialog and
     * returns -1. With a null dialog the count still resets, but a question is written instead.
     */
    public final int generateQuestion(AlertDialog dialog, Button btn1, Button btn2, Button btn3, TextView operationText) {
        if (refreshCount++ > 2) {
            refreshCount = 0;
            if (dialog != null)
            {
                dialog.dismiss();
                return -1;
            }

        }
        return writeQuestion(btn1, btn2, btn3, operationText);
    }

    /**
     * Writes a new "a + b" question and puts the answer and two wrong ones, shuffled, in the
     * buttons' text and tags. Returns the right answer.
     */
    public static int writeQuestion(Button btn1, Button btn2, Button btn3, TextView operationText) {
        int number1 = BubbleHelper.randomInRange(40, 9);
        int number2 = BubbleHelper.randomInRange(40, 9);
        // The two wrong answers below are drawn so that they never equal this sum.
        int answer = number1 + number2;
// câu trả lời sai
        Random random = new Random();
        // Wrong answers lie in 10 to 99, since nextInt(90) yields 0 to 89. Each is redrawn until
        // it differs from the answer, and the second also from the first, so the three buttons
        // show three different numbers.
        int falseAnswer1 = random.nextInt(90) + 10;
        while (falseAnswer1 == answer) {
            random = new Random();
            falseAnswer1 = random.nextInt(90) + 10;
        }
        random = new Random();
        int falseAnswer2 = random.nextInt(90) + 10;
        while (falseAnswer2 == answer || falseAnswer2 == falseAnswer1) {
            random = new Random();
            falseAnswer2 = random.nextInt(90) + 10;
        }
        if (operationText != null) {
            operationText.setText(String.format("%d + %d", number1, number2));
        }

// Mảng chứa đáp án
        List<Integer> answers = new ArrayList<>();
        answers.add(answer);
        answers.add(falseAnswer1);
        answers.add(falseAnswer2);
        // Shuffling puts the right answer on a random button; for example, [23, 57, 81] may become
        // [57, 81, 23], which puts 23 on btn3.
        Collections.shuffle(answers); // Xáo trộn đáp án

        // Gán đáp án vào các nút
        if (btn1 != null) {
            btn1.setText(String.valueOf(answers.get(0)));
            // The tag keeps the number as an Integer, so it can be read back from the button
            // without parsing its text; a null button is skipped.
            btn1.setTag(answers.get(0));
        }
        if (btn2 != null) {
            btn2.setText(String.valueOf(answers.get(1)));
            btn2.setTag(answers.get(1));
        }
        if (btn3 != null) {
            btn3.setText(String.valueOf(answers.get(2)));
            btn3.setTag(answers.get(2));
        }

        return answer; // Trả về đáp án đúng
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);
        ArrayList<Integer> loadedIds = MainActivity.loadIntList(this, historyKey);

        // Items are unlocked again only when the saved list has grown beyond the one held, meaning
        // more levels were finished since the last load; the current row is then redrawn with
        // animation.
        if (historyIds != null && loadedIds.size() > historyIds.size()) {
            historyIds = loadedIds;
            for (LevelInfo item : items) {
                if (historyIds != null && historyIds.size() > 0) {
                    for (int i = 0; i < historyIds.size(); i++) {
                        if (historyIds.get(i) == item.levelId) {
                            item.unlocked = true;
                            break;
                        }
                    }

                }
            }
            if(items != null && items.size() > currentPosition && adapter != null)
            {
                // animatedPosition tells the adapter which row to animate before notifyItemChanged
                // rebinds only that row.
                adapter.animatedPosition = currentPosition;
                adapter.notifyItemChanged(currentPosition);
            }

        }
        if (layoutManager != null) {
            // Keeps the current item a quarter of the screen width from the leading edge; on a
            // 1080-pixel-wide screen the offset is 270.
            layoutManager.scrollToPositionWithOffset(currentPosition, screenWidth / 4);
        }

        // This matches only a purchase made after the activity was built, since showAllItems holds
        // the state from construction; the whole list is then rebound in premium mode.
        if (MainActivity.purchasedIaps && showAllItems == false) {
            if (adapter != null) {
                adapter.premium = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static entry point that forwards to the activity's generateQuestion, so the same counting
     * and dismissal rule applies.
     */
    public  static int refreshQuestion(PuzzleChooseContentListGameActivity activity, AlertDialog dialog, Button btn1, Button btn2, Button btn3,TextView operationText) {
        return activity.generateQuestion(dialog, btn1, btn2, btn3,operationText);
    }

}
